package co.brasazo.qhtv;

import android.app.Activity;
import android.content.pm.PackageManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

/**
 * The host's launch, as Android's: an activity's requested orientation is its manifest
 * screenOrientation until it asks for another (Robolectric leaves it unspecified). Registered in
 * robolectric.properties.
 */
@Implements(Activity.class)
public class ShadowLaunchedActivity extends ShadowActivity {
    @RealObject
    private Activity launched;
    private boolean asked;

    @Implementation
    @Override
    protected void setRequestedOrientation(int requestedOrientation) {
        asked = true;
        super.setRequestedOrientation(requestedOrientation);
    }

    @Implementation
    @Override
    protected int getRequestedOrientation() {
        try {
            return asked ? super.getRequestedOrientation()
                    : launched.getPackageManager().getActivityInfo(launched.getComponentName(), 0).screenOrientation;
        } catch (PackageManager.NameNotFoundException e) {
            return super.getRequestedOrientation();
        }
    }
}
