/*
 * Helpers that inflate layouts and show or hide views, doing nothing for a null view.
 */
package vn.app.base.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class UiUtil {

    public static View inflate(ViewGroup parent, int layoutId, boolean attachToRoot) {
        // Uses the parent's context and layout params. With attachToRoot true, the parent itself
        // is returned, not the new view.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, attachToRoot);
    }

    public static void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE frees the view's space, INVISIBLE keeps it.
     */
    public static void hideView(View view, boolean isGone) {
        if (view != null) {
            view.setVisibility(isGone ? View.GONE : View.INVISIBLE);
        }
    }
}
