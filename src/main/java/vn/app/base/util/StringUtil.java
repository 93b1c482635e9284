package vn.app.base.util;

import android.widget.TextView;

public class StringUtil {

    /**
     * False for null, empty and blank text.
     */
    public static boolean checkStringValid(String text) {
        return text != null && text.trim().length() > 0;
    }

    /**
     * Null text shows as empty.
     */
    public static void displayText(String text, TextView textView) {
        if (textView != null) {
            textView.setText(text != null ? text : "");
        }
    }
}
