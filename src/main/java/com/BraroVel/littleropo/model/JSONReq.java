/*
 * The Gson target for the devdata.json answer; the array is null when absent.
 */
package com.BraroVel.littleropo.model;

public class JSONReq {

    private Devdata[] devdata;

    public Devdata[] getDevdata() {
        return devdata;
    }
}
