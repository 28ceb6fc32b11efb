package com.BraroVel.littleropo.model;

import java.io.Serializable;

public class Info implements Serializable {

    public String id;
    public Snippet snippet;
}
