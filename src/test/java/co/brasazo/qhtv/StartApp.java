/*
 * Runs the app's start against the stub server and reports the Online screen it reaches. It uses
 * native graphics and a 360x640 dp screen so that the views have a real size and can be drawn. It
 * waits until the video list has an adapter and at least one row, then prints the title, the tabs
 * and each row. Then it draws the whole window to a PNG file.
 */
package co.brasazo.qhtv;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import co.brasazo.qhtv.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): the stub API server, MainActivity through the splash to the Online
 * screen; prints what that screen shows and saves target/online-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = TestApp.startToOnline().get();
        RecyclerView rows = activity.findViewById(R.id.category_video_list);
        // Rows only exist once the adapter is set and layout has run, so printing earlier could
        // show an empty list.
        TestApp.waitUntil(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        // Another half second of looper time lets posted layout and image work finish before the
        // screen is drawn.
        TestApp.idleFor(500);

        System.out.println("Title: " + ((TextView) activity.findViewById(R.id.title)).getText());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab: " + tabs.getTabAt(i).getText());
        }
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Prints "-" for any field the row hides, so hidden and empty fields can be told
            // apart.
            System.out.println("Row: " + text(row, R.id.new_video_title) + " | " + text(row, R.id.new_video_duration)
                    + " | " + text(row, R.id.new_video_view) + " | " + text(row, R.id.new_video_time));
        }

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's own size, which comes from the configured 360x640 dp
        // screen; ARGB_8888 keeps full color for the PNG.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/online-screen.png");
        // Quality 100 is ignored for PNG, which is lossless; the target directory must already
        // exist, or the stream cannot be opened.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + png.getAbsolutePath());
        assertTrue(rows.getChildCount() > 0);
    }

    /**
     * Returns the text only for visible views, so a hidden field never prints text left over from
     * earlier.
     */
    private static String text(View row, int id) {
        TextView textView = row.findViewById(id);
        return textView.getVisibility() == View.VISIBLE ? textView.getText().toString() : "-";
    }
}
