/*
 * Swaps fragments in the activity's single container, either with no history or as back stack
 * entries. Each commit is allowed even after the state is saved.
 */
package vn.app.base.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import vn.app.base.R;

/**
 * Shows screens in the activity's container: replace, push (back returns to the screen below) and
 * pop all pushed screens.
 */
public class FragmentUtil {

    public static void replaceFragment(FragmentActivity activity, Fragment fragment, String tag) {
        // Not on the back stack, so the back key does not bring the replaced screen back.
        // commitAllowingStateLoss lets this run after the state is saved, though the change can
        // then be lost on restore.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, tag)
                .commitAllowingStateLoss();
    }

    public static void pushFragment(FragmentActivity activity, Fragment fragment, String tag) {
        // The same tag also names the back stack entry.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    public static void popAllBackStack(FragmentActivity activity) {
        // A null name with the inclusive flag pops every entry. The pop is queued, not run at
        // once.
        activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
