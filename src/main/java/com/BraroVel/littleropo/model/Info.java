/*
 * A channel item parsed by Gson, which RealmController copies into RealmInfo.
 */
package com.BraroVel.littleropo.model;

public class Info {

    public String id;
    public Snippet snippet;
}
