/*
 * Replaces ExoMedia's stock controls with one that inflates no layout and only feeds progress into
 * a seek bar and time label supplied from outside. The visibility, loading, play/pause and
 * position/duration hooks are empty overrides. The three-argument updateProgress takes position
 * and duration in milliseconds, cuts them to whole seconds in playTime and currentTime, then shows
 * them as a percent on the seek bar and as mm:ss text. setUpView must supply the views; until then
 * updates change only the two fields.
 */
package co.brasazo.qhtv.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.IntRange;
import android.util.AttributeSet;
import android.widget.TextView;

import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.devbrackets.android.exomedia.ui.widget.VideoControls;
import com.devbrackets.android.exomedia.util.Repeater;

import vn.app.base.util.DebugLog;

public class QHVideoControl extends VideoControls {
    protected TextView currentPlayTime;
    protected CrystalSeekbar sbSeek;
    /**
     * Last duration and position in whole seconds, overwritten on each updateVideoProgress call.
     */
    public long playTime, currentTime;

    public QHVideoControl(Context context) {
        super(context);
    }

    public QHVideoControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public QHVideoControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public QHVideoControl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    protected void setup(Context context) {
        // Overrides the base setup entirely, so this listener is all it installs; each tick of
        // progressPollRepeater calls the inherited no-argument updateProgress.
        progressPollRepeater.setRepeatListener(new Repeater.RepeatListener() {
            @Override
            public void onRepeat() {
                updateProgress();
            }
        });
    }

    public void setUpView(CrystalSeekbar sbSeek, TextView currentPlayTime) {
        this.sbSeek = sbSeek;
        this.currentPlayTime = currentPlayTime;
    }

    /**
     * Left empty: position and duration reach the views only through updateProgress.
     */
    @Override
    public void setPosition(@IntRange(from = 0) long position) {
    }

    @Override
    public void setDuration(@IntRange(from = 0) long duration) {
    }

    @Override
    public void updateProgress(@IntRange(from = 0) long position, @IntRange(from = 0) long duration, @IntRange(from = 0, to = 100) int bufferPercent) {
        // bufferPercent is ignored; only position and duration, both in milliseconds, are passed
        // on.
        updateVideoProgress(position, duration);
    }

    @Override
    protected int getLayoutResource() {
        // Returning 0 supplies no layout resource; the visible controls come from setUpView
        // instead.
        return 0;
    }

    @Override
    protected void animateVisibility(boolean toVisible) {

    }

    @Override
    protected void updateTextContainerVisibility() {

    }

    @Override
    public void showLoading(boolean initialLoad) {

    }

    @Override
    public void finishLoading() {

    }

    @Override
    public void updatePlayPauseImage(boolean isPlaying) {
    }

    /**
     * Integer division drops the fraction, so 65400 ms becomes 65 s; zero or negative values skip
     * the division and are kept unchanged. The seek bar is updated before the label, and both read
     * the new fields.
     */
    public void updateVideoProgress(long position, long duration) {
        playTime = duration;
        if (playTime > 0) {
            playTime = playTime / 1000;
        }
        currentTime = position;
        if (currentTime > 0) {
            currentTime = currentTime / 1000;
        }
        DebugLog.i("playTime: " + playTime + " currentTime: " + currentTime);
        updateSeekBar();
        updateCurrentPlayedTime();
    }

    public void updateCurrentPlayedTime() {
        if (currentPlayTime != null) {
            // Zero and negative times show "00:00" instead of going through secondsToString.
            if (currentTime > 0) {
                currentPlayTime.setText(secondsToString(currentTime));
            } else {
                currentPlayTime.setText("00:00");
            }
        }
    }

    public void updateSeekBar() {
        if (sbSeek != null) {
            // The min thumb carries the playback position. Example: currentTime 30 and playTime
            // 120 give round(25.0) = 25; when both are 0, the float division gives NaN and
            // Math.round returns 0.
            int currentValue = sbSeek.getSelectedMinValue().intValue();
            // progress in percent of the whole video
            int value = Math.round((float) currentTime / playTime * 100);
            DebugLog.i("currentValue " + currentValue + " value: " + value);
            // The setter is skipped when the thumb already shows the value, so unchanged ticks
            // leave the seek bar alone.
            if (currentValue != value) {
                sbSeek.setProgressMinValue(value);
            }
        }
    }

    /**
     * Same mm:ss scheme as NewestVideo: minutes are not wrapped into hours, so 3725 gives "62:05".
     */
    public String secondsToString(long pTime) {
        return String.format("%02d:%02d", pTime / 60, pTime % 60);
    }
}
