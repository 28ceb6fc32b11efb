/*
 * Sets up the local Realm database at app start and loads channel info in the background, with
 * bounded retries. Each attempt raises retry_index. An empty or failed response waits 500 ms and
 * tries again, and reaching Constant.MAX_RETRY_INFO attempts reports onFailed. A success stores
 * the first item through RealmController and hands the stored record to the listener. The listener
 * hears the outcome only if it is registered when that outcome arrives, which is why screens can
 * poll isOnRequestInfo.
 */
package com.BraroVel.littleropo.data;

import android.app.Application;
import android.os.Handler;

import com.BraroVel.littleropo.connection.Request;
import com.BraroVel.littleropo.connection.callback.CallbackInfo;
import com.BraroVel.littleropo.connection.responses.ResponseInfo;
import com.BraroVel.littleropo.realm.RealmController;
import com.BraroVel.littleropo.realm.table.RealmInfo;
import com.BraroVel.littleropo.utils.OnLoadInfoFinished;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class ThisApplication extends Application {

    /**
     * Assigned in onCreate, so getInstance returns null before the application has been created.
     */
    private static ThisApplication mInstance;
    /**
     * Counts attempts since startup or since the last retryLoadChannelInfo call.
     */
    private int retry_index = 0;
    /**
     * True only while an attempt is in flight. It is false during the 500 ms wait between
     * attempts.
     */
    private boolean on_request_info = false;
    private OnLoadInfoFinished onLoadInfoFinished;
    private Request request;
    private RealmController realmController;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

        // setup Realm
        RealmConfiguration config = new RealmConfiguration.Builder(this)
                .name("youtubers.realm")
                .schemaVersion(1)
                .deleteRealmIfMigrationNeeded()
                .build();
        // Because the configuration deletes the database when a migration is needed, changing the
        // schema discards the cached info instead of migrating it.
        Realm.setDefaultConfiguration(config);

        //  initializing object of this class
        request = new Request();
        // Both objects must exist before loadChannelInfo runs, since the request and the success
        // path use them.
        realmController = new RealmController(this);

        // start first request
        loadChannelInfo();
    }

    public static synchronized ThisApplication getInstance() {

        return mInstance;
    }

    /**
     * Resetting the counter gives a fresh round of up to MAX_RETRY_INFO attempts.
     */
    public void retryLoadChannelInfo() {

        retry_index = 0;
        loadChannelInfo();
    }

    private void loadChannelInfo() {

        on_request_info = true;

        // For example, with a limit of 3, attempts 1, 2 and 3 go out. The fourth call lands here
        // and reports failure without sending anything.
        if(retry_index >= Constant.MAX_RETRY_INFO) {

            on_request_info = false;
            if(onLoadInfoFinished != null) {

                onLoadInfoFinished.onFailed();
            }
        } else {

            retry_index++;
            request.getInfo(new CallbackInfo() {
                @Override
                public void onComplete(ResponseInfo data) {

                    on_request_info = false;
                    // Only the first item is stored and reported. Any others are ignored.
                    if(data != null && data.items != null && data.items.size() > 0) {

                        RealmInfo realmInfo = realmController.addInfo(data.items.get(0));
                        if(onLoadInfoFinished != null) {

                            onLoadInfoFinished.onComplete(realmInfo);
                        }
                    } else {

                        // A response with no items is retried just like a failure.
                        delayLoadChannelInfo();
                    }
                }

                @Override
                public void onFailed() {

                    on_request_info = false;
                    delayLoadChannelInfo();
                }
            });
        }
    }

    private void delayLoadChannelInfo() {

        // new Handler() uses the Looper of the calling thread, so the retry runs on the thread
        // that delivered the callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadChannelInfo();
            }
        }, 500);
    }

    /**
     * Only one listener is kept, and setting another replaces the earlier one.
     */
    public void setOnLoadInfoFinished(OnLoadInfoFinished onLoadInfoFinished) {

        this.onLoadInfoFinished = onLoadInfoFinished;
    }

    /**
     * A false value can mean idle, finished, or waiting between retries.
     */
    public boolean isOnRequestInfo() {

        return on_request_info;
    }
}
