/*
 * Drives MainActivity through recording under Robolectric: starting and stopping from the record
 * button, the self-timer, a device without a time-lapse profile, a stop held back until frames
 * exist, a recorder error, and the settings dialog's boxes and reset. RecorderParameters replaces
 * MediaRecorder's native parameter call and keeps the name=value strings it gets in a static list,
 * so a test can check the capture rate and rotation. Timed steps are reached with waitFor, which
 * sleeps real time.
 */
package camera.time.frame.lapse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingTest.RecorderParameters.class)
public class RecordingTest {

    /** Keeps what the recorder is told through its native setParameter: capture rate, rotation. */
    @Implements(MediaRecorder.class)
    public static class RecorderParameters extends ShadowMediaRecorder {
        /**
         * Static, so a test reads it through the class without reaching the shadow of one
         * particular recorder; nothing in this file clears it between recorders.
         */
        static final List<String> parameters = new ArrayList<String>();

        /**
         * Overrides MediaRecorder's native setParameter, which the recorder's own setters such as
         * setCaptureRate and setOrientationHint call with strings like "time-lapse-fps=10.0"; the
         * string is kept here instead of going any further.
         */
        @Implementation
        protected void setParameter(String nameValuePair) {
            parameters.add(nameValuePair);
        }
    }

    private static MainActivity startFast() {
        MainActivity activity = Device.start();
        // 100 ms between frames instead of the 1000 ms default seen after a reset, so several
        // frames fall inside a sleep of under a second; 1000 / 100 gives the time-lapse-fps=10.0
        // checked below.
        activity.frameIntervalMs = 100;
        return activity;
    }

    // waits for the timers, then runs what they posted
    private static void waitFor(long ms) throws InterruptedException {
        Thread.sleep(ms);
        Device.idle();
    }

    private static boolean keepsScreenOn(MainActivity activity) {
        // True when FLAG_KEEP_SCREEN_ON is among the window's layout flags; the tests expect it
        // set while recording and cleared after.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void recordThenStopKeepsTheVideo() throws Exception {
        MainActivity activity = startFast();
        // 10 s of output video; at 30 fps that is 10000 × 30 / 1000 = 300 frames, the progress bar
        // maximum expected below.
        activity.maxDuration = 10000;
        // Choice 3 of the rotation button is expected to reach the recorder as 270 degrees.
        Device.choose(activity, R.id.rotationButton, 3);
        activity.recordButton.performClick();
        ShadowMediaRecorder recorder = shadowOf(activity.mediaRecorder);
        assertTrue(activity.recording);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertEquals(30, recorder.getVideoFrameRate());
        assertTrue(RecorderParameters.parameters.contains("time-lapse-fps=10.0"));
        assertTrue(RecorderParameters.parameters.contains("video-param-rotation-angle-degrees=270"));
        assertEquals(10000, recorder.getMaxDuration());
        assertEquals(activity.videosFolder(), new File(recorder.getOutputPath()).getParentFile());
        assertEquals(300, activity.progressBar.getMax());
        Notification notification = shadowOf(activity.notificationManager).getNotification(MainActivity.NOTIFICATION_ID);
        assertNotNull(notification);
        assertTrue(keepsScreenOn(activity));
        // Right after the start the record button is expected to take no clicks, so the recording
        // can't be stopped before frames exist.
        assertFalse(activity.recordButton.isClickable());

        // Nine 100 ms intervals pass, so at least one frame, 33 ms of 30 fps video, should be
        // counted; progress counts those 33 ms steps, so 300 ms of video gives 9.
        waitFor(900);
        assertTrue(activity.videoTimeMs >= 33);
        assertEquals(activity.videoTimeMs / 33, activity.progressBar.getProgress());
        assertTrue(activity.recordButton.isClickable());
        activity.recordButton.performClick();
        assertFalse(activity.recording);
        assertNull(activity.mediaRecorder);
        // Stopping releases the recorder and nulls the field, so the shadow kept from before is
        // the only way left to read its final state.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertNull(shadowOf(activity.notificationManager).getNotification(MainActivity.NOTIFICATION_ID));
        assertFalse(keepsScreenOn(activity));
        // The saved name begins with TimeLapse_, the same prefix VideosTest gives its files.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Video saved: TimeLapse_"));
    }

    @Test
    public void selfTimerStartsTheRecordingLater() throws Exception {
        MainActivity activity = startFast();
        // A 300 ms self-timer: the click arms delayTimer instead of recording, and the 1000 ms
        // wait is long enough for it to fire and be cleared.
        activity.delayMs = 300;
        activity.recordButton.performClick();
        assertFalse(activity.recording);
        assertNotNull(activity.delayTimer);
        waitFor(1000);
        assertTrue(activity.recording);
        assertNull(activity.delayTimer);
        // Back is expected to stop a running recording.
        activity.onBackPressed();
        assertFalse(activity.recording);
    }

