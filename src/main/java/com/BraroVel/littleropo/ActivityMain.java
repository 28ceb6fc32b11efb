/*
 * Shows the channel's title and description. It reads the first RealmInfo cached in Realm and,
 * when none is stored and the application has no request running, asks the application to load
 * one. It registers itself with the application as the listener that receives onComplete or
 * onFailed. A failure reveals txtFailed, and tapping it hides it again and retries. Back starts
 * ActivityExit instead of leaving.
 */
package com.BraroVel.littleropo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.BraroVel.littleropo.data.ThisApplication;
import com.BraroVel.littleropo.realm.RealmController;
import com.BraroVel.littleropo.realm.table.RealmInfo;
import com.BraroVel.littleropo.utils.OnLoadInfoFinished;

public class ActivityMain extends AppCompatActivity implements OnLoadInfoFinished {

    private TextView txtTitle;
    private TextView txtDescription;
    private TextView txtFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        txtTitle = findViewById(R.id.txtTitle);
        txtDescription = findViewById(R.id.txtDescription);
        txtFailed = findViewById(R.id.txtFailed);

        final ThisApplication app = ThisApplication.getInstance();
        // Registered before any load starts, so the results of the loads started below and by the
        // tap arrive here.
        app.setOnLoadInfoFinished(this);
        txtFailed.setOnClickListener(v -> {
            txtFailed.setVisibility(View.GONE);
            app.retryLoadChannelInfo();
        });

        RealmInfo realmInfo = new RealmController(app).getInfo();
        if (realmInfo != null) {
            onComplete(realmInfo);
        } else if (!app.isOnRequestInfo()) {
            app.retryLoadChannelInfo();
        }
    }

    @Override
    public void onComplete(RealmInfo realmInfo) {
        txtTitle.setText(realmInfo.title);
        txtDescription.setText(realmInfo.description);
    }

    @Override
    public void onFailed() {
        txtFailed.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ActivityExit.class));
    }
}
