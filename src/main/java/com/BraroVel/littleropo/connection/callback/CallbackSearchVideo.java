/*
 * Receives the outcome of a video search, either the parsed page or failure.
 */
package com.BraroVel.littleropo.connection.callback;

import com.BraroVel.littleropo.connection.responses.ResponseSearchVideo;

public interface CallbackSearchVideo {

    void onComplete(ResponseSearchVideo data);
    void onFailed();
}
