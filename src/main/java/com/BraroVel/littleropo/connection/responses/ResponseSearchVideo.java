/*
 * Holds one page of search results. nextPageToken is sent back to fetch the following page.
 */
package com.BraroVel.littleropo.connection.responses;

import com.BraroVel.littleropo.model.SearchItemModel;

import java.io.Serializable;
import java.util.List;

public class ResponseSearchVideo implements Serializable {

    public String nextPageToken;
    public List<SearchItemModel> items;
}
