/*
 * Robolectric tests of the video player on a detail screen for video 1002, pushed over the Online
 * screen. Playback is faked through the ShadowVideoView. The tests set the duration, call the
 * prepared, completion and error listeners themselves and move the position with seekTo, then
 * check the player's visibility flags, states and seek bar. The activity controller drives pause,
 * resume and configuration changes. The package manager shadow decides which share path is taken.
 */
package co.brasazo.qhtv;

import static co.brasazo.qhtv.OnlineTest.text;
import static co.brasazo.qhtv.OnlineTest.videoView;
import static co.brasazo.qhtv.TestApp.idleFor;
import static co.brasazo.qhtv.TestApp.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.VideoView;

import co.brasazo.qhtv.activity.MainActivity;
import co.brasazo.qhtv.customview.QHVideoPlayer;
import co.brasazo.qhtv.fragment.VideoDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import vn.app.base.util.FragmentUtil;

/**
 * Jobs 7 to 9: the player's controls, full screen and share, on the detail of video 1002 (61:40).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Kept so that tests can pause, resume and rotate the activity as its lifecycle would.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private View player;
    /**
     * Shadow of the detail player's VideoView, through which playback is faked.
     */
    private ShadowVideoView video;

    @Before
    public void setUp() {
        controller = TestApp.startToOnline();
        activity = controller.get();
        // Pushed, not replaced, so a back press returns to the live Online screen.
        FragmentUtil.pushFragment(activity, VideoDetailFragment.newInstance(TestApp.video(1002), "Video"), null);
        player = screen(activity).getView().findViewById(R.id.online_video);
        video = shadowOf(videoView(player));
    }

    @Test
    public void playerLoadsThenAutoplaysAndTheControlsWork() {
        // The loading view shows until the prepared listener runs.
        assertEquals(View.VISIBLE, visibility(R.id.video_loading));
        // After preparing, the detail starts playing by itself with the controls hidden.
        MediaPlayer mediaPlayer = prepare(3700000);
        assertEquals(View.GONE, visibility(R.id.video_loading));
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(View.GONE, visibility(R.id.video_control));

        // A tap on the touch layer toggles the controls.
        tap();
        assertEquals(View.VISIBLE, visibility(R.id.video_control));
        tap();
        assertEquals(View.GONE, visibility(R.id.video_control));

        click(R.id.video_play);
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        click(R.id.video_play);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // The sound button mutes to volume 0 and then restores 1.
        click(R.id.video_sound);
        assertEquals(0f, shadowOf(mediaPlayer).getLeftVolume(), 0);
        click(R.id.video_sound);
        assertEquals(1f, shadowOf(mediaPlayer).getLeftVolume(), 0);

        // 925000 of 3700000 ms is 25%, so after the progress update the bar reads 25 and the label
        // shows 925 s as 15:25.
        videoView(player).seekTo(925000);
        idleFor(1000);
        assertEquals(25, ((SeekBar) player.findViewById(R.id.video_seekbar)).getProgress());
        assertEquals("15:25", text(player.findViewById(R.id.video_duration)));
        SeekBar seekBar = player.findViewById(R.id.video_seekbar);
        // The seek bar is its own change listener. Releasing it at 50 seeks to half of 3700000,
        // which is 1850000 ms.
        seekBar.setProgress(50);
        ((SeekBar.OnSeekBarChangeListener) seekBar).onStopTrackingTouch(seekBar);
        assertEquals(1850000, videoView(player).getCurrentPosition());
    }

    @Test
    public void playButtonPausesStartsRestartsOrResumesByState() {
        prepareWithoutAutoplay();
        click(R.id.video_play);
        assertEquals("prepared: start", ShadowVideoView.START, video.getCurrentVideoState());
        click(R.id.video_play);
        assertEquals("playing: pause", ShadowVideoView.PAUSE, video.getCurrentVideoState());
        click(R.id.video_play);
        assertEquals("paused: resume", ShadowVideoView.START, video.getCurrentVideoState());

        // Seeking to the end and reporting completion shows the controls, and play then restarts
        // from position 0.
        videoView(player).seekTo(3700000);
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, visibility(R.id.video_control));
        click(R.id.video_play);
        assertEquals("completed: restart", 0, videoView(player).getCurrentPosition());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void errorShowsTheControlsAndSeekingIsIgnoredUnlessPlaying() {
        prepare(200000);
        // An error shows the controls, and the two play clicks after it leave the video paused.
        video.getOnErrorListener().onError(null, 1, 0);
        assertEquals(View.VISIBLE, visibility(R.id.video_control));
        click(R.id.video_play);
        click(R.id.video_play);
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        SeekBar seekBar = player.findViewById(R.id.video_seekbar);
        // Releasing at 50 while paused does not seek. 50% of 200000 would have been 100000 ms.
        seekBar.setProgress(50);
        ((SeekBar.OnSeekBarChangeListener) seekBar).onStopTrackingTouch(seekBar);
        assertEquals(0, videoView(player).getCurrentPosition());
    }

    @Test
    public void videoPausesWithTheScreenAndResumesAtItsPositionWithoutStarting() {
        prepare(200000);
        // The position 40000 is set and given time before the screen is paused.
        videoView(player).seekTo(40000);
        idleFor(1000);
        // Pausing the activity pauses the video and shows the controls.
        controller.pause();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        assertEquals(View.VISIBLE, visibility(R.id.video_control));
        // The position is reset to 0 directly on the VideoView. The 40000 seen after resume
        // therefore comes from the player, which stays paused.
        videoView(player).seekTo(0);
        controller.resume();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        assertEquals(40000, videoView(player).getCurrentPosition());
    }

    @Test
    public void liveStreamRestartsWithTheScreenWithoutShowingControls() {
        // Back leaves the detail for the live screen. Its player pauses without showing controls
        // and starts again on resume.
        activity.onBackPressed();
        idleFor(0);
        View live = screen(activity).getView().findViewById(R.id.online_video);
        controller.pause();
        assertEquals(ShadowVideoView.PAUSE, shadowOf(videoView(live)).getCurrentVideoState());
        assertEquals(View.GONE, live.findViewById(R.id.video_control).getVisibility());
        controller.resume();
        assertEquals(ShadowVideoView.START, shadowOf(videoView(live)).getCurrentVideoState());
    }

    @Test
    public void fullScreenButtonTurnsToLandscapeAndBackToPortrait() {
        View frame = screen(activity).getView().findViewById(R.id.layout_video);
        // The button requests landscape and makes the video frame fill its parent at once.
        click(R.id.video_fullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, frame.getLayoutParams().height);
        // The requested orientation is not applied by itself, so the test sets landscape
        // qualifiers and runs the configuration change.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // In landscape, the bottom menu, title bar and menu line are gone and the fullscreen
        // system UI flag is set.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_bottom_menu).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.title_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.menu_line).getVisibility());
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);

        // A second press requests portrait and restores the frame to its dimension height. After
        // rotating back, the menu shows and the flag is cleared.
        click(R.id.video_fullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.video_view_height), frame.getLayoutParams().height);
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_bottom_menu).getVisibility());
        assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);

        // From full screen, the back key also requests portrait.
        click(R.id.video_fullscreen);
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void shareOpensTheWebSharerWithoutTheFacebookApp() {
        // With no app for a plain-text send, sharing opens the sharer page with the video link as
        // its parameter.
        click(R.id.video_facebook);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.facebook.com/sharer/sharer.php?u=http://media.example/video/502", intent.getDataString());
    }

    @Test
    public void shareSendsTheLinkToTheFacebookAppWhenInstalled() {
        // A resolve entry registered for a plain-text send makes that package the share target,
        // which receives the link as EXTRA_TEXT.
        ResolveInfo facebook = new ResolveInfo();
        facebook.activityInfo = new ActivityInfo();
        facebook.activityInfo.packageName = "com.facebook.katana";
        facebook.activityInfo.name = "ShareActivity";
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(send, facebook);
        click(R.id.video_facebook);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("com.facebook.katana", intent.getPackage());
        assertEquals("http://media.example/video/502", intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    private MediaPlayer prepare(int duration) {
        // The duration is set before the prepared listener runs. The MediaPlayer is returned so
        // its volume can be read.
        video.setDuration(duration);
        MediaPlayer mediaPlayer = new MediaPlayer();
        video.getOnPreparedListener().onPrepared(mediaPlayer);
        return mediaPlayer;
    }

    /**
     * Unlike prepare alone on the screen from setUp, preparing after setUrl leaves playback
     * stopped with the controls shown.
     */
    private void prepareWithoutAutoplay() {
        ((QHVideoPlayer) player).setUrl("http://media.example/2016/10/video_1002.mp4");
        prepare(3700000);
        assertEquals(View.VISIBLE, visibility(R.id.video_control));
    }

    private int visibility(int id) {
        return player.findViewById(id).getVisibility();
    }

    private void click(int id) {
        // Each click is followed by idleFor(0) before the caller checks state.
        player.findViewById(id).performClick();
        idleFor(0);
    }

    private void tap() {
        // A down and an up at (10, 10), 50 ms apart, form a single tap on the touch layer.
        View touch = player.findViewById(R.id.video_touch);
        long now = SystemClock.uptimeMillis();
        touch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idleFor(0);
    }
}
