/*
 * Stand-in for ExoMedia 3's Repeater (the library is not served): calls its listener on the main
 * thread at a fixed interval between start and stop.
 */
package com.devbrackets.android.exomedia.util;

import android.os.Handler;
import android.os.Looper;

public class Repeater {
    public interface RepeatListener {
        void onRepeat();
    }

    private static final long INTERVAL_MILLIS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RepeatListener listener;
    private boolean repeating;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onRepeat();
            }
            handler.postDelayed(this, INTERVAL_MILLIS);
        }
    };

    public void setRepeatListener(RepeatListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (!repeating) {
            repeating = true;
            handler.post(poll);
        }
    }

    public void stop() {
        repeating = false;
        handler.removeCallbacks(poll);
    }
}
