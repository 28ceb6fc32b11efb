/*
 * Receives the outcome of a playlist or video list request, or failure.
 */
package com.BraroVel.littleropo.connection.callback;

import com.BraroVel.littleropo.connection.responses.ResponseVideos;

public interface CallbackVideo {

    void onComplete(ResponseVideos data);
    void onFailed();
}
