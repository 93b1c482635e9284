/*
 * Stand-in for ExoMedia 3's VideoControls (the library is not served): while its video plays it
 * polls the progress with a Repeater and hands it to updateProgress(position, duration, buffer).
 */
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.devbrackets.android.exomedia.util.Repeater;

public abstract class VideoControls extends RelativeLayout {
    protected Repeater progressPollRepeater = new Repeater();
    protected EMVideoView videoView;

    public VideoControls(Context context) {
        super(context);
        setup(context);
    }

    public VideoControls(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public VideoControls(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    public VideoControls(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context);
    }

    /**
     * Only the progress poll is wired here; the ExoMedia class's setup also inflates
     * getLayoutResource() into this view and looks up its buttons, so this stub draws no controls
     * of its own.
     */
    protected void setup(Context context) {
        progressPollRepeater.setRepeatListener(new Repeater.RepeatListener() {
            @Override
            public void onRepeat() {
                updateProgress();
            }
        });
    }

    public void setVideoView(EMVideoView videoView) {
        this.videoView = videoView;
    }

    protected void updateProgress() {
        if (videoView != null) {
            updateProgress(videoView.getCurrentPosition(), videoView.getDuration(), videoView.getBufferPercentage());
        }
    }

    /**
     * Told by the video view when playback starts or stops.
     */
    public void updatePlaybackState(boolean isPlaying) {
        updatePlayPauseImage(isPlaying);
        if (isPlaying) {
            progressPollRepeater.start();
        } else {
            progressPollRepeater.stop();
        }
    }

    public abstract void setPosition(long position);

    public abstract void setDuration(long duration);

    public abstract void updateProgress(long position, long duration, int bufferPercent);

    protected abstract int getLayoutResource();

    protected abstract void animateVisibility(boolean toVisible);

    protected abstract void updateTextContainerVisibility();

    public abstract void showLoading(boolean initialLoad);

    public abstract void finishLoading();

    public abstract void updatePlayPauseImage(boolean isPlaying);
}
