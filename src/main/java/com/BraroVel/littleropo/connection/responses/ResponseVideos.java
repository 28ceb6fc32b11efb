/*
 * Holds one page of playlist or video items. nextPageToken requests the next page.
 */
package com.BraroVel.littleropo.connection.responses;

import com.BraroVel.littleropo.model.Video;

import java.io.Serializable;
import java.util.List;

public class ResponseVideos implements Serializable {

    public String nextPageToken;
    public List<Video> items;
}
