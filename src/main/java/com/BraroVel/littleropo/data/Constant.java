package com.BraroVel.littleropo.data;

public class Constant {

    public static final int MAX_RETRY_INFO = 3;
    public static final int MAX_RESULTS = 20;

    // YouTube Data API v3, unless the system property youtube.url is set
    public static final String YOUTUBE_URL = System.getProperty("youtube.url", "https://www.googleapis.com/youtube/v3/");
    public static final String CHANNEL_ID = "YOUR_CHANNEL_ID";
    public static final String API_KEY = "YOUR_API_KEY";
}
