/*
 * Exercises the videos and more dialogs: playing, deleting one and deleting all TimeLapse videos,
 * choosing a video through the system picker, the support email, the device bug check and a camera
 * restart. video() puts empty files with chosen modification times in the activity's videos
 * folder, since the tests expect the newest time to mark the latest video; videos() opens the
 * videos dialog and clicks one of its buttons. Started intents, toasts and dialogs are read back
 * through Robolectric shadows.
 */
package camera.time.frame.lapse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.view.View;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    private static File video(MainActivity activity, String name, long modified) throws Exception {
        File file = new File(activity.videosFolder(), name);
        // mkdirs because the folder may not exist yet on a fresh start; the file stays empty, as
        // only its name and time matter.
        file.getParentFile().mkdirs();
        file.createNewFile();
        // Milliseconds since the epoch; only their order counts, so 2000000 is newer than 1000000.
        file.setLastModified(modified);
        return file;
    }

    // clicks a button of the videos dialog
    private static void videos(MainActivity activity, int buttonId) {
        activity.findViewById(R.id.videosButton).performClick();
        // The dialog is opened anew on each call and its custom view read, so the click lands on
        // the newest dialog.
        View view = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        view.findViewById(buttonId).performClick();
    }

    @Test
    public void playLatestThenDeleteItThenDeleteAll() throws Exception {
        MainActivity activity = Device.start();
        File older = video(activity, "TimeLapse_1.mp4", 1000000);
        File newer = video(activity, "TimeLapse_2.mp4", 2000000);
        videos(activity, R.id.playLatestButton);
        // Playing starts ACTION_VIEW on the newer file's Uri directly, with no confirmation.
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(Uri.fromFile(newer), play.getData());

        videos(activity, R.id.deleteLatestButton);
        // Deleting asks first; the positive button removes only the newest file.
        Device.press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertFalse(newer.exists());
        assertTrue(older.exists());

        videos(activity, R.id.deleteAllButton);
        // Confirming delete all removes what is left and reports it in a toast.
        Device.press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertFalse(older.exists());
        assertEquals("Deleted all TimeLapse videos", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyFolderHasNoFileToPlayOrDelete() {
        MainActivity activity = Device.start();
        videos(activity, R.id.playLatestButton);
        assertEquals("No file found", ShadowToast.getTextOfLatestToast());
        // Cleared between steps because the latest toast would otherwise still hold the previous
        // "No file found", and the next check would pass with no new toast.
        ShadowToast.reset();
        videos(activity, R.id.deleteLatestButton);
        Device.press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("No file found", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        videos(activity, R.id.deleteAllButton);
        Device.press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("No file found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPickedVideoIsPlayedOrDeleted() throws Exception {
        MainActivity activity = Device.start();
        File picked = video(activity, "TimeLapse_1.mp4", 1000000);
        video(activity, "TimeLapse_2.mp4", 2000000);
        ShadowActivity shadow = shadowOf(activity);
        videos(activity, R.id.pickVideoButton);
        // The picker is started for a result; receiveResult hands back the chosen file as if the
        // user picked it, and the activity then starts playing that Uri.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(Uri.fromFile(picked), shadow.getNextStartedActivity().getData());

        videos(activity, R.id.deleteLatestButton);
        // The delete dialog's neutral button goes through the picker too, so the chosen older file
        // is deleted instead of the newest.
        Device.press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
        pick = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertFalse(picked.exists());
        assertEquals("Deleted TimeLapse_1.mp4", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreSendsAnEmailAboutTheDevice() {
        // The model set here is expected to appear in the email body.
        ShadowBuild.setModel("Pixel 9");
        MainActivity activity = Device.start();
        activity.findViewById(R.id.moreButton).performClick();
        Device.press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        // The started intent carries the email in EXTRA_INTENT, the way a chooser wraps its
        // target.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("Pixel 9"));
    }

    @Test
    public void deviceCheckKnowsTheListedModels() {
        ShadowBuild.setModel("SM-G920F");
        ShadowBuild.setVersionRelease("6.0.1");
        MainActivity activity = Device.start();
        activity.findViewById(R.id.moreButton).performClick();
        // The dialog that press hands back is read as the check's answer.
        AlertDialog check = Device.press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
        assertTrue(shadowOf(check).getMessage().toString().startsWith("This device (SM-G920F, Android 6.0.1) has a known"));

        // Same model on 7.0 is expected to have no known bug, so the check depends on the version
        // as well, and the new release is picked up when the check runs again.
        ShadowBuild.setVersionRelease("7.0");
        activity.findViewById(R.id.moreButton).performClick();
        check = Device.press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
        assertTrue(shadowOf(check).getMessage().toString().startsWith("No known camera bug"));
    }

    @Test
    public void moreRestartsTheCamera() {
        MainActivity activity = Device.start();
        Camera before = activity.camera;
        activity.findViewById(R.id.moreButton).performClick();
        // The negative button restarts the camera: the old one is released and a new one with its
        // own preview takes its place.
        Device.press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(shadowOf(before).isReleased());
        assertNotSame(before, activity.camera);
        assertFalse(shadowOf(activity.camera).isReleased());
        assertTrue(activity.cameraPreviewFrame.getChildAt(0) instanceof PreviewSurfaceCallback);
    }
}
