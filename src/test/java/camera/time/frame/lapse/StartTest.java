/*
 * Checks what launching MainActivity sets up and what survives restarts: the open camera, its
 * preview view, the video profile and the button bar's listeners; pause and resume closing and
 * reopening the camera; how the preview size is picked and the frame scaled; the activation flag
 * kept in preferences; and settings kept across a restart but reset after a camera error. Each
 * test begins with Device.start and reads the activity's fields directly.
 */
package camera.time.frame.lapse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchOpensTheCameraWithPreviewProfileAndButtons() {
        MainActivity activity = Device.start();
        Camera camera = activity.camera;
        assertNotNull(camera);
        assertEquals(0, MainActivity.cameraId);
        assertTrue(activity.cameraPreviewFrame.getChildAt(0) instanceof PreviewSurfaceCallback);
        assertEquals(1280, activity.profile.videoFrameWidth);
        assertEquals(30, activity.playbackFps);
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.intervalButton).getParent();
        // 17 buttons in the bar that holds intervalButton, every one with a click listener; adding
        // or removing a button changes this count.
        assertEquals(17, bar.getChildCount());
        for (int i = 0; i < bar.getChildCount(); i++) {
            assertTrue(bar.getChildAt(i).hasOnClickListeners());
        }
        assertTrue(activity.recordButton.hasOnClickListeners());

        // Pause is expected to release the camera and null the field; resume opens a new one and
        // puts a fresh PreviewSurfaceCallback first in the frame.
        Device.controller.pause();
        assertNull(activity.camera);
        assertTrue(shadowOf(camera).isReleased());
        Device.controller.resume();
        assertNotNull(activity.camera);
        assertTrue(activity.cameraPreviewFrame.getChildAt(0) instanceof PreviewSurfaceCallback);
    }

    @Test
    public void previewTakesTheLargestSizeOfTheVideoShapeAndFitsTheScreen() {
        MainActivity activity = Device.start();
        // 4:3 sizes only: the largest of them not larger than the 1280x720 video
        assertEquals(640, activity.previewSize.width);
        // The frame keeps the 640x480 preview's 4:3 shape: 320 wide gives 240 high.
        assertEquals(320, activity.cameraPreviewFrame.getWidth());
        assertEquals(240, activity.cameraPreviewFrame.getHeight());
        assertEquals(60, activity.focusHint.getLayoutParams().height);

        // 1920x1080 is above the 1280x720 video, so 1280x720 is the largest 16:9 size that fits,
        // and the frame height becomes 320 × 720 / 1280 = 180.
        activity.cameraParams.set("preview-size-values", "1920x1080,640x480,1280x720,640x360");
        activity.applyPreviewSize();
        Device.idle();
        assertEquals(1280, activity.previewSize.width);
        assertEquals("1280x720", activity.camera.getParameters().get("preview-size"));
        assertEquals(180, activity.cameraPreviewFrame.getHeight());
    }

    @Test
    public void activationFlagIsKeptInTheActivityPreferences() {
        MainActivity activity = Device.start();
        // Each new ActivationManager reads the flag again, so the second one sees what
        // setActivated stored.
        assertFalse(new ActivationManager(activity).isActivated());
        activity.proStatus.setActivated(activity, true);
        assertTrue(new ActivationManager(activity).isActivated());
    }

    @Test
    public void settingsAreSavedOnPauseAndClearedAfterACameraError() {
        MainActivity activity = Device.start();
        activity.frameIntervalMs = 5000;
        activity.soundOn = false;
        // Full teardown and a new start, so the values must come from what was saved on pause.
        Device.controller.pause().stop().destroy();
        activity = Device.start();
        assertEquals(5000, activity.frameIntervalMs);
        assertFalse(activity.soundOn);
        assertNull(activity.soundPool);

        // mErrorCallback is Camera's private field holding the callback the activity set; it is
        // called here as the camera service would.
        Camera.ErrorCallback callback = ReflectionHelpers.getField(activity.camera, "mErrorCallback");
        callback.onError(Camera.CAMERA_ERROR_SERVER_DIED, activity.camera);
        assertTrue(activity.isFinishing());
        Device.controller.pause().stop().destroy();
        activity = Device.start();
        assertEquals(1000, activity.frameIntervalMs);
        assertTrue(activity.soundOn);
    }
}
