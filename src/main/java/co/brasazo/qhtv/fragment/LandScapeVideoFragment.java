/*
 * Base for screens whose video player can switch to full screen and share the current video to
 * Facebook. A subclass hands its player and the frame around it to setUpFullScreenUI. The player
 * then calls back through VideoActionCallBack: onSettingFullScreen locks the activity orientation
 * and resizes that frame, and onShareFacebook shares the video set by setVideo. onCreate builds
 * the share dialog and the callback manager, and onActivityResult forwards activity results to
 * that manager.
 */
package co.brasazo.qhtv.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import co.brasazo.qhtv.R;
import co.brasazo.qhtv.bean.NewestVideo;
import co.brasazo.qhtv.constant.AppConstant;
import co.brasazo.qhtv.customview.QHVideoPlayer;

import com.facebook.CallbackManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.util.List;

import vn.app.base.fragment.CommonFragment;
import vn.app.base.util.DebugLog;

public abstract class LandScapeVideoFragment extends CommonFragment implements QHVideoPlayer.VideoActionCallBack {
    ShareDialog shareDialog;
    CallbackManager callbackManager;

    FrameLayout videoLayout;
    QHVideoPlayer videoPlayer;

    NewestVideo video;

    public void setVideo(NewestVideo video) {
        this.video = video;
    }

    /**
     * Must be called before any full-screen change, because both rotate methods read videoLayout.
     */
    protected void setUpFullScreenUI(QHVideoPlayer videoPlayer, FrameLayout videoLayout) {
        this.videoPlayer = videoPlayer;
        this.videoLayout = videoLayout;
    }

    protected void rotateToPortrait() {
        ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();
        // Portrait restores the fixed height from video_view_height at full width.
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.video_view_height);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        videoLayout.setLayoutParams(layoutParams);
    }

    protected void rotateToLandScape() {
        ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        videoLayout.setLayoutParams(layoutParams);
    }

    /**
     * Reads the orientation the activity requested, not the current screen rotation, so an
     * activity that requested none counts as not portrait. With no activity attached it answers
     * true.
     */
    protected boolean isPortrait() {
        boolean isPortrait = false;
        if (getActivity() == null)
            return true;
        // SCREEN_ORIENTATION_USER_PORTRAIT exists only from API 18, so older versions check the
        // other three values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            isPortrait = getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    || getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    || getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                    || getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
        } else {
            isPortrait = getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    || getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    || getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        }
        return isPortrait;
    }

    @Override
    public void onSettingFullScreen(boolean isFull) {
        if (isFull) {
            // The orientation is requested first, then the frame is grown to fill the screen;
            // leaving full screen reverses both steps.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            rotateToLandScape();
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            rotateToPortrait();
        }
    }

    @Override
    public void onShareFacebook() {
        // video may be null, in which case the app's store listing is shared instead.
        shareFacebook(video);
    }

    /**
     * Fallback used without the share SDK. It sends the link as plain text to the first installed
     * activity whose package starts with the Facebook app's package. If none matches, it opens
     * Facebook's web sharer with the link appended.
     */
    protected void shareFacebook(String link) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, link);

        List<ResolveInfo> resInfoList = getActivity().getPackageManager().queryIntentActivities(shareIntent, 0);
        boolean facebookAppFound = false;
        for (ResolveInfo resInfo : resInfoList) {
            if (resInfo.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
                shareIntent.setPackage(resInfo.activityInfo.packageName);
                facebookAppFound = true;
                break;
            }
        }
        if (!facebookAppFound) {
            String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + link;
            shareIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
        }
        startActivity(shareIntent);
    }

    /**
     * Starts from the app name and the app's store link; a non-null video replaces them with its
     * title, its image and SHARE_VIDEO_PATH followed by its newsId. The SDK dialog is used when it
     * can show link content; otherwise the link goes to shareFacebook(String).
     */
    protected void shareFacebook(NewestVideo video) {
        String title = getString(R.string.app_name);
        Uri previewImage = null;
        Uri link = Uri.parse("https://play.google.com/store/apps/details?id=co.brasazo.qhtv");

        if (video != null) {
            title = video.title;
            previewImage = Uri.parse(video.getImageUrl());
            link = Uri.parse(AppConstant.SHARE_VIDEO_PATH + video.newsId);
        }
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
            // Only non-null values are set on the builder; title can still be null when
            // video.title is null.
            if (title != null) {
                builder.setContentTitle(title);
            }
            if (previewImage != null) {
                builder.setImageUrl(previewImage);
            }
            if (link != null) {
                builder.setContentUrl(link);
            }
            ShareLinkContent content = builder.build();
            shareDialog.show(content);
        } else {
            shareFacebook(link.toString());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackManager = CallbackManager.Factory.create();
        // Both are created here so they exist before the player can ask to share; the dialog is
        // built on this fragment, so its results return to this fragment.
        shareDialog = new ShareDialog(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.i("requestCode " + requestCode + " resultCode: " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are passed on to the callback manager after the normal handling.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
