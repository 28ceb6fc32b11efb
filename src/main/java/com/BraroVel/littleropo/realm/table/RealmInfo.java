/*
 * The Realm table for cached channel info, with one row per id.
 */
package com.BraroVel.littleropo.realm.table;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmInfo extends RealmObject {

    @PrimaryKey
    public String id;
    public String title;
    public String description;
}
