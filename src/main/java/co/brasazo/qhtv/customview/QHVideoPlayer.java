/*
 * Wraps an EMVideoView in a frame with an overlay of play, share, fullscreen and sound buttons, a
 * loading view and, in VIDEO mode, a seek bar and duration text fed by a QHVideoControl. Layout
 * attributes choose auto-play and LIVE or VIDEO mode when the view is built. setUrl then loads a
 * URI and registers prepared, completion and error listeners, which move currentState and show or
 * hide the overlay. Taps on the touch view toggle the overlay, and the play button picks its
 * action from currentState. Host screens forward their lifecycle through onResume, onPause and
 * onDestroy, and fullscreen and share clicks reach the host through VideoActionCallBack.
 */
package co.brasazo.qhtv.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.brasazo.qhtv.R;

import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarFinalValueListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.EMVideoView;

import vn.app.base.util.DebugLog;

public class QHVideoPlayer extends FrameLayout implements View.OnClickListener, OnSeekbarFinalValueListener {
    /**
     * Tracks whether the overlay is shown so a tap can toggle it; only showControl and hideControl
     * write it.
     */
    protected boolean isShowingBar = false;
    /**
     * Flipped only by a fullscreen click while a callback is set; toggleFullscreen reads it to
     * pick the icon.
     */
    protected boolean isShowingFullScreen = false;
    /**
     * Set from the autoPlay attribute and overwritten by every setUrl; onPrepared starts playback
     * when it is true.
     */
    protected boolean isShouldAutoPlay = false;
    protected boolean isMute = false;
    protected Uri video;

    /**
     * Kept by this class from its own calls and listeners, not read back from the player;
     * handlePlay chooses pause, start, restart or resume from it.
     */
    protected State currentState = State.IDLE;
    /**
     * Starts as LIVE and is overwritten by setUpView from the viewType attribute.
     */
    ViewType viewType = ViewType.LIVE;

    EMVideoView vvView;
    View vTouch;
    ImageView ivPlay;
    RelativeLayout rlControl;
    ImageView ivFacebook;
    ImageView ivFullScreen;
    ImageView ivSound;
    TextView tvDuration;
    CrystalSeekbar sbSeek;
    RelativeLayout rlLoading;
    QHVideoControl qhVideoControl;

    /**
     * May stay null; onClick then ignores fullscreen and share clicks, so isShowingFullScreen does
     * not change either.
     */
    VideoActionCallBack videoActionCallBack;

    public enum ViewType {LIVE, VIDEO}

    public enum State {IDLE, PREPARED, PLAYING, STOPPED, PAUSED, PLAYBACKCOMPLETED, ERROR, END}

    public interface VideoActionCallBack {
        void onShareFacebook();

        void onSettingFullScreen(boolean isFullScreen);
    }

    public void setVideoActionCallBack(VideoActionCallBack videoActionCallBack) {
        this.videoActionCallBack = videoActionCallBack;
    }

    /**
     * All three constructors end in initView; this one passes no attributes, so setUpView reads
     * only the styled defaults.
     */
    public QHVideoPlayer(Context context) {
        super(context);
        initView(null);
    }

    public QHVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public QHVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * Switching to VIDEO builds the control at most once; switching to LIVE only changes the field
     * and leaves the seek bar, duration and control in place.
     */
    public void setViewType(ViewType viewType) {
        this.viewType = viewType;
        // A player inflated as LIVE has no qhVideoControl yet; VIDEO mode needs it and its views.
        if (viewType == ViewType.VIDEO && qhVideoControl == null) {
            showView(sbSeek);
            showView(tvDuration);
            qhVideoControl = new QHVideoControl(getContext());
            qhVideoControl.setUpView(sbSeek, tvDuration);
            vvView.setControls(qhVideoControl);
        }
    }

