/*
 * Stand-in for the Facebook SDK's ShareDialog (a share service, not rebuilt): it can show nothing,
 * as on a device without the Facebook app, so the app shares through its own intents.
 */
package com.facebook.share.widget;

import android.support.v4.app.Fragment;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {

    public ShareDialog(Fragment fragment) {
    }

    public static boolean canShow(Class<ShareLinkContent> contentType) {
        return false;
    }

    public void show(ShareLinkContent content) {
    }
}
