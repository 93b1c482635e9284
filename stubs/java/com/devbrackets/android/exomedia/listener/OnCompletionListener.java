/*
 * Stand-in for ExoMedia 3's OnCompletionListener (the library is not served): called by EMVideoView from the
 * framework VideoView's own listener.
 */
package com.devbrackets.android.exomedia.listener;

public interface OnCompletionListener {
    void onCompletion();
}
