/*
 * Stand-in for ExoMedia 3's EMVideoView (the library is not served): hands playback on to the
 * framework's VideoView and MediaPlayer, and tells its controls when playback starts or stops.
 */
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

public class EMVideoView extends RelativeLayout {
    protected VideoView videoView;
    protected VideoControls videoControls;
    protected MediaPlayer mediaPlayer;
    protected float volume = 1.0f;

    public EMVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.addRule(CENTER_IN_PARENT);
        addView(videoView, layoutParams);
    }

    /**
     * Unlike the ExoMedia class, which takes null to remove its controls and also adds the
     * controls to this layout, this stub only links the two views to each other and throws on
     * null.
     */
    public void setControls(VideoControls controls) {
        videoControls = controls;
        controls.setVideoView(this);
    }

    public void setOnPreparedListener(final OnPreparedListener listener) {
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
                setVolume(volume);
                listener.onPrepared();
            }
        });
    }

    public void setOnCompletionListener(final OnCompletionListener listener) {
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playbackChanged(false);
                listener.onCompletion();
            }
        });
    }

    public void setOnErrorListener(final OnErrorListener listener) {
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                playbackChanged(false);
                return listener.onError();
            }
        });
    }

    public void setVideoURI(Uri uri) {
        videoView.setVideoURI(uri);
    }

    /**
     * Applied to the player once it is prepared, and at once after that.
     */
    public void setVolume(float volume) {
        this.volume = volume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void start() {
        videoView.start();
        playbackChanged(true);
    }

    public void pause() {
        videoView.pause();
        playbackChanged(false);
    }

    public void restart() {
        seekTo(0);
        start();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public void seekTo(long milliseconds) {
        videoView.seekTo((int) milliseconds);
    }

    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public long getDuration() {
        return videoView.getDuration();
    }

    public int getBufferPercentage() {
        return videoView.getBufferPercentage();
    }

    public void stopPlayback() {
        videoView.stopPlayback();
        playbackChanged(false);
    }

    public void release() {
        mediaPlayer = null;
        videoView.suspend();
    }

    public void reset() {
        stopPlayback();
    }

    private void playbackChanged(boolean isPlaying) {
        if (videoControls != null) {
            videoControls.updatePlaybackState(isPlaying);
        }
    }
}
