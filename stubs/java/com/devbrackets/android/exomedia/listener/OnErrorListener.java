/*
 * Stand-in for ExoMedia 3's OnErrorListener (the library is not served): called by EMVideoView from the
 * framework VideoView's own listener.
 */
package com.devbrackets.android.exomedia.listener;

public interface OnErrorListener {
    boolean onError();
}