    /**
     * Inflates only outside the layout editor; in edit mode every view field stays null. Listeners
     * are attached before setUpView, which reads and changes the views.
     */
    protected void initView(AttributeSet attrs) {
        if (!isInEditMode()) {
            inflate(getContext(), R.layout.view_videoplayer, this);
            vvView = findViewById(R.id.video_player);
            vTouch = findViewById(R.id.video_touch);
            ivPlay = findViewById(R.id.video_play);
            rlControl = findViewById(R.id.video_control);
            ivFacebook = findViewById(R.id.video_facebook);
            ivFullScreen = findViewById(R.id.video_fullscreen);
            ivSound = findViewById(R.id.video_sound);
            tvDuration = findViewById(R.id.video_duration);
            sbSeek = findViewById(R.id.video_seekbar);
            rlLoading = findViewById(R.id.video_loading);

            // singleTapListener is already set here, because field initializers run before the
            // constructor body that calls initView.
            mDetector = new GestureDetectorCompat(getContext(), singleTapListener);
            vTouch.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent motionEvent) {
                    // Every touch on the overlay goes to the detector; since onDown returns true,
                    // the gesture is consumed and the single-tap callback fires.
                    return mDetector.onTouchEvent(motionEvent);
                }
            });
            // The seek bar reports only its released value, through finalValue and then seekTo.
            sbSeek.setOnSeekbarFinalValueListener(this);
            ivPlay.setOnClickListener(this);
            ivFacebook.setOnClickListener(this);
            ivFullScreen.setOnClickListener(this);
            ivSound.setOnClickListener(this);

            setUpView(attrs);
        }
    }

    private void setUpView(AttributeSet attrs) {
        // The TypedArray must be recycled; the finally block does so even if a read throws.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.QHVideoPlayer);
        try {
            // viewType values: 0 live (the default), 1 video
            isShouldAutoPlay = typedArray.getBoolean(R.styleable.QHVideoPlayer_autoPlay, false);
            int viewTypeInt = typedArray.getInt(R.styleable.QHVideoPlayer_viewType, 0);
            // Any value other than 0 gives VIDEO, so 1 and 2 both select VIDEO.
            if (viewTypeInt == 0) {
                viewType = ViewType.LIVE;
            } else {
                viewType = ViewType.VIDEO;
            }
        } finally {
            typedArray.recycle();
        }

        // With auto-play the play button is removed from layout (GONE), not just made invisible.
        if (!isShouldAutoPlay) {
            showView(ivPlay);
        } else {
            hideView(ivPlay, true);
        }

        // Neither call flips a flag; each sets its icon from the current value, which is false
        // here, giving the plain fullscreen and unmuted icons.
        toggleFullscreen();
        toggleMute();

        switch (viewType) {
            case LIVE:
                hideView(sbSeek, true);
                hideView(tvDuration, true);
                break;
            case VIDEO:
                showView(sbSeek);
                showView(tvDuration);
                // Only VIDEO mode creates qhVideoControl (here or in setViewType). The progress,
                // resume-seek and seek-bar paths read it and assume that mode.
                qhVideoControl = new QHVideoControl(getContext());
                qhVideoControl.setUpView(sbSeek, tvDuration);
                vvView.setControls(qhVideoControl);
                break;
        }
    }

    protected void startLoading() {
        showView(rlLoading);
    }

    /**
     * GONE rather than INVISIBLE, so the loading view takes no space after preparing or failing.
     */
    protected void stopLoading() {
        hideView(rlLoading, true);
    }

    /**
     * Only sets the icon from isMute; handleSound is what flips the flag and the volume.
     */
    public void toggleMute() {
        if (isMute) {
            ivSound.setImageResource(R.drawable.icon_mute);
        } else {
            ivSound.setImageResource(R.drawable.icon_unmute);
        }
    }

    public void toggleFullscreen() {
        if (isShowingFullScreen) {
            ivFullScreen.setImageResource(R.drawable.icon_fullscreen_exit);
        } else {
            ivFullScreen.setImageResource(R.drawable.icon_fullscreen);
        }
    }

    /**
     * The flag is stored first and the listeners are set before setVideoURI, so onPrepared sees
     * this call's auto-play choice. A parse or player exception is logged and swallowed, so the
     * caller gets no error and the loading view stays shown.
     */
    public void setUrl(String url, boolean isAutoPlay) {
        try {
            this.isShouldAutoPlay = isAutoPlay;
            startLoading();
            if (isAutoPlay) {
                hideControl();
            } else {
                showControl();
            }
            video = Uri.parse(url);
            vvView.setOnPreparedListener(onPreparedListener);
            vvView.setOnCompletionListener(onCompletionListener);
            vvView.setOnErrorListener(onErrorListener);
            vvView.setVideoURI(video);
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Auto-plays the URL: the overlay hides now and playback starts once the player reports
     * prepared.
     */
    public void play(String url) {
        setUrl(url, true);
    }

    /**
     * Loads without playing and shows the overlay so the user starts playback with the play
     * button.
     */
    public void setUrl(String url) {
        setUrl(url, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_fullscreen:
                if (videoActionCallBack != null) {
                    // The flag flips before the icon update and the callback, so both see the new
                    // value.
                    isShowingFullScreen = !isShowingFullScreen;
                    toggleFullscreen();
                    videoActionCallBack.onSettingFullScreen(isShowingFullScreen);
                }
                break;
            case R.id.video_facebook:
                if (videoActionCallBack != null) {
                    videoActionCallBack.onShareFacebook();
                }
                break;
            case R.id.video_sound:
                handleSound();
                break;
            case R.id.video_play:
                handlePlay();
                break;
        }
    }

    /**
     * PLAYING pauses, PREPARED starts, PLAYBACKCOMPLETED restarts from the beginning, and every
     * other state (IDLE, PAUSED, ERROR, STOPPED, END) goes to resume(true).
     */
    public void handlePlay() {
        if (currentState == State.PLAYING) {
            pause(true);
        } else if (currentState == State.PREPARED) {
            start();
        } else if (currentState == State.PLAYBACKCOMPLETED) {
            restart();
        } else {
            resume(true);
        }
    }

    public void handleSound() {
        // Volume is either 0 or full, so unmuting restores 1.0 rather than an earlier level.
        isMute = !isMute;
        toggleMute();
        if (isMute) {
            vvView.setVolume(0.0f);
        } else {
            vvView.setVolume(1.0f);
        }
    }

    /**
     * The overlay appears on every VIDEO pause, but on a LIVE pause only after a click; onPause,
     * which passes false, leaves a live stream's overlay hidden.
     */
    public void pause(boolean isClick) {
        currentState = State.PAUSED;
        vvView.pause();
        if (viewType != ViewType.LIVE || isClick) {
            showControl();
        }
    }

    /**
     * A click, or any call in LIVE mode, starts playback. A lifecycle resume in VIDEO mode does
     * not start it: it seeks to qhVideoControl.currentTime times 1000 ms and leaves currentState
     * as onPause set it.
     */
    public void resume(boolean isClick) {
        if (isClick || viewType == ViewType.LIVE) {
            currentState = State.PLAYING;
            vvView.start();
            hideControl();
        }
        if (!isClick && viewType == ViewType.VIDEO) {
            vvView.seekTo((int) qhVideoControl.currentTime * 1000);
        }
    }

    /**
     * Used after completion; vvView.restart replays from the start, where start would resume from
     * the end position.
     */
    public void restart() {
        currentState = State.PLAYING;
        vvView.restart();
        hideControl();
    }

    public void start() {
        currentState = State.PLAYING;
        vvView.start();
        hideControl();
    }

    /**
     * The play or pause icon comes from vvView.isPlaying at this moment, not from currentState.
     */
    private void showControl() {
        isShowingBar = true;
        showView(rlControl);
        if (vvView.isPlaying()) {
            ivPlay.setImageResource(R.drawable.icon_pause);
        } else {
            ivPlay.setImageResource(R.drawable.icon_play);
        }
        showView(ivPlay);
    }

    /**
     * The play button is hidden with the bar, so a tap on the touch view is needed to bring it
     * back.
     */
    private void hideControl() {
        isShowingBar = false;
        hideView(rlControl, true);
        hideView(ivPlay, true);
    }

    public void handleShowBar() {
        if (isShowingBar) {
            hideControl();
        } else {
            showControl();
        }
    }

    /**
     * Treats value as a percentage of qhVideoControl.playTime in seconds and rounds to whole
     * seconds: value 25 with playTime 200 gives 50, so the player seeks to 50000 ms. Seeks
     * arriving while not playing are dropped.
     */
    private void seekTo(int value) {
        if (vvView != null && vvView.isPlaying()) {
            int seekTime = Math.round(value / 100f * qhVideoControl.playTime) * 1000;
            vvView.seekTo(seekTime);
        }
    }

    @Override
    public void finalValue(Number value) {
        seekTo(value.intValue());
    }

    private GestureDetectorCompat mDetector;

    /**
     * onDown must return true, or the detector reports no later events for the gesture. The bar
     * toggles on tap up, without waiting for double-tap confirmation.
     */
    GestureDetector.OnGestureListener singleTapListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            handleShowBar();
            return true;
        }
    };

    /**
     * Stops the loading view and marks PREPARED. VIDEO mode seeds the progress display from
     * position and duration, and auto-play then starts playback and overrides the state to
     * PLAYING.
     */
    OnPreparedListener onPreparedListener = new OnPreparedListener() {
        @Override
        public void onPrepared() {
            DebugLog.i("");
            stopLoading();
            currentState = State.PREPARED;
            if (vvView != null) {
                if (viewType != ViewType.LIVE) {
                    qhVideoControl.updateVideoProgress(vvView.getCurrentPosition(), vvView.getDuration());
                }
                if (isShouldAutoPlay) {
                    vvView.start();
                    currentState = State.PLAYING;
                    hideControl();
                }
            }
        }
    };

    /**
     * Marks ERROR and shows the overlay; a later play tap falls through to resume(true) and calls
     * start again.
     */
    OnErrorListener onErrorListener = new OnErrorListener() {
        @Override
        public boolean onError() {
            currentState = State.ERROR;
            stopLoading();
            showControl();
            return false;
        }
    };

    /**
     * Only VIDEO shows the overlay at the end; in either mode the next play tap restarts from the
     * beginning.
     */
    OnCompletionListener onCompletionListener = new OnCompletionListener() {
        @Override
        public void onCompletion() {
            currentState = State.PLAYBACKCOMPLETED;
            if (viewType == ViewType.VIDEO) {
                showControl();
            }
        }
    };

    /**
     * Lifecycle hooks pass isClick false, which gives the mode-dependent behaviour of resume and
     * pause.
     */
    public void onResume() {
        resume(false);
    }

    public void onPause() {
        pause(false);
    }

    /**
     * The state passes through STOPPED to END; after this, handlePlay treats END like any other
     * state and calls resume(true).
     */
    public void onDestroy() {
        if (vvView != null) {
            vvView.stopPlayback();
            currentState = State.STOPPED;
            vvView.release();
            currentState = State.END;
        }
    }

    /**
     * Resets only the player; currentState and the overlay are left as they were.
     */
    public void reset() {
        if (vvView != null) {
            vvView.reset();
        }
    }

    /**
     * Null-safe. GONE frees layout space, while INVISIBLE keeps it and also clears clickable;
     * showView only sets VISIBLE and leaves clickable unchanged.
     */
    public static void hideView(View view, boolean isGone) {
        if (view != null) {
            if (isGone) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.INVISIBLE);
                view.setClickable(false);
            }
        }
    }

    public static void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
