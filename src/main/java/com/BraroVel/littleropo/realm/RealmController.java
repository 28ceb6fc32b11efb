/*
 * Keeps the channel info in the default Realm. addInfo copies an Info's id, title and description
 * into a RealmInfo and stores it in one transaction, replacing any row with the same id. getInfo
 * returns the first stored row, or null.
 */
package com.BraroVel.littleropo.realm;

import android.app.Application;

import com.BraroVel.littleropo.model.Info;
import com.BraroVel.littleropo.realm.table.RealmInfo;

import io.realm.Realm;

public class RealmController {

    private Realm realm = Realm.getDefaultInstance();

    public RealmController(Application application) {
    }

    public RealmInfo addInfo(Info info) {
        RealmInfo realmInfo = new RealmInfo();
        realmInfo.id = info.id;
        // info.snippet must be non-null here.
        realmInfo.title = info.snippet.title;
        realmInfo.description = info.snippet.description;
        realm.beginTransaction();
        realmInfo = realm.copyToRealmOrUpdate(realmInfo);
        realm.commitTransaction();
        return realmInfo;
    }

    public RealmInfo getInfo() {
        return realm.where(RealmInfo.class).findFirst();
    }
}
