/*
 * Gson fills these private fields by name from JSON, and they have getters but no setters.
 */
package com.BraroVel.littleropo.model;

public class Devdata {

    private String title;
    private String cover;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getLink() {
        return link;
    }
}
