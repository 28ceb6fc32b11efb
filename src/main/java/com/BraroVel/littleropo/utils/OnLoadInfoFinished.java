/*
 * Callback for the channel-info load: the stored row, or a failure.
 */
package com.BraroVel.littleropo.utils;

import com.BraroVel.littleropo.realm.table.RealmInfo;

public interface OnLoadInfoFinished {

    void onComplete(RealmInfo realmInfo);
    void onFailed();
}
