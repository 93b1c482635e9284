/*
 * Builds and shows a two-button alert dialog that neither the back key nor a touch outside can
 * dismiss.
 */
package vn.app.base.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtil {

    /**
     * A dialog that closes only through its two buttons.
     */
    public static void showTwoBtnWithHandleDialog(Context context, String title, String message,
                                                  String okText, String cancelText,
                                                  DialogInterface.OnClickListener okListener,
                                                  DialogInterface.OnClickListener cancelListener) {
        // show() creates and displays the dialog at once, so the context must be able to show
        // windows, such as an activity. Either button closes the dialog after its listener runs.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, okListener)
                .setNegativeButton(cancelText, cancelListener)
                .setCancelable(false)
                .show();
    }
}
