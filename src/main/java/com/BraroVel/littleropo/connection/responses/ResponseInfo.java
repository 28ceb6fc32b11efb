/*
 * Holds the list of channel info items, filled by field name from the response.
 */
package com.BraroVel.littleropo.connection.responses;

import com.BraroVel.littleropo.model.Info;

import java.io.Serializable;
import java.util.List;

public class ResponseInfo implements Serializable {

    public List<Info> items;
}
