/*
 * Animates a ProcessButton from 10 to 100 percent in steps of 10, one step every 100 ms, then
 * calls the listener. The ten steps take about one second in total.
 */
package com.BraroVel.littleropo.utils;

import android.os.Handler;

import com.dd.processbutton.ProcessButton;

public class ProgressGenerator {

    public interface OnCompleteListener {
        void onComplete();
    }

    private OnCompleteListener mListener;
    private int mProgress;

    public ProgressGenerator(OnCompleteListener listener) {
        mListener = listener;
    }

    public void start(final ProcessButton button) {
        // A Handler made this way uses the calling thread's Looper, so start must run on a thread
        // that has one, normally the main thread.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mProgress += 10;
                button.setProgress(mProgress);
                if (mProgress < 100) {
                    handler.postDelayed(this, 100);
                } else {
                    mListener.onComplete();
                }
            }
        }, 100);
    }
}
