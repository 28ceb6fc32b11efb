package com.BraroVel.littleropo.model;

import java.io.Serializable;

public class Video implements Serializable {

    public String id;
    public Snippet snippet;
    public VideoId contentDetails;

    public static class VideoId implements Serializable {
        public String videoId;
    }
}
