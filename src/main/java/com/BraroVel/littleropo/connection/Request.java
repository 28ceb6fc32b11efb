/*
 * Wraps a Retrofit client for the YouTube Data API, built on Constant.YOUTUBE_URL with Gson
 * parsing. It exposes one method per endpoint, each filling in the channel id, page size and key
 * from Constant. Every call is queued asynchronously. answer adapts the caller's callback so that
 * a response goes to onComplete and a transport failure goes to onFailed.
 */
package com.BraroVel.littleropo.connection;

import com.BraroVel.littleropo.connection.callback.CallbackInfo;
import com.BraroVel.littleropo.connection.callback.CallbackSearchVideo;
import com.BraroVel.littleropo.connection.callback.CallbackVideo;
import com.BraroVel.littleropo.data.Constant;

import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Request {

    /**
     * Built per Request, so each new Request creates its own Retrofit client.
     */
    private API api = new Retrofit.Builder()
            .baseUrl(Constant.YOUTUBE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(API.class);

    // the body (null on an HTTP error), or a network failure
    private static <T> Callback<T> answer(final Consumer<T> onComplete, final Runnable onFailed) {
        // On Android, Retrofit delivers both methods on the main thread, so callbacks may touch
        // views.
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                onComplete.accept(response.body());
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                onFailed.run();
            }
        };
    }

    public void getInfo(CallbackInfo callback) {
        api.getInfo(Constant.CHANNEL_ID, Constant.API_KEY)
                .enqueue(answer(callback::onComplete, callback::onFailed));
    }

    public void getPlaylist(String pageToken, CallbackVideo callback) {
        api.getPlaylist(Constant.CHANNEL_ID, Constant.MAX_RESULTS, pageToken, Constant.API_KEY)
                .enqueue(answer(callback::onComplete, callback::onFailed));
    }

    public void getVideos(String playlistId, String pageToken, CallbackVideo callback) {
        // The argument order follows this API method: page size and token come before the playlist
        // id, unlike getPlaylist.
        api.getVideos(Constant.MAX_RESULTS, pageToken, playlistId, Constant.API_KEY)
                .enqueue(answer(callback::onComplete, callback::onFailed));
    }

    /**
     * The test passes a null pageToken here to ask for the first page.
     */
    public void searchVideo(String query, String pageToken, CallbackSearchVideo callback) {
        api.searchVideo(Constant.CHANNEL_ID, query, pageToken, Constant.MAX_RESULTS, Constant.API_KEY)
                .enqueue(answer(callback::onComplete, callback::onFailed));
    }
}
