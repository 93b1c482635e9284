/*
 * Base class for the app's activities: onCreate sets the layout from setContentViewId, binds
 * views, then calls initView and after that initData. The static resumedActivity is set in
 * onResume and cleared in onPause, so the failure toasts that ObjectApiRequest triggers through
 * showFailMessage appear only in the foreground activity.
 */
package vn.app.base.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

import vn.app.base.R;
import vn.app.base.api.volley.core.ObjectApiRequest;
import vn.app.base.fragment.CommonFragment;

/**
 * Base activity: sets the layout, binds it, then runs initView and initData. Fragments report UI
 * changes through onCommonUIHandle; the current CommonFragment gets the activity's own events.
 */
public abstract class CommonActivity extends AppCompatActivity {

    // ================================================================
    // Fields
    // ================================================================

    /**
     * The resumed activity, told of failed requests.
     */
    private static CommonActivity resumedActivity;

    /**
     * Each CommonFragment sets itself here in its onResume, so this field holds the fragment that
     * resumed most recently.
     */
    public CommonFragment fragmentListener;

    // ================================================================
    // Methods for/from SuperClass/Interface
    // ================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setContentViewId());
        // Binding must come after setContentView, because the views exist only once the layout is
        // set.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumedActivity = this;
    }

    @Override
    protected void onPause() {
        // The identity check means a pause arriving late from an older activity does not clear a
        // newer activity that has already resumed.
        if (resumedActivity == this) {
            resumedActivity = null;
        }
        super.onPause();
    }

    public abstract int setContentViewId();

    public abstract void initView();

    public abstract void initData();

    public abstract void onCommonDataHandle(Bundle bundle);

    public abstract void onCommonUIHandle(Bundle bundle);

    // ================================================================
    // Methods
    // ================================================================

    protected String getNoConnectionMessage() {
        // All three messages use the same string here; a subclass may override each one to give
        // its own text.
        return getString(R.string.api_error_message);
    }

    protected String getErrorAPIMessage() {
        return getString(R.string.api_error_message);
    }

    protected String getTimeOutMessage() {
        return getString(R.string.api_error_message);
    }

    /**
     * Tells the user which failure a request met, in the resumed activity's own texts.
     */
    public static void showFailMessage(int failCode) {
        // When no activity is resumed, for example when a request fails while the app is in the
        // background, nothing is shown.
        if (resumedActivity != null) {
            String message;
            // For example, FAIL_TIME_OUT (-2) selects getTimeOutMessage, while an HTTP 500 or a
            // code of 0 falls through to getErrorAPIMessage.
            if (failCode == ObjectApiRequest.FAIL_NO_CONNECTION) {
                message = resumedActivity.getNoConnectionMessage();
            } else if (failCode == ObjectApiRequest.FAIL_TIME_OUT) {
                message = resumedActivity.getTimeOutMessage();
            } else {
                message = resumedActivity.getErrorAPIMessage();
            }
            Toast.makeText(resumedActivity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
