/*
 * Receives the outcome of a channel info request, either parsed data or failure.
 */
package com.BraroVel.littleropo.connection.callback;

import com.BraroVel.littleropo.connection.responses.ResponseInfo;

public interface CallbackInfo {

    void onComplete(ResponseInfo data);
    void onFailed();
}
