package com.BraroVel.littleropo.model;

import java.io.Serializable;

public class SearchItemModel implements Serializable {

    public Video.VideoId id;
    public Snippet snippet;
}
