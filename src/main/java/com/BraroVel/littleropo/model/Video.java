/*
 * An item with id, snippet and contentDetails; VideoId also types the id of search results.
 */
package com.BraroVel.littleropo.model;

public class Video {

    public String id;
    public Snippet snippet;
    public VideoId contentDetails;

    public static class VideoId {
        public String videoId;
    }
}
