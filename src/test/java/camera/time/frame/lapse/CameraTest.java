/*
 * Robolectric tests that drive MainActivity's camera controls by clicks and dialog picks, then
 * read the outcome back from the camera's parameters, the activity's fields, its views and the
 * latest toast. Each test gets a fresh activity from Device.start, with back camera 0 and front
 * camera 1 carrying time-lapse profiles. Most steps use Device.choose to click a button and then
 * an item of the dialog it opens. Option lists are first written into activity.cameraParams after
 * start, and the dialogs then offer exactly those values, so the lists are read when the button is
 * clicked.
 */
package camera.time.frame.lapse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    @Test
    public void tapFocusesAndFocusModeComesFromTheCamera() {
        MainActivity activity = Device.start();
        // A tap starts an autofocus; focusing stays true and the hint visible until the stored
        // autofocus callback is invoked by hand below.
        activity.cameraPreviewFrame.performClick();
        Device.idle();
        assertTrue(activity.focusing);
        assertEquals(View.VISIBLE, activity.focusHint.getVisibility());
        // Reporting success through that callback is what clears focusing and hides the hint
        // again.
        shadowOf(activity.camera).invokeAutoFocusCallback(true, activity.camera);
        Device.idle();
        assertFalse(activity.focusing);
        assertEquals(View.GONE, activity.focusHint.getVisibility());

        // Camera.Parameters reads its supported focus modes from this comma-separated key; picking
        // item 2, macro, both sets the mode and starts a new focus.
        activity.cameraParams.set("focus-mode-values", "auto,infinity,macro");
        AlertDialog dialog = Device.choose(activity, R.id.focusButton, 2);
        assertArrayEquals(new CharSequence[] {"auto", "infinity", "macro"}, shadowOf(dialog).getItems());
        assertEquals("macro", activity.camera.getParameters().getFocusMode());
        assertTrue(activity.focusing);
    }

    @Test
    public void zoomFromTheButtonOrTwoFingers() throws Exception {
        MainActivity activity = Device.start();
        Camera.Parameters params = activity.cameraParams;
        // These keys back isZoomSupported, getMaxZoom and getZoomRatios; ratios are in hundredths,
        // so zoom index 2 maps to 250 and zoomValue(2) gives 2.5.
        params.set("zoom-supported", "true");
        params.set("max-zoom", 2);
        params.set("zoom-ratios", "100,150,250");
        params.set("zoom", 0);
        // The zoom button both shows a toast pointing to pinch zoom and opens a dialog holding the
        // seek bar and its label.
        activity.findViewById(R.id.zoomButton).performClick();
        assertEquals("Simply multi-touch on preview to zoom", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View view = shadowOf(dialog).getView();
        ((DiscreteSeekBar) view.findViewById(R.id.zoomBar)).setProgress(2);
        // Moving the bar to 2 writes zoom index 2 into the camera and relabels the dialog as "
        // 2.5x", padded with leading spaces.
        assertEquals(2, activity.camera.getParameters().getZoom());
        assertEquals(2.5f, activity.zoomValue(2), 0f);
        assertEquals("  2.5x", ((TextView) view.findViewById(R.id.zoomLabel)).getText().toString());
        // taps on the preview focus again only after the dialog has closed
        assertTrue(activity.zoomDialogOpen);
        // The flag is checked only once the looper has run and a real second has passed after the
        // dismissal.
        dialog.dismiss();
        Device.idle();
        Thread.sleep(1000);
        assertFalse(activity.zoomDialogOpen);

        // Two pointers with ids 0 and 1, both at the origin; only the second id needs setting
        // since new properties start at 0.
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        fingers[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // ACTION_POINTER_DOWN ORed with index 1 shifted by ACTION_POINTER_INDEX_SHIFT means the
        // second finger just went down, with a pointer count of 2; the trailing values are zero
        // meta and button state, unit x and y precision, and zero device, edge flags, source and
        // flags.
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN
                | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, fingers, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        // The preview's touch listener is called directly and must consume the event; a second
        // finger opens a new zoom dialog and marks it open again.
        assertTrue(shadowOf(activity.cameraPreviewFrame).getOnTouchListener().onTouch(activity.cameraPreviewFrame, event));
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(activity.zoomDialogOpen);
    }

    @Test
    public void flashTogglesTheTorchOnAndBackOff() {
        MainActivity activity = Device.start();
        // Each click toggles between torch and off, and the button's drawable is rebuilt from the
        // matching icon resource.
        activity.flashButton.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, activity.camera.getParameters().getFlashMode());
        assertEquals(R.drawable.ic_flash_on, shadowOf(activity.flashButton.getDrawable()).getCreatedFromResId());
        activity.flashButton.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, activity.camera.getParameters().getFlashMode());
        assertEquals(R.drawable.ic_flash_off, shadowOf(activity.flashButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void switchingOpensTheOtherCameraWhoseRotationTurnsTheOtherWay() {
        MainActivity activity = Device.start();
        // On the back camera, item 1 of the rotation list is 90 degrees.
        Device.choose(activity, R.id.rotationButton, 1);
        assertEquals(90, activity.videoRotation);
        // Picking item 1 of the switch list replaces the activity; the controller returns the new
        // instance, and the static cameraId now holds 1 for the front camera.
        Device.choose(activity, R.id.switchButton, 1);
        MainActivity front = Device.controller.get();
        assertNotSame(activity, front);
        assertEquals(1, MainActivity.cameraId);
        assertTrue(front.cameraPreviewFrame.getChildAt(0) instanceof PreviewSurfaceCallback);
        // 90 is the front camera's item 3
        AlertDialog rotation = Device.choose(front, R.id.rotationButton, 3);
        // The list checks the current rotation, so the item just picked shows as selected.
        assertEquals(3, rotation.getListView().getCheckedItemPosition());
        assertEquals(90, front.videoRotation);
    }

    @Test
    public void effectWhiteBalanceAndExposureStepsFromTheCamera() {
        MainActivity activity = Device.start();
        Camera.Parameters params = activity.cameraParams;
        // Effect and white balance lists come from these keys, and the exposure list from this -3
        // to 3 range.
        params.set("effect-values", "none,mono,sepia");
        params.set("whitebalance-values", "auto,daylight");
        params.set("max-exposure-compensation", 3);
        params.set("min-exposure-compensation", -3);
        Device.choose(activity, R.id.effectButton, 2);
        assertEquals("sepia", activity.camera.getParameters().getColorEffect());
        Device.choose(activity, R.id.whiteBalanceButton, 1);
        assertEquals("daylight", activity.camera.getParameters().getWhiteBalance());
        AlertDialog exposure = Device.choose(activity, R.id.exposureButton, 1);
        // Labels are the compensation index times 0.5, listed high to low: item 1, "+0.5 EV", sets
        // index 1, and item 4, "-1.5 EV", sets the minimum -3.
        assertArrayEquals(new CharSequence[] {"+1.5 EV", "+0.5 EV", "+0.0 EV", "-0.5 EV", "-1.5 EV"},
                shadowOf(exposure).getItems());
        assertEquals(1, activity.camera.getParameters().getExposureCompensation());
        Device.choose(activity, R.id.exposureButton, 4);
        assertEquals(-3, activity.camera.getParameters().getExposureCompensation());
    }

    @Test
    public void videoQualityAndFrameRate() {
        MainActivity activity = Device.start();
        // Item 1 picks the 320x240 profile registered at 24 fps.
        Device.choose(activity, R.id.resolutionButton, 1);
        assertEquals(320, activity.profile.videoFrameWidth);
        // the frame rate follows the profile, the preview its shape
        assertEquals(24, activity.playbackFps);
        assertEquals(320, activity.previewSize.width);
        Device.choose(activity, R.id.resolutionButton, 2);
        // Item 2 is refused with a toast, and the 320-wide profile stays in place.
        assertEquals("1080p is not supported by your device", ShadowToast.getTextOfLatestToast());
        assertEquals(320, activity.profile.videoFrameWidth);

        // Item 2 sets 25 fps and item 0 sets 24.
        Device.choose(activity, R.id.fpsButton, 2);
        assertEquals(25, activity.playbackFps);
        Device.choose(activity, R.id.fpsButton, 0);
        assertEquals(24, activity.playbackFps);
    }
}