    @Test
    public void noTimeLapseProfileRefusesToRecord() {
        // With this start the test expects a camera lacking a time-lapse profile, so the click
        // ends in the toast and no recorder is made.
        MainActivity activity = Device.start(false);
        activity.recordButton.performClick();
        assertEquals("Timelapse profile not supported on this device", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.recording);
        assertNull(activity.mediaRecorder);
    }

    @Test
    public void aTapWhileTheStopIsPendingOnlyTellsToPressBack() {
        MainActivity activity = startFast();
        // With 10 s between frames none arrives during the test, so the stop stays pending.
        activity.frameIntervalMs = 10000;
        activity.recordButton.performClick();
        assertTrue(activity.pendingStop);
        long now = SystemClock.uptimeMillis();
        // A bare ACTION_DOWN at (1, 1): the button is expected to consume it and only show the
        // hint, leaving the recording running.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertTrue(activity.recordButton.dispatchTouchEvent(down));
        assertEquals("Very few frames captured, press back to stop", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.recording);
        activity.onBackPressed();
        assertFalse(activity.recording);
    }

    @Test
    public void recorderErrorEndsTheActivity() {
        MainActivity activity = startFast();
        activity.recordButton.performClick();
        MediaRecorder recorder = activity.mediaRecorder;
        // Calls the listener the activity registered on its recorder, as the platform would on a
        // failure.
        shadowOf(recorder).getErrorListener().onError(recorder, MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN, 0);
        assertTrue(ShadowToast.showedToast("Error!"));
        assertFalse(activity.recording);
        assertNull(activity.camera);
        // An unknown recorder error is expected to release the camera and close the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsBoxesChangeWhatTheyDrive() {
        MainActivity activity = startFast();
        activity.proStatus.setActivated(activity, true);
        activity.findViewById(R.id.settingsButton).performClick();
        View view = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // Sound is on by default: the first click turns it off and drops the pool, the second
        // makes a new one.
        view.findViewById(R.id.soundBox).performClick();
        assertFalse(activity.soundOn);
        assertNull(activity.soundPool);
        view.findViewById(R.id.soundBox).performClick();
        assertNotNull(activity.soundPool);
        view.findViewById(R.id.infoBox).performClick();
        assertFalse(activity.showInfo);
        view.findViewById(R.id.recordingHintBox).performClick();
        // Read from the camera's current parameters, so the value must have been applied to the
        // camera itself.
        assertEquals("true", activity.camera.getParameters().get("recording-hint"));
        view.findViewById(R.id.exposureLockBox).performClick();
        view.findViewById(R.id.whiteBalanceLockBox).performClick();
        assertTrue(activity.exposureLock && activity.whiteBalanceLock);

        // the locks hold while recording, where the camera has them
        Camera.Parameters params = activity.cameraParams;
        // Camera.Parameters answers lock support from these keys; setting them on the activity's
        // own cameraParams object lets it treat both locks as supported.
        params.set("auto-exposure-lock-supported", "true");
        params.set("auto-whitebalance-lock-supported", "true");
        activity.recordButton.performClick();
        assertTrue(params.getAutoExposureLock() && params.getAutoWhiteBalanceLock());
        // infoBox was unticked above, so the info view stays hidden during recording.
        assertEquals(View.GONE, activity.infoView.getVisibility());
        // the light wants the screen to sleep; without keeping it on, the screen may sleep too
        assertTrue(keepsScreenOn(activity));
        view.findViewById(R.id.ledBox).performClick();
        assertTrue(activity.ledOn);
        assertFalse(keepsScreenOn(activity));
        // Light off again, then the screen lock box off: with screenLock false the flag stays
        // cleared even while recording.
        view.findViewById(R.id.ledBox).performClick();
        view.findViewById(R.id.screenLockBox).performClick();
        assertFalse(activity.screenLock);
        assertFalse(keepsScreenOn(activity));
        activity.onBackPressed();
        // Back ends the recording, and the exposure lock is expected to be released with it.
        assertFalse(params.getAutoExposureLock());
    }

    @Test
    public void resetPutsTheSettingsBackToTheirDefaults() {
        MainActivity activity = startFast();
        activity.findViewById(R.id.settingsButton).performClick();
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        // Reset closes the settings dialog and asks in a new dialog, confirmed below with its
        // positive button.
        shadowOf(settings).getView().findViewById(R.id.resetButton).performClick();
        assertTrue(shadowOf(settings).hasBeenDismissed());
        Device.press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        // Read through the controller instead of the first activity reference; 1000 ms is the
        // default that the 100 ms from startFast goes back to.
        assertEquals(1000, Device.controller.get().frameIntervalMs);

        Device.controller.get().findViewById(R.id.settingsButton).performClick();
        // Help sits in the settings dialog too and opens a dialog titled Help.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView().findViewById(R.id.helpButton).performClick();
        assertEquals("Help", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }
}
