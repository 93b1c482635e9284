/*
 * Stand-in for ExoMedia 3's OnPreparedListener (the library is not served): called by EMVideoView from the
 * framework VideoView's own listener.
 */
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
