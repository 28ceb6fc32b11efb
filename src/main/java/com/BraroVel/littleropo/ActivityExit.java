/*
 * Shows an exit screen that loads a grid of recommended apps and closes the app once a progress
 * animation on the exit button finishes. onCreate sets up a fullscreen window, a three-column grid
 * and a visible spinner, then starts two chained network calls. initMoreApps fetches an identifier
 * into devid, and only on success does initRvMore use it to request the app list through its own
 * Retrofit client. Either call hiding the spinner without data leaves the grid empty. The exit
 * button drives a ProgressGenerator that has this activity as its completion listener, so
 * onComplete ends the task.
 */
package com.BraroVel.littleropo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.BraroVel.littleropo.adapter.MoreAppAdapter;
import com.BraroVel.littleropo.model.ApiClient;
import com.BraroVel.littleropo.model.Devdata;
import com.BraroVel.littleropo.model.JSONReq;
import com.BraroVel.littleropo.model.Mdevurl;
import com.BraroVel.littleropo.model.RestApi;
import com.BraroVel.littleropo.utils.ProgressGenerator;
import com.dd.processbutton.iml.SubmitProcessButton;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ActivityExit extends AppCompatActivity implements ProgressGenerator.OnCompleteListener {

    private RecyclerView rvMore;
    private CircleProgressBar mPrgLoading;
    private TextView recomText;
    private String devid;

    private MoreAppAdapter moreAppAdapter;
    private ArrayList<Devdata> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before any content is set, because window features can't be changed after
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exit);

        recomText = findViewById(R.id.recomText);
        rvMore = findViewById(R.id.rvMore);
        mPrgLoading = findViewById(R.id.prgLoading);
        // Tells the RecyclerView that item changes never resize the view itself, so it can skip a
        // full relayout.
        rvMore.setHasFixedSize(true);
        //membuat ubahan view ke grid
        rvMore.setLayoutManager(new GridLayoutManager(this,3));

        // progress Bar loading
        mPrgLoading.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue, R.color.red);
        // The spinner shows and the heading stays hidden until the second request answers.
        mPrgLoading.setVisibility(View.VISIBLE);
        recomText.setVisibility(View.GONE);


        // exit button runs a progress animation, then closes the app
        final ProgressGenerator progressGenerator = new ProgressGenerator(this);
        final SubmitProcessButton btnExit = findViewById(R.id.btnExit);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressGenerator.start(btnExit);
                // Disabling the button keeps a second tap from starting another progress run while
                // the first is still going.
                btnExit.setEnabled(false);
            }
        });

        initMoreApps();
    }

    private void initMoreApps() {
        // The first call uses the shared ApiClient. Its only job is to obtain devid for the second
        // call.
        RestApi service= ApiClient.getClient().create(RestApi.class);
        Call<Mdevurl> call = service.getJSONDevurl();
        call.enqueue(new Callback<Mdevurl>() {
            @Override
            public void onResponse(Call<Mdevurl> call, Response<Mdevurl> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses. The chain stops
                // here, so the heading stays hidden and no list is requested.
                if (response.body() == null) {
                    mPrgLoading.setVisibility(View.GONE);
                    return;
                }
                // devid is set only here, and initRvMore sends it as its query value. Calling
                // initRvMore any other way would send whatever devid last held.
                devid = response.body().getDevurl();
                initRvMore();
            }

            @Override
            public void onFailure(Call<Mdevurl> call, Throwable t) {
                mPrgLoading.setVisibility(View.GONE);
            }
        });
    }

    private void initRvMore() {
        // Logs full request and response bodies for the app-list call only. The first call goes
        // through ApiClient's client instead.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(logging);
        //membuat retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example/dev/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(clientBuilder.build()).build();
        //membuat services
        RestApi services = retrofit.create(RestApi.class);
        // membuat query parameter
        Call<JSONReq> calls = services.getJSONDevdata(devid);
        // Retrofit on Android runs these callbacks on the main thread, which is why they can touch
        // the views directly.
        calls.enqueue(new Callback<JSONReq>() {
            @Override
            public void onResponse(Call<JSONReq> call, Response<JSONReq> response) {
                // The heading is shown on any response, even one whose body turns out to be null
                // below.
                mPrgLoading.setVisibility(View.GONE);
                recomText.setVisibility(View.VISIBLE);

                JSONReq jsonReq = response.body();
                if (jsonReq == null) {
                    return;
                }
                // Copies the returned array into a mutable list, which the adapter then reads by
                // reference.
                data = new ArrayList<>(Arrays.asList(jsonReq.getDevdata()));
                // The application context is passed, so the adapter has to add
                // FLAG_ACTIVITY_NEW_TASK when it opens links.
                moreAppAdapter = new MoreAppAdapter(data,getApplicationContext());
                rvMore.setAdapter(moreAppAdapter);
            }

            @Override
            public void onFailure(Call<JSONReq> call, Throwable t) {
                // On a network failure only the spinner is hidden, and the heading stays gone.
                mPrgLoading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onComplete() {
        // Finishes this activity and every activity below it in the task that shares its affinity,
        // so the app closes rather than returning to an earlier screen.
        ActivityCompat.finishAffinity(this);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back doesn't call super, so this screen is not finished. ActivityMain is started on top
        // of it instead.
        Intent intent = new Intent(ActivityExit.this,ActivityMain.class);
        startActivity(intent);
    }
}
