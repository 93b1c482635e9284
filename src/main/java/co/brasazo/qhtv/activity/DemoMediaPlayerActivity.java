/*
 * Streams one fixed remote video in the bound VideoView with standard playback controls, and
 * starts playback automatically once the player reports the stream is prepared.
 */
package co.brasazo.qhtv.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import co.brasazo.qhtv.R;

import vn.app.base.activity.CommonActivity;

public class DemoMediaPlayerActivity extends CommonActivity {

    // ================================================================
    // Fields
    // ================================================================

    @BindView(R.id.videoView)
    VideoView vvDemo;

    // ================================================================
    // Methods for/from SuperClass/Interface
    // ================================================================

    @Override
    public void initData() {
        try {
            //Creating MediaController 
            MediaController mediacontroller = new MediaController(this);
            // Anchoring to the video view places the control bar over it.
            mediacontroller.setAnchorView(vvDemo);

            //specify the location of media file 
            Uri video = Uri.parse("http://video-portal.example/2016/Va%20cham%20giao%20thong%2026-10-2016.mp4");

            //Setting MediaController and URI on the videoView 
            vvDemo.setMediaController(mediacontroller);
            // Setting the URI starts preparing the stream, which completes asynchronously.
            vvDemo.setVideoURI(video);
        } catch (Exception e) {
            // Setup errors are only logged, and execution still continues to the focus and
            // listener steps below.
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }

        vvDemo.requestFocus();
        // Registered outside the try block, so it is attached even when the setup above throws.
        vvDemo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            // Play the video once it is prepared
            public void onPrepared(MediaPlayer mp) {
                // Playback starts here rather than in initData because the stream must be prepared
                // first.
                vvDemo.start();
            }
        });
    }

    @Override
    public void onCommonDataHandle(Bundle bundle) {

    }

    @Override
    public void onCommonUIHandle(Bundle bundle) {

    }

    @Override
    public int setContentViewId() {
        // This layout must contain the videoView id that the binding class requires.
        return R.layout.activity_demo_media_player;
    }

    @Override
    public void initView() {

    }

}
