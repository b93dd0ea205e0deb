/*
 * Test fixture that resets the app's static state and registers two cameras with Robolectric's
 * shadows, adding time-lapse profiles unless told otherwise. It then builds MainActivity through
 * its full start-up. The controller is kept in a static field so tests can reach the activity that
 * replaced an earlier one. The click helpers drain the main looper after every click, so posted
 * work has run before the test checks it.
 */
package camera.time.frame.lapse;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.a.d;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

/** The tests' device: a back camera 0 and a front camera 1, with time-lapse profiles or none. */
final class Device {
    /**
     * Overwritten by every start; tests read it to get the current activity after a replacement.
     */
    static ActivityController<MainActivity> controller;

    static MainActivity start() {
        return start(true);
    }

    static MainActivity start(boolean timeLapse) {
        // the device's clock shows today, as the app's own calls to System.currentTimeMillis() do
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // Nulling these static fields makes the activity below create new instances instead of
        // reusing those from an earlier start.
        ReflectionHelpers.setStaticField(ActivationManager.class, "instance", null);
        ReflectionHelpers.setStaticField(AdsConfig.class, "singleton", null);
        // Entries put into d.owned by an earlier test or start would otherwise carry over.
        d.owned.clear();
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            ShadowCamera.addCameraInfo(id, info);
            if (timeLapse) {
                // High is 1280x720 at 30 fps and low 320x240 at 24; the 320 width and 24 fps
                // reappear after choosing resolution item 1, and 30 matches the info line's
                // default "30 fps".
                ShadowCamcorderProfile.addProfile(id, CamcorderProfile.QUALITY_TIME_LAPSE_HIGH, profile(1280, 720, 30));
                ShadowCamcorderProfile.addProfile(id, CamcorderProfile.QUALITY_TIME_LAPSE_LOW, profile(320, 240, 24));
            }
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    static CamcorderProfile profile(int width, int height, int fps) {
        return ShadowCamcorderProfile.createProfile(0, CamcorderProfile.QUALITY_TIME_LAPSE_HIGH, 2, 2, 5000000, fps,
                width, height, 0, 0, 0, 0);
    }

    static void idle() {
        // Runs the tasks already due on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view, then item 'item' of the dialog it opens (no item when item < 0). */
    static AlertDialog choose(MainActivity activity, int viewId, int item) {
        activity.findViewById(viewId).performClick();
        return choose(item);
    }

    /** Presses a button of the dialog, e.g. AlertDialog.BUTTON_POSITIVE, and returns the latest dialog. */
    static AlertDialog press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static AlertDialog choose(int item) {
        // Always the newest dialog, so the preceding click must have opened one.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (item >= 0) {
            shadowOf(dialog).clickOnItem(item);
        }
        idle();
        return dialog;
    }
}
