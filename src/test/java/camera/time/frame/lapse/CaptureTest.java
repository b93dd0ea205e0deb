/*
 * Tests for the capture settings: frame interval, recording length limit, self timer and the speed
 * calculator. Each setting opens a preset list whose last item leads to a custom dialog of four
 * NumberPickers for hours, minutes, seconds and tenths; the result lands in a millisecond field
 * beside the chosen list position. Outcomes are read from those fields, the info line and the
 * latest toast. A zero custom value is refused for the interval but switches the limit or the
 * timer off.
 */
package camera.time.frame.lapse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CaptureTest {

    // sets the pickers of the custom dialog that is showing, then presses OK
    private static AlertDialog setPickers(int hours, int minutes, int seconds, int tenths) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View view = shadowOf(dialog).getView();
        int[] ids = {R.id.hoursPicker, R.id.minutesPicker, R.id.secondsPicker, R.id.tenthsPicker};
        int[] values = {hours, minutes, seconds, tenths};
        for (int i = 0; i < ids.length; i++) {
            ((NumberPicker) view.findViewById(ids[i])).setValue(values[i]);
        }
        // Returns the dialog it filled rather than the latest one, since pressing OK may open
        // another.
        Device.press(dialog, AlertDialog.BUTTON_POSITIVE);
        return dialog;
    }

    @Test
    public void frameIntervalPresetAndCustom() {
        MainActivity activity = Device.start();
        // Item 3 is 5 s; at 30 fps one second of video is 30 frames x 5 s = 150 s of recording,
        // the toast's "2 min 30 s".
        Device.choose(activity, R.id.intervalButton, 3);
        assertEquals(5000, activity.frameIntervalMs);
        assertEquals(3, activity.intervalItem);
        assertEquals("Interval 5 s | 30 fps | No limit", activity.infoView.getText().toString());
        assertEquals("1 s of video takes 2 min 30 s of recording", ShadowToast.getTextOfLatestToast());

        Device.choose(activity, R.id.intervalButton, 8);
        // Item 8 opens the custom dialog; 2 s and 5 tenths give 2 x 1000 + 5 x 100 = 2500 ms.
        AlertDialog custom = setPickers(0, 0, 2, 5);
        assertEquals("Custom frame interval", shadowOf(custom).getTitle());
        assertEquals(2500, activity.frameIntervalMs);
        // the button now reopens the custom dialog with the value, and its Presets button the list
        activity.findViewById(R.id.intervalButton).performClick();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // Prefilled from the stored 2500 ms, the tenths picker shows 5.
        assertEquals(5, ((NumberPicker) shadowOf(again).getView().findViewById(R.id.tenthsPicker)).getValue());
        assertEquals("Frame interval", shadowOf(Device.press(again, AlertDialog.BUTTON_NEUTRAL)).getTitle());
    }

    @Test
    public void durationLimitPresetAndCustom() {
        MainActivity activity = Device.start();
        Device.choose(activity, R.id.durationButton, 4);
        // Item 4 limits the video to 60 s; 60 s x 30 fps = 1800 frames, which at the default 1 s
        // interval take 1800 s, the toast's 30 min.
        assertEquals(60000, activity.maxDuration);
        assertEquals("Recording time 30 min 00 s for 1 min 00 s of video", ShadowToast.getTextOfLatestToast());
        Device.choose(activity, R.id.durationButton, 10);
        setPickers(1, 2, 3, 0);
        // 1 h 2 min 3 s = 3600000 + 120000 + 3000 ms, kept with the custom position 10.
        assertEquals(3723000, activity.maxDuration);
        assertEquals(10, activity.durationItem);
        assertEquals("Interval 1 s | 30 fps | Limit 1 h 02 min 03 s", activity.infoView.getText().toString());
        activity.findViewById(R.id.durationButton).performClick();
        assertEquals("Custom video duration", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void selfTimerPresetAndCustom() {
        MainActivity activity = Device.start();
        Device.choose(activity, R.id.timerButton, 3);
        // Item 3 is a 10 s delay and item 4 the custom one, where 1 min 30 s becomes 90000 ms.
        assertEquals(10000, activity.delayMs);
        assertEquals(3, activity.delayItem);
        Device.choose(activity, R.id.timerButton, 4);
        setPickers(0, 1, 30, 0);
        assertEquals(90000, activity.delayMs);
        assertEquals(4, activity.delayItem);
    }

    @Test
    public void zeroInAPickerDialog() {
        MainActivity activity = Device.start();
        Device.choose(activity, R.id.intervalButton, 8);
        // A zero interval is refused: a toast, the default 1000 ms stays, and a fresh custom
        // dialog opens in place of the one just filled.
        AlertDialog interval = setPickers(0, 0, 0, 0);
        assertEquals("Value should be greater than 0", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, activity.frameIntervalMs);
        assertNotSame(interval, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Custom frame interval", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        // Nonzero starting values make the switch to zero visible; for the limit and the timer,
        // zero is accepted and means none.
        activity.maxDuration = 7000;
        Device.choose(activity, R.id.durationButton, 10);
        setPickers(0, 0, 0, 0);
        assertEquals(0, activity.maxDuration);
        assertEquals("Infinite", ShadowToast.getTextOfLatestToast());

        activity.delayMs = 2000;
        Device.choose(activity, R.id.timerButton, 4);
        setPickers(0, 0, 0, 0);
        assertEquals(0, activity.delayMs);
        assertEquals("Self timer off", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void speedCalculatorSetsTheIntervalThatFillsTheVideo() {
        MainActivity activity = Device.start();
        Device.choose(activity, R.id.calculatorButton, 2);
        // Device.choose(int) acts on the latest dialog, here the video length list that the
        // recording pick opened.
        AlertDialog video = Device.choose(3);
        // 10 min of recording into 30 s of 30 fps video: 600000 ms / 900 frames
        assertEquals(30000, activity.maxDuration);
        assertEquals(10, activity.durationItem);
        // 600000 / 900 = 666.67 ms, kept as 666, with both list items set to their custom
        // positions.
        assertEquals(666, activity.frameIntervalMs);
        assertEquals(8, activity.intervalItem);
        // An accepted pick closes the video list.
        assertTrue(shadowOf(video).hasBeenDismissed());
    }

    @Test
    public void speedCalculatorKeepsTheVideoAtMostAThirdOfTheRecording() {
        MainActivity activity = Device.start();
        // 30 min of recording, 10 min of video: exactly a third
        Device.choose(activity, R.id.calculatorButton, 3);
        Device.choose(7);
        assertEquals(600000, activity.maxDuration);
        // 1800000 ms / (600 s x 30 fps = 18000 frames) = 100 ms.
        assertEquals(100, activity.frameIntervalMs);

        // 1 min of recording, 30 s of video: refused, the list stays open
        Device.choose(activity, R.id.calculatorButton, 0);
        // 30000 ms is over 60000 / 3 = 20000 ms, so an error dialog opens over the list and the
        // earlier limit stays.
        AlertDialog video = Device.choose(3);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Video duration can be atmost 1/3 of recording duration", shadowOf(error).getMessage());
        assertEquals(600000, activity.maxDuration);
        // OK checks it again and reopens the list; Back returns to the recording list
        Device.press(video, AlertDialog.BUTTON_POSITIVE);
        // Another dialog follows the reopened list, so it sits second to last among the shown
        // dialogs.
        AlertDialog reopened = (AlertDialog) ShadowAlertDialog.getShownDialogs().get(ShadowAlertDialog.getShownDialogs().size() - 2);
        assertNotSame(video, reopened);
        // Its neutral button goes to the recording list without changing the limit.
        assertEquals("How long will you record?", shadowOf(Device.press(reopened, AlertDialog.BUTTON_NEUTRAL)).getTitle());
        assertEquals(600000, activity.maxDuration);
    }
}
