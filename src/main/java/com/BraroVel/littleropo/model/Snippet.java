/*
 * Title and description text shared by the channel, video and search models.
 */
package com.BraroVel.littleropo.model;

public class Snippet {

    public String title;
    public String description;
}
