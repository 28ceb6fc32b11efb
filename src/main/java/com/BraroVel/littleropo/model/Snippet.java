package com.BraroVel.littleropo.model;

import java.io.Serializable;

public class Snippet implements Serializable {

    public String title;
    public String description;
}
