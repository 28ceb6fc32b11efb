/*
 * The Gson target for devurl.json, holding its single devurl string.
 */
package com.BraroVel.littleropo.model;

public class Mdevurl {

    private String devurl;

    public String getDevurl() {
        return devurl;
    }
}
