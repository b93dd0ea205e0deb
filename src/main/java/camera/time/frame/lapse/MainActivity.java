/*
 * Runs the time-lapse camera screen: it opens the chosen camera, fits a preview to the video
 * quality, and records through a MediaRecorder whose capture rate comes from the frame interval
 * while playback uses the playback frame rate. Settings live in fields that restoreSettings fills
 * from the "TimeLapse" preferences in onCreate and saveSettings writes back at every onPause, so
 * dialogs only change fields and camera parameters. A recording needs prepareRecorder, then
 * startRecording, then stopRecording; releaseRecorder relocks the camera and must come before
 * releaseCamera. Small listener objects built with this activity call back into its
 * package-private methods, which also cover the pro check, the video gallery and the ads.
 */
package camera.time.frame.lapse;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.CamcorderProfile;
import android.media.MediaActionSound;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.format.DateUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdView;
import com.google.android.a.d;
import com.google.android.a.j;
import com.google.android.a.m;
import com.google.android.gms.ads.InterstitialAd;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * The camera screen: the preview, the record button and one button for each settings dialog.
 */
public class MainActivity extends Activity {

    /**
     * Request code handed to billingHelper.a in startPurchase; onActivityResult lets
     * billingHelper.a claim a result before it looks at the video codes.
     */
    static final int REQUEST_PURCHASE = 10001;
    /**
     * Request codes that onActivityResult matches to play or to delete the video picked from the
     * media store.
     */
    static final int REQUEST_PLAY_VIDEO = 2;
    static final int REQUEST_DELETE_VIDEO = 3;
    /**
     * One id for the ongoing recording notification, so each start replaces it and stopRecording
     * cancels that same one.
     */
    static final int NOTIFICATION_ID = 1;
    /**
     * Passed to RatingDialog.countLaunch in onCreate.
     */
    static final int RATING_LAUNCHES = 3;
    /**
     * The item startPurchase asks for; isPurchaseValid also requires purchase.b() to equal it.
     */
    static final String PRO_SKU = "active_full_features";
    /**
     * Sent with the purchase request and compared with purchase.c() in verifyDeveloperPayload.
     */
    static final String PAYLOAD = "timelapse-pro";
    // time-lapse qualities by videoItem: high, low, 1080p, 720p, 480p
    static final int[] QUALITIES = {CamcorderProfile.QUALITY_TIME_LAPSE_HIGH, CamcorderProfile.QUALITY_TIME_LAPSE_LOW,
            CamcorderProfile.QUALITY_TIME_LAPSE_1080P, CamcorderProfile.QUALITY_TIME_LAPSE_720P,
            CamcorderProfile.QUALITY_TIME_LAPSE_480P};

    // camera
    static int cameraId;
    /**
     * Camera index from the preferences; openCamera copies it into cameraId, so a new choice
     * applies at the next open.
     */
    int nextCamera;
    /**
     * Null while no camera is open; onResume opens one only then, and applyParameters,
     * applyPreviewSize and prepareRecorder return early on null.
     */
    Camera camera;
    /**
     * Working copy of the camera's parameters: dialogs change it and applyParameters pushes it,
     * reloading it from the camera when refused.
     */
    Camera.Parameters cameraParams;
    Camera.Size previewSize;
    /**
     * Chosen in openCamera, or null when the camera has neither the chosen nor the high time-lapse
     * quality; its frame size bounds the preview and its frame rate can set playbackFps.
     */
    CamcorderProfile profile;

    // views
    View rootView;
    FrameLayout cameraPreviewFrame;
    View focusHint;
    ImageButton flashButton;
    ImageButton recordButton;
    TextView recTimer;
    ProgressBar progressBar;
    TextView infoView;
    LinearLayout adContainer;
    // the root size that the preview was last fitted to
    int rootHeight;
    int rootWidth;

    // capture settings; limitValue and limitItem are the speed calculator's last choice
    int frameIntervalMs;
    /**
     * Each *Item field is the preselected row of its dialog, while the matching value field holds
     * what recording uses.
     */
    int intervalItem;
    int maxDuration;
    int durationItem;
    int delayMs;
    int delayItem;
    int limitValue;
    int limitItem;
    int playbackFps;
    int playbackItem;
    int videoItem;
    int videoRotation;

    // camera controls
    String focusMode;
    int focusModeIndex;
    String colorEffect;
    int effectIndex;
    String whiteBalanceMode;
    int whiteBalanceIndex;
    /**
     * Index into the five steps of showExposureDialog; 2 is the middle step, zero compensation.
     */
    int exposureItem = 2;
    /**
     * True from triggerAutoFocus until the focus ends or the autoFocus call throws.
     */
    boolean focusing;
    /**
     * Set false by showZoomDialog when the camera has no zoom.
     */
    boolean zoomDialogOpen;
    Runnable hideFocusHint;

    // settings dialog
    boolean screenLock;
    boolean ledOn;
    boolean soundOn;
    boolean showInfo;
    boolean perfOn;
    boolean exposureLock;
    boolean whiteBalanceLock;
    /**
     * Created in onCreate only when soundOn is already on, and released in onDestroy when it
     * exists.
     */
    SoundPool soundPool;
    int soundId;

    // recording
    boolean recording;
    /**
     * Set by scheduleStopRecording while the record button is kept unclickable.
     */
    boolean pendingStop;
    /**
     * Set by the reset dialog; then putSetting removes every key instead of writing it, and the
     * instance made by recreate starts with this false again.
     */
    boolean clearPrefsOnPause;
    Timer delayTimer;
    Timer stopTimer;
    private Timer captureTimer;
    Runnable captureTask;
    /**
     * Counters for the on-screen recording timer; startRecording zeroes videoTimeMs and sets
     * frameDelayMs to the video length of one frame.
     */
    int videoTimeMs;
    int frameDelayMs;
    MediaRecorder mediaRecorder;
    private File videoFile;
    /**
     * Plays the system start and stop recording sounds, independently of soundOn.
     */
    private final MediaActionSound actionSound = new MediaActionSound();
    NotificationManager notificationManager;

    // preferences, pro version and ads
    private SharedPreferences prefs;
    /**
     * One editor kept for the whole activity; saveSettings and onCreate commit its pending puts
     * and removes together.
     */
    SharedPreferences.Editor prefsEditor;
    ActivationManager proStatus;
    d billingHelper;
    j licenseCallback;
    AdsConfig adConfig;
    private InterstitialAd interstitialAd;
    /**
     * This start's number, stored in onCreate and compared with the ad config's countStart in
     * maybeShowAd.
     */
    private int launchCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // lets a player open the file:// uri of a video
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        setContentView(R.layout.activity_main);
        rootView = findViewById(R.id.rootView);
        cameraPreviewFrame = findViewById(R.id.cameraPreviewFrame);
        focusHint = findViewById(R.id.focusHint);
        flashButton = findViewById(R.id.flashButton);
        recordButton = findViewById(R.id.recordButton);
        recTimer = findViewById(R.id.recTimer);
        progressBar = findViewById(R.id.progressBar);
        infoView = findViewById(R.id.infoView);
        adContainer = findViewById(R.id.adContainer);

        // Settings are read before the sound pool is set up, because soundOn decides whether a
        // SoundPool is made at all.
        prefs = getSharedPreferences("TimeLapse", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        restoreSettings();
        // The count is incremented and committed at once, so this start is counted even if the
        // activity never pauses.
        launchCount = prefs.getInt("launchCount", 0) + 1;
        prefsEditor.putInt("launchCount", launchCount).commit();

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Both runnables are built once and reused for every frame tick and every focus.
        captureTask = new TimerUpdater(this);
        hideFocusHint = new HideOverlayRunnable(this);
        if (soundOn) {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            soundId = soundPool.load(this, R.raw.capture, 1);
        }

        // Each control gets a listener object built with this activity, which it uses to call back
        // into the methods here.
        cameraPreviewFrame.setOnClickListener(new StartStopClickListener(this));
        cameraPreviewFrame.setOnTouchListener(new MultiTouchListener(this));
        flashButton.setOnClickListener(new FlashToggleClickListener(this));
        recordButton.setOnTouchListener(new RecordTouchListener(this));
        recordButton.setOnClickListener(new RecordToggleClickListener(this));
        findViewById(R.id.intervalButton).setOnClickListener(new ModeClickListener2(this));
        findViewById(R.id.durationButton).setOnClickListener(new StateClickListener(this));
        findViewById(R.id.calculatorButton).setOnClickListener(new FocusResetClickListener(this));
        findViewById(R.id.timerButton).setOnClickListener(new CaptureClickListener(this));
        findViewById(R.id.focusButton).setOnClickListener(new NextClickListener(this));
        findViewById(R.id.zoomButton).setOnClickListener(new MultiTouchHintClickListener(this));
        findViewById(R.id.switchButton).setOnClickListener(new ModeClickListener(this));
        findViewById(R.id.effectButton).setOnClickListener(new PauseClickListener(this));
        findViewById(R.id.whiteBalanceButton).setOnClickListener(new PrevClickListener(this));
        findViewById(R.id.exposureButton).setOnClickListener(new StopClickListener(this));
        findViewById(R.id.resolutionButton).setOnClickListener(new ZoomClickListener(this));
        findViewById(R.id.fpsButton).setOnClickListener(new OptionClickListener(this));
        findViewById(R.id.rotationButton).setOnClickListener(new ActionClickListener(this));
        findViewById(R.id.settingsButton).setOnClickListener(new StopPressClickListener(this));
        findViewById(R.id.videosButton).setOnClickListener(new ActionPressClickListener(this));
        findViewById(R.id.moreButton).setOnClickListener(new ButtonPressClickListener(this));
        findViewById(R.id.proButton).setOnClickListener(new SettingsPressClickListener(this));

        // the ad config comes from the network; the pro status from the store at every start
        proStatus = ActivationManager.getInstance(this);
        adConfig = AdsConfig.getInstance();
        // The ad config loads on its own thread, so onCreate does not wait for it.
        new Thread(new AdConfigLoader(this, AdsConfig.getAdsServiceUrl())).start();
        licenseCallback = new InventoryQueryListener(this);
        // The setup result goes to BillingSetupListener; onActivityResult and startPurchase use
        // billingHelper only while it is non-null, which onDestroy ends.
        billingHelper = new d(this);
        billingHelper.a(new BillingSetupListener(this));

        // the rating prompt, until it is answered or disabled
        if (prefs.getInt("rate", 0) == 0
                && !getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean("disable", false)) {
            new RatingDialog(this).countLaunch(RATING_LAUNCHES);
        }
    }

    @Override
    protected void onResume() {
        // The camera is opened only when none is held, so a camera kept by a recording across
        // onPause is not opened twice.
        super.onResume();
        if (camera == null) {
            openCamera();
        }
        // The keep-screen-on flag follows the current recording state and settings each time the
        // screen returns.
        applyWindowFlags();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // a recording goes on behind the screen, with its notification
        if (!recording) {
            releaseRecorder();
            releaseCamera();
        }
        // Settings are saved at every pause, which is also how the reset dialog's recreate clears
        // them.
        saveSettings();
    }

    @Override
    protected void onDestroy() {
        // A running recording is stopped first, so its file is finished and scanned before the
        // recorder and camera are released.
        if (recording) {
            stopRecording();
        }
        releaseRecorder();
        releaseCamera();
        if (soundPool != null) {
            soundPool.release();
        }
        // Nulling billingHelper makes onActivityResult and startPurchase skip it afterwards.
        if (billingHelper != null) {
            billingHelper.b();
            billingHelper = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back stops a recording instead of leaving, so leaving during a recording takes a second
        // press.
        if (recording) {
            stopRecording();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result claimed by billingHelper.a is not looked at again.
        if (billingHelper != null && billingHelper.a(requestCode, resultCode, data)) {
            return;
        }
        // Only a successful pick carrying a uri does anything; a cancelled picker falls through
        // with no message.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            if (requestCode == REQUEST_DELETE_VIDEO) {
                deleteVideo(fileOf(data.getData()));
            } else if (requestCode == REQUEST_PLAY_VIDEO) {
                playVideo(data.getData());
            }
        }
    }

    //----------------------------------------- Settings

    private void restoreSettings() {
        // Defaults: a 1000 ms interval (item 2, "1 s", of the interval presets), no duration
        // limit, no self-timer, rotation 0, and 30 fps until openCamera takes the profile's rate
        // for playbackItem 0.
        nextCamera = prefs.getInt("camera", 0);
        frameIntervalMs = prefs.getInt("frameInterval", 1000);
        intervalItem = prefs.getInt("intervalItem", 2);
        maxDuration = prefs.getInt("maxDuration", 0);
        durationItem = prefs.getInt("durationItem", 0);
        delayMs = prefs.getInt("delay", 0);
        delayItem = prefs.getInt("delayItem", 0);
        playbackFps = prefs.getInt("playbackFps", 30);
        playbackItem = prefs.getInt("playbackItem", 0);
        videoItem = prefs.getInt("videoItem", 0);
        videoRotation = prefs.getInt("videoRotation", 0);
        screenLock = prefs.getBoolean("screenLock", true);
        ledOn = prefs.getBoolean("ledOn", false);
        soundOn = prefs.getBoolean("soundOn", true);
        showInfo = prefs.getBoolean("showInfo", true);
        perfOn = prefs.getBoolean("perfOn", false);
        exposureLock = prefs.getBoolean("exposureLock", false);
        whiteBalanceLock = prefs.getBoolean("whiteBalanceLock", false);
    }

    /**
     * Keys match restoreSettings one for one; a key left out here would keep its old stored value.
     */
    private void saveSettings() {
        putSetting("camera", nextCamera);
        putSetting("frameInterval", frameIntervalMs);
        putSetting("intervalItem", intervalItem);
        putSetting("maxDuration", maxDuration);
        putSetting("durationItem", durationItem);
        putSetting("delay", delayMs);
        putSetting("delayItem", delayItem);
        putSetting("playbackFps", playbackFps);
        putSetting("playbackItem", playbackItem);
        putSetting("videoItem", videoItem);
        putSetting("videoRotation", videoRotation);
        putSetting("screenLock", screenLock);
        putSetting("ledOn", ledOn);
        putSetting("soundOn", soundOn);
        putSetting("showInfo", showInfo);
        putSetting("perfOn", perfOn);
        putSetting("exposureLock", exposureLock);
        putSetting("whiteBalanceLock", whiteBalanceLock);
        // commit writes synchronously, so the values are stored before onPause returns.
        prefsEditor.commit();
    }

    // with clearPrefsOnPause the setting goes back to its default at the next start
    private void putSetting(String key, Object value) {
        // Ints go through the Integer cast, so only Boolean and Integer values may be passed.
        if (clearPrefsOnPause) {
            prefsEditor.remove(key);
        } else if (value instanceof Boolean) {
            prefsEditor.putBoolean(key, (Boolean) value);
        } else {
            prefsEditor.putInt(key, (Integer) value);
        }
    }

    /**
     * The free day counts only while FreeMark, a millisecond time, falls on today; with the
     * default 0 it never does, so FreeToday alone grants nothing.
     */
    boolean isPro() {
        return proStatus.isActivated()
                || (prefs.getBoolean("FreeToday", false) && DateUtils.isToday(prefs.getLong("FreeMark", 0)));
    }

    void applyWindowFlags() {
        // the screen stays on while recording, unless the light is wanted: it shows once the
        // screen sleeps
        if (recording && screenLock && !ledOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * With 1500 ms, 30 fps and a 60000 ms limit it reads "Interval 1.5 s | 30 fps | Limit 1 min 00
     * s".
     */
    void updateInfoText() {
        infoView.setText("Interval " + formatTime(frameIntervalMs) + " | " + playbackFps + " fps | "
                + (maxDuration > 0 ? "Limit " + formatTime(maxDuration) : "No limit"));
    }

    void showRecordingDuration() {
        // each frame of video takes one frame interval of recording
        if (maxDuration > 0) {
            // For a 10000 ms limit at 30 fps and a 1000 ms interval: 10 × 30 × 1000 = 300000 ms,
            // shown as "5 min 00 s"; the long cast on maxDuration keeps the product out of int
            // arithmetic.
            showToast("Recording time " + formatTime((long) maxDuration / 1000 * playbackFps * frameIntervalMs)
                    + " for " + formatTime(maxDuration) + " of video");
        } else {
            // Without a limit it reports one second of video instead: 30 fps × 500 ms gives "15 s"
            // of recording.
            showToast("1 s of video takes " + formatTime((long) playbackFps * frameIntervalMs) + " of recording");
        }
    }

    /**
     * Seconds are truncated in the hour and minute forms; below a minute tenths show only when ms
     * is not a whole second: 3725000 gives "1 h 02 min 05 s", 90000 gives "1 min 30 s", 2000 gives
     * "2 s" and 1500 gives "1.5 s".
     */
    static String formatTime(long ms) {
        long s = ms / 1000;
        if (s >= 3600) {
            return String.format(Locale.US, "%d h %02d min %02d s", s / 3600, s / 60 % 60, s % 60);
        } else if (s >= 60) {
            return String.format(Locale.US, "%d min %02d s", s / 60, s % 60);
        }
        return ms % 1000 == 0 ? s + " s" : String.format(Locale.US, "%.1f s", ms / 1000.0);
    }

    void showToast(String text) {
        showToast(this, text);
    }

    static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    void showError(String message) {
        new AlertDialog.Builder(this).setTitle("Error").setMessage(message).setPositiveButton("OK", null).show();
    }

    /**
     * Null or empty items, as a camera without the feature gives, become a toast instead of an
     * empty dialog; checked -1 preselects nothing.
     */
    private void showChoices(String title, CharSequence[] items, int checked, DialogInterface.OnClickListener listener) {
        if (items == null || items.length == 0) {
            showToast(title + " is not supported by this camera");
            return;
        }
        new AlertDialog.Builder(this).setTitle(title).setSingleChoiceItems(items, checked, listener).show();
    }

    /**
     * The neutral "Custom" button opens the matching picker dialog, whose neutral "Presets" button
     * from showCustom leads back, so the two dialogs alternate.
     */
    private void showPresets(String title, CharSequence[] items, int checked, DialogInterface.OnClickListener listener,
                             DialogInterface.OnClickListener custom) {
        new AlertDialog.Builder(this).setTitle(title).setSingleChoiceItems(items, checked, listener)
                .setNeutralButton("Custom", custom).show();
    }

    private void showCustom(String title, View view, DialogInterface.OnClickListener listener,
                            DialogInterface.OnClickListener presets) {
        new AlertDialog.Builder(this).setTitle(title).setView(view).setPositiveButton("OK", listener)
                .setNeutralButton("Presets", presets).setNegativeButton("Cancel", null).show();
    }

    // hours, minutes, seconds and, unless tenths < 0, tenths pickers
    private View pickerView(int hours, int minutes, int seconds, int tenths) {
        View view = getLayoutInflater().inflate(R.layout.dialog_time_picker, null);
        // Every picker starts at 0: hours run to 23, minutes and seconds to 59, tenths to 9; only
        // the tenths picker has no formatter.
        setUpPicker(view, R.id.hoursPicker, R.id.hoursLabel, R.id.hoursToggle, 23, hours, new TwoDigitFormatter(this));
        setUpPicker(view, R.id.minutesPicker, R.id.minutesLabel, R.id.minutesToggle, 59, minutes, new MinuteFormatter(this));
        setUpPicker(view, R.id.secondsPicker, R.id.secondsLabel, R.id.secondsToggle, 59, seconds, new SecondFormatter(this));
        setUpPicker(view, R.id.tenthsPicker, R.id.tenthsLabel, R.id.tenthsToggle, 9, tenths, null);
        // The tenths row is hidden for the dialogs that take only whole seconds.
        if (tenths < 0) {
            for (int id : new int[] {R.id.tenthsPicker, R.id.tenthsLabel, R.id.tenthsToggle}) {
                view.findViewById(id).setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * The toggle view gets a PickerToggleListener holding the picker and its label view.
     */
    private void setUpPicker(View view, int pickerId, int labelId, int toggleId, int max, int value,
                             NumberPicker.Formatter formatter) {
        NumberPicker picker = picker(view, pickerId);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setFormatter(formatter);
        view.findViewById(toggleId).setOnClickListener(
                new PickerToggleListener(this, picker, view.findViewById(labelId)));
    }

    private static NumberPicker picker(View view, int id) {
        return view.findViewById(id);
    }

    //----------------------------------------- Capture dialogs

    void showFrameIntervalDialog() {
        // Item 8, "Custom", is also the index setSpeed stores, so a calculated interval shows as
        // custom.
        CharSequence[] items = {"0.1 s", "0.5 s", "1 s", "5 s", "10 s", "15 s", "30 s", "1 min", "Custom"};
        showPresets("Frame interval", items, intervalItem, new IntervalChoiceListener(this),
                new IntervalTimeClickListener(this));
    }

    void showIntervalTimeDialog() {
        int seconds = frameIntervalMs / 1000;
        // Splits frameIntervalMs across the pickers: 65500 ms gives 0 h, 1 min, 5 s and 5 tenths;
        // anything below a tenth is dropped.
        View view = pickerView(seconds / 3600, seconds / 60 % 60, seconds % 60, frameIntervalMs % 1000 / 100);
        // RecordPickerListener receives the pickers in the order seconds, minutes, hours, tenths.
        showCustom("Custom frame interval", view, new RecordPickerListener(this, picker(view, R.id.secondsPicker),
                picker(view, R.id.minutesPicker), picker(view, R.id.hoursPicker), picker(view, R.id.tenthsPicker)),
                new ResetClickListener(this));
    }

    void showDurationDialog() {
        // Item 0, "Infinite", goes with maxDuration 0, which the info text shows as "No limit".
        CharSequence[] items = {"Infinite", "7 s", "10 s", "30 s", "1 min", "3 min", "5 min", "10 min", "30 min",
                "60 min", "Custom"};
        showPresets("Video duration limit", items, durationItem, new IntervalDialogListener(this),
                new OpenIntervalClickListener(this));
    }

    void showDurationHmsDialog() {
        int seconds = maxDuration / 1000;
        // No tenths here, so a duration from this dialog is in whole seconds.
        View view = pickerView(seconds / 3600, seconds / 60 % 60, seconds % 60, -1);
        showCustom("Custom video duration", view, new DurationPickerListener(this, picker(view, R.id.secondsPicker),
                picker(view, R.id.minutesPicker), picker(view, R.id.hoursPicker)), new DurationDialogClickListener(this));
    }

    void showSelfTimerDialog() {
        // Item 0, "Off", goes with delayMs 0, which beginRecording treats as starting at once.
        CharSequence[] items = {"Off", "1 s", "2 s", "10 s", "Custom"};
        showPresets("Self-timer", items, delayItem, new DelayChoiceListener(this), new DelayTimeClickListener(this));
    }

    void showDelayTimeDialog() {
        int seconds = delayMs / 1000;
        View view = pickerView(seconds / 3600, seconds / 60 % 60, seconds % 60, -1);
        showCustom("Custom self-timer", view, new SelfTimerListener(this, picker(view, R.id.secondsPicker),
                picker(view, R.id.minutesPicker), picker(view, R.id.hoursPicker)), new SelfTimerClickListener(this));
    }

    // speed calculator, first step: how long to record; item is the recording item to check
    void showRecordLimitDialog(int seconds, int item) {
        CharSequence[] items = {"1 min", "5 min", "10 min", "30 min", "1 hour", "2 hours", "6 hours", "12 hours",
                "1 day", "3 days"};
        // The row given as item is preselected; IntervalMinutesListener goes on from the pick.
        showChoices("How long will you record?", items, item, new IntervalMinutesListener(this));
    }

    // second step: how long the video of that recording is
    void showCaptureDurationDialog(int seconds, int item) {
        CharSequence[] items = {"3 s", "7 s", "10 s", "30 s", "1 min", "3 min", "5 min", "10 min", "30 min", "60 min"};
        // The title shows the recording time, 3600 s as "1 h 00 min 00 s"; no length is
        // preselected, and OK and Back receive the recording seconds and item.
        new AlertDialog.Builder(this).setTitle("Video length for " + formatTime(seconds * 1000L) + " of recording")
                .setSingleChoiceItems(items, -1, new IntervalChoiceListener2(this, seconds))
                .setPositiveButton("OK", new DurationCheckListener(this, seconds, item))
                .setNeutralButton("Back", new ConfirmFocusListener(this, seconds, item))
                .setNegativeButton("Reset", new ApplyIntervalListener(this)).show();
    }

    // the frame interval that makes a recording of that many seconds fill limitValue s of video
    void setSpeed(int recordingSeconds) {
        // Integer math with the 1000 multiplication first: 3600 s of recording for 30 s of video
        // at 30 fps gives 3600000 / 900 = 4000 ms.
        frameIntervalMs = recordingSeconds * 1000 / (limitValue * playbackFps);
        // Item 8 is "Custom" in the frame interval presets.
        intervalItem = 8;
        updateInfoText();
        showRecordingDuration();
    }

    //----------------------------------------- Camera

    private void openCamera() {
        // cameraId follows nextCamera at every open.
        cameraId = nextCamera;
        try {
            // Camera.open throws when the camera is missing or in use; camera then stays null and
            // the rest of the setup is skipped.
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            showToast("Camera not available");
            return;
        }
        camera.setErrorCallback(new CameraErrorCallback(this));
        cameraParams = camera.getParameters();
        List<String> flashModes = cameraParams.getSupportedFlashModes();
        // The flash button shows only when torch mode, the light that stays on during video, is
        // supported.
        flashButton.setVisibility(flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)
                ? View.VISIBLE : View.GONE);
        // the chosen time-lapse quality, else the high one
        profile = null;
        // Tries videoItem, then 0: with videoItem 2 (1080p) unsupported it falls back to item 0
        // and stores it; if neither exists profile stays null.
        for (int item : new int[] {videoItem, 0}) {
            if (profile == null && CamcorderProfile.hasProfile(cameraId, QUALITIES[item])) {
                videoItem = item;
                profile = CamcorderProfile.get(cameraId, QUALITIES[item]);
            }
        }
        // playbackItem 0 means the quality's own frame rate, so playbackFps follows the profile.
        if (profile != null && playbackItem == 0) {
            playbackFps = profile.videoFrameRate;
        }
        // The recording hint goes on only when the setting and the pro status are both on.
        cameraParams.setRecordingHint(perfOn && isPro());
        // Old preview views are removed first, so a reopened camera gets one fresh preview
        // surface.
        cameraPreviewFrame.removeAllViews();
        cameraPreviewFrame.addView(new PreviewSurfaceCallback(this, camera));
        applyPreviewSize();
        updateInfoText();
    }

    /**
     * Does nothing when no camera is open, so onPause, onDestroy and restartCamera may all call
     * it.
     */
    void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Order matters: the recording stops, then the recorder is released and the camera relocked,
     * and only then is the camera itself released.
     */
    void restartCamera() {
        if (recording) {
            stopRecording();
        }
        releaseRecorder();
        releaseCamera();
        openCamera();
        showToast("Camera restarted");
    }

    /**
     * On refusal cameraParams is reloaded from the camera, so later changes start from the values
     * the camera holds and not from the rejected ones.
     */
    void applyParameters() {
        if (camera == null) {
            return;
        }
        try {
            camera.setParameters(cameraParams);
        } catch (RuntimeException e) {
            showToast("The camera refused this setting");
            cameraParams = camera.getParameters();
        }
    }

    // the largest preview size not larger than the video, of the video's shape where there is one
    void applyPreviewSize() {
        // During recording the preview size is left alone, since changing it needs the preview
        // stopped.
        if (camera == null || recording) {
            return;
        }
        // The list is copied into a new ArrayList before sorting, so the parameters' own list is
        // not reordered.
        List<Camera.Size> sizes = new ArrayList<Camera.Size>(cameraParams.getSupportedPreviewSizes());
        Collections.sort(sizes, new CameraSizeComparator(this));
        previewSize = sizes.get(0);
        // The loop breaks at the first size whose area exceeds the video's, so it needs small
        // sizes first. Once a video-shaped size is kept only video-shaped sizes replace it: for
        // 1920x1080 video, 640x480 gives way to 1280x720, 1440x1080 is skipped, 1920x1080 is kept
        // and 2560x1440 ends the loop.
        for (Camera.Size size : sizes) {
            if (profile != null && size.width * size.height > profile.videoFrameWidth * profile.videoFrameHeight) {
                break;
            }
            if (sameShape(size) || !sameShape(previewSize)) {
                previewSize = size;
            }
        }
        // The preview size may change only while the preview is stopped, so it is stopped, set and
        // restarted.
        camera.stopPreview();
        cameraParams.setPreviewSize(previewSize.width, previewSize.height);
        applyParameters();
        camera.startPreview();
        // The layout is fitted after the current layout pass, through PreviewLayoutRunnable.
        rootView.post(new PreviewLayoutRunnable(this));
    }

    /**
     * Cross-multiplies instead of dividing, so 1280x720 matches 1920x1080 exactly: 1280 × 1080 =
     * 720 × 1920; without a profile every size counts.
     */
    private boolean sameShape(Camera.Size size) {
        return profile == null || size.width * profile.videoFrameHeight == size.height * profile.videoFrameWidth;
    }

    /**
     * focusing goes true before the call; if autoFocus throws it goes back to false and the hint
     * is hidden again.
     */
    void triggerAutoFocus() {
        focusing = true;
        focusHint.post(new ShowOverlayRunnable(this));
        try {
            camera.autoFocus(new AutoFocusCallbackListener(this));
        } catch (RuntimeException e) {
            focusing = false;
            focusHint.post(hideFocusHint);
        }
    }

    /**
     * Keeps null for an unsupported feature, which showChoices turns into a toast.
     */
    private static CharSequence[] items(List<String> values) {
        return values == null ? null : values.toArray(new CharSequence[0]);
    }

    void showFocusDialog() {
        List<String> values = cameraParams.getSupportedFocusModes();
        // indexOf gives -1 when the current mode is not in the list, so nothing is preselected.
        focusModeIndex = values == null ? -1 : values.indexOf(cameraParams.getFocusMode());
        CharSequence[] items = items(values);
        showChoices("Focus mode", items, focusModeIndex, new FocusModeChoiceListener(this, items));
    }

    void showEffectDialog() {
        List<String> values = cameraParams.getSupportedColorEffects();
        effectIndex = values == null ? -1 : values.indexOf(cameraParams.getColorEffect());
        CharSequence[] items = items(values);
        showChoices("Color effect", items, effectIndex, new ColorEffectChoiceListener(this, items));
    }

    void showWhiteBalanceDialog() {
        List<String> values = cameraParams.getSupportedWhiteBalance();
        whiteBalanceIndex = values == null ? -1 : values.indexOf(cameraParams.getWhiteBalance());
        CharSequence[] items = items(values);
        showChoices("White balance", items, whiteBalanceIndex, new WhiteBalanceChoiceListener(this, items));
    }

    // five steps from the brightest to the darkest, as ExposureChoiceListener applies them
    void showExposureDialog() {
        int max = cameraParams.getMaxExposureCompensation();
        int min = cameraParams.getMinExposureCompensation();
        // Halves use integer division; with max 12, min -12 and a step of 1/6 the items read +2.0,
        // +1.0, +0.0, -1.0, -2.0 EV.
        int[] values = {max, max / 2, 0, min / 2, min};
        CharSequence[] items = new CharSequence[values.length];
        for (int i = 0; i < values.length; i++) {
            items[i] = String.format(Locale.US, "%+.1f EV", values[i] * cameraParams.getExposureCompensationStep());
        }
        // When max equals min the camera has no compensation, and the null items turn the dialog
        // into a toast.
        showChoices("Exposure", max == min ? null : items, exposureItem, new ExposureChoiceListener(this));
    }

    // the zoom ratio of a zoom index
    float zoomValue(int index) {
        // Zoom ratios are in hundredths, so 150 becomes 1.5.
        return cameraParams.getZoomRatios().get(index) / 100f;
    }

    void showZoomDialog() {
        if (!cameraParams.isZoomSupported()) {
            showToast("Zoom is not supported by this camera");
            zoomDialogOpen = false;
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_zoom, null);
        TextView label = view.findViewById(R.id.zoomLabel);
        DiscreteSeekBar bar = view.findViewById(R.id.zoomBar);
        // %5.1f pads to five characters, so a ratio of 1.5 reads "  1.5x".
        label.setText(String.format("%5.1f", zoomValue(cameraParams.getZoom())) + "x");
        // The bar runs over zoom indexes from 0 to getMaxZoom, not over ratios;
        // ZoomSeekBarListener updates the label.
        bar.setMax(cameraParams.getMaxZoom());
        bar.setProgress(cameraParams.getZoom());
        bar.setOnProgressChangeListener(new ZoomSeekBarListener(this, label));
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("Zoom").setView(view)
                .setPositiveButton("OK", null).create();
        // taps on the preview wait a moment after the dialog, so the closing tap does not focus
        dialog.setOnDismissListener(closed -> {
            // A new Timer for each dismissal, handed to ResetFlagTask as well.
            Timer timer = new Timer();
            timer.schedule(new ResetFlagTask(this, timer), 500);
        });
        dialog.show();
    }

    void switchCamera() {
        int count = Camera.getNumberOfCameras();
        // With fewer than two cameras there is nothing to switch to.
        if (count < 2) {
            showToast("This device has one camera");
            return;
        }
        // list position N is camera N
        CharSequence[] items = new CharSequence[count];
        for (int i = 0; i < count; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            items[i] = (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "Front camera " : "Back camera ") + i;
        }
        // cameraId preselects the camera in use; RecreateChoiceListener takes the pick.
        showChoices("Camera", items, cameraId, new RecreateChoiceListener(this));
    }

    void showResolutionDialog() {
        CharSequence[] items = {"High", "Low", "1080p", "720p", "480p"};
        // The items line up with QUALITIES, so a picked index is a videoItem.
        showChoices("Video quality", items, videoItem, new ProfileSelectionClickListener(this, items));
    }

    void showFpsDialog() {
        // Without a profile there is no own frame rate to offer.
        if (profile == null) {
            showToast("Timelapse profile not supported on this device");
            return;
        }
        // Item 0 names the profile's own rate, matching openCamera's use of playbackItem 0.
        CharSequence[] items = {"Video quality's own (" + profile.videoFrameRate + " fps)", "24 fps", "25 fps", "30 fps"};
        showChoices("Video frame rate", items, playbackItem, new VideoQualityChoiceListener(this));
    }

    // the same turn of the phone rotates a front camera's video the other way
    void showRotationDialog() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        boolean front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        // For a front camera odd items swap: 90 gives item 3 and 270 gives item 1; each camera
        // facing gets its own listener for the pick.
        int item = videoRotation / 90;
        if (front && item % 2 == 1) {
            item = 4 - item;
        }
        CharSequence[] items = {"Landscape", "Portrait", "Landscape, upside down", "Portrait, upside down"};
        showChoices("Video orientation", items, item,
                front ? new OrientationDialogListener(this) : new OrientationDialogListener2(this));
    }

    //----------------------------------------- Recording

    File videosFolder() {
        // Movies/TimeLapse on shared storage; recording, the latest-video lookup and the
        // delete-all action all use this folder.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "TimeLapse");
    }

    /**
     * Returns false without a camera or when any step throws; mediaRecorder is set before the try,
     * so releaseRecorder can still reset it and relock the camera.
     */
    boolean prepareRecorder() {
        if (camera == null) {
            return false;
        }
        File folder = videosFolder();
        // mkdirs does nothing when the folder already exists.
        folder.mkdirs();
        videoFile = new File(folder, "TimeLapse_"
                + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4");
        mediaRecorder = new MediaRecorder();
        try {
            // The camera must be unlocked before MediaRecorder.setCamera can use it;
            // releaseRecorder locks it again.
            camera.unlock();
            mediaRecorder.setCamera(camera);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            // setProfile sets format, encoders and frame size, so it comes after the video source
            // and before the time-lapse rate overrides.
            mediaRecorder.setProfile(profile);
            // Capture rate in frames per second: a 5000 ms interval gives 0.2, and with
            // setVideoFrameRate at 30 fps one second of video holds 150 s of recording.
            mediaRecorder.setCaptureRate(1000.0 / frameIntervalMs);
            mediaRecorder.setVideoFrameRate(playbackFps);
            mediaRecorder.setOrientationHint(videoRotation);
            // A maxDuration of 0 sets no limit.
            mediaRecorder.setMaxDuration(maxDuration);
            mediaRecorder.setOutputFile(videoFile.getPath());
            mediaRecorder.setOnErrorListener(new RecorderErrorListener(this));
            mediaRecorder.prepare();
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    void beginRecording() {
        // With a self-timer StopTimerTask runs on delayTimer's own thread after delayMs; otherwise
        // recording starts at once.
        if (delayMs > 0) {
            delayTimer = new Timer();
            delayTimer.schedule(new StopTimerTask(this), delayMs);
            showToast("Recording starts in " + formatTime(delayMs));
        } else {
            startRecording();
        }
    }

    void startRecording() {
        // the self-timer ends on its timer's thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(this::startRecording);
            return;
        }
        // Nothing happens without a prepared recorder.
        if (mediaRecorder == null) {
            return;
        }
        try {
            mediaRecorder.start();
        } catch (RuntimeException e) {
            showToast("Could not start recording");
            releaseRecorder();
            return;
        }
        // recording is set only after start succeeds, since stopRecording assumes a started
        // recorder.
        recording = true;
        recordButton.setImageResource(R.drawable.ic_record_stop);
        videoTimeMs = 0;
        // One video frame in integer milliseconds: 1000 / 30 = 33.
        frameDelayMs = 1000 / playbackFps;
        progressBar.setProgress(0);
        // Progress counts video frames: a 10000 ms limit at 30 fps gives 300; with no limit the
        // maximum is 0.
        progressBar.setMax(maxDuration / 1000 * playbackFps);
        if (showInfo) {
            infoView.setVisibility(View.VISIBLE);
        }
        captureTimer = new Timer();
        // SoundTimerTask runs at once and then every frame interval, in step with the capture
        // rate.
        captureTimer.schedule(new SoundTimerTask(this), 0, frameIntervalMs);
        // Called after recording is true, since setCameraLocks locks only while recording.
        setCameraLocks();
        showRecordingNotification();
        applyWindowFlags();
        actionSound.play(MediaActionSound.START_VIDEO_RECORDING);
    }

    // exposure and white balance locks hold while recording, for the pro version
    private void setCameraLocks() {
        // The same method unlocks: stopRecording calls it after recording goes false, which clears
        // both locks.
        boolean pro = isPro();
        if (cameraParams.isAutoExposureLockSupported()) {
            cameraParams.setAutoExposureLock(recording && pro && exposureLock);
        }
        if (cameraParams.isAutoWhiteBalanceLockSupported()) {
            cameraParams.setAutoWhiteBalanceLock(recording && pro && whiteBalanceLock);
        }
        applyParameters();
    }

    private void showRecordingNotification() {
        // Two channel ids because a created channel keeps its light setting; switching ledOn
        // switches channels instead of editing one.
        String channel = ledOn ? "recording_light" : "recording";
        Notification.Builder builder;
        // Channels exist from Android 8.0; older versions take the light from setLights below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channel, "Recording",
                    NotificationManager.IMPORTANCE_LOW);
            notificationChannel.enableLights(ledOn);
            notificationChannel.setLightColor(Color.RED);
            notificationManager.createNotificationChannel(notificationChannel);
            builder = new Notification.Builder(this, channel);
        } else {
            builder = new Notification.Builder(this);
        }
        // Tapping the notification brings back this activity; the PendingIntent carries an
        // explicit mutability flag, FLAG_IMMUTABLE.
        builder.setSmallIcon(R.drawable.ic_record_start).setContentTitle("Time lapse recording")
                .setContentText("A frame every " + formatTime(frameIntervalMs)).setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class),
                        PendingIntent.FLAG_IMMUTABLE));
        if (ledOn) {
            // The light blinks red, 500 ms on and 1500 ms off.
            builder.setLights(Color.RED, 500, 1500);
        }
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    // the record button takes no tap until the stopTimer ends: a few frames into a recording
    void scheduleStopRecording() {
        pendingStop = true;
        recordButton.setClickable(false);
        // While recording or with a self-timer set, the wait is the self-timer plus three frame
        // intervals, 2000 + 3 × 1000 = 5000 ms for a 2 s timer and 1 s interval; otherwise one
        // second.
        long delay = recording || delayTimer != null ? delayMs + 3L * frameIntervalMs : 1000;
        stopTimer = new Timer();
        stopTimer.schedule(new ResetTimerTask(this), delay);
    }

    void stopRecording() {
        // Needs captureTimer, mediaRecorder and videoFile from a started recording; onBackPressed,
        // onDestroy and restartCamera call it only while recording.
        captureTimer.cancel();
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // no frame was recorded, so there is no video
            videoFile.delete();
        }
        // The recorder is released before the locks are cleared, so setCameraLocks sends
        // parameters to a relocked camera.
        releaseRecorder();
        recording = false;
        setCameraLocks();
        notificationManager.cancel(NOTIFICATION_ID);
        recordButton.setImageResource(R.drawable.ic_record_start);
        infoView.setVisibility(View.GONE);
        applyWindowFlags();
        actionSound.play(MediaActionSound.STOP_VIDEO_RECORDING);
        // The media scan adds the new file to the media store, which the play and delete pickers
        // query.
        MediaScannerConnection.scanFile(this, new String[] {videoFile.getPath()}, null, null);
        showToast("Video saved: " + videoFile.getName());
    }

    void releaseRecorder() {
        if (mediaRecorder != null) {
            // reset comes before release; the camera is relocked only when a recorder existed,
            // since prepareRecorder unlocked it.
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            if (camera != null) {
                camera.lock();
            }
        }
    }

    //----------------------------------------- Settings dialog

    void showSettingsDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_settings, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("Settings").setView(view)
                .setPositiveButton("OK", null).create();
        // The pro status is read once, when the dialog opens.
        boolean pro = isPro();
        setUpBox(view, R.id.screenLockBox, screenLock, new AutoCheckChangeListener(this));
        setUpBox(view, R.id.ledBox, ledOn, new NotificationLightToggleListener(this));
        setUpBox(view, R.id.soundBox, soundOn, new ShutterSoundToggleListener(this));
        setUpBox(view, R.id.infoBox, showInfo, new SleepModeToggleListener(this));
        // pro-only boxes offer the purchase until the pro version or today's trial is on
        setUpBox(view, R.id.recordingHintBox, perfOn,
                pro ? new RecordingHintToggleListener(this) : new DismissOnCheckListener(this, dialog));
        setUpBox(view, R.id.exposureLockBox, exposureLock,
                pro ? new FlagToggleListener(this) : new DismissCheckListener(this, dialog));
        setUpBox(view, R.id.whiteBalanceLockBox, whiteBalanceLock,
                pro ? new ToggleCheckChangeListener(this) : new DismissCheckChangeListener(this, dialog));
        // The reset and help listeners get the dialog so they can close it.
        view.findViewById(R.id.resetButton).setOnClickListener(new SettingsDialogDismissListener(this, dialog));
        view.findViewById(R.id.helpButton).setOnClickListener(new CaptureDialogDismissListener(this, dialog));
        dialog.show();
    }

    /**
     * The box is checked before the listener is attached, so filling it in does not fire the
     * listener.
     */
    private static void setUpBox(View view, int id, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        CompoundButton box = view.findViewById(id);
        box.setChecked(checked);
        box.setOnCheckedChangeListener(listener);
    }

    void showResetDialog() {
        // recreate runs onPause, where clearPrefsOnPause makes saveSettings remove every key; the
        // new instance then reads only defaults.
        new AlertDialog.Builder(this).setMessage("Put every setting back to its default?")
                .setPositiveButton("Reset", (dialog, which) -> {
                    clearPrefsOnPause = true;
                    recreate();
                })
                .setNegativeButton("Cancel", null).show();
    }

    void showHelpDialog() {
        new AlertDialog.Builder(this).setTitle("Help").setMessage("Tap the preview to focus, touch it with two "
                + "fingers to zoom.\nInterval: the time between two frames.\nDuration: the length of the video; "
                + "recording stops there.\nCalculator: the interval that turns a recording time into a video "
                + "length.\nTimer: a delay before recording starts.\nVideos are saved in Movies/TimeLapse.")
                .setPositiveButton("OK", null).show();
    }

    //----------------------------------------- Videos

    void showGalleryDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_gallery, null);
        view.findViewById(R.id.playLatestButton).setOnClickListener(new FirstActionClickListener(this));
        view.findViewById(R.id.deleteLatestButton).setOnClickListener(new SecondActionClickListener(this));
        view.findViewById(R.id.pickVideoButton).setOnClickListener(new ThirdActionClickListener(this));
        view.findViewById(R.id.deleteAllButton).setOnClickListener(new XActionClickListener(this));
        new AlertDialog.Builder(this).setTitle("TimeLapse videos").setView(view).setNegativeButton("Close", null).show();
    }

    /**
     * Newest by lastModified; folders are skipped, ties keep the first one listed, and a missing
     * or empty folder gives null.
     */
    File getLatestVideo() {
        File latest = null;
        File[] files = videosFolder().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && (latest == null || file.lastModified() > latest.lastModified())) {
                    latest = file;
                }
            }
        }
        return latest;
    }

    void openLatestVideo() {
        File video = getLatestVideo();
        // Null, from an empty or missing folder, becomes a toast.
        if (video == null) {
            showToast("No file found");
        } else {
            playVideo(Uri.fromFile(video));
        }
    }

    private void playVideo(Uri uri) {
        startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*"));
    }

    void confirmDeleteRecent() {
        new AlertDialog.Builder(this).setMessage("Delete the latest video, or choose one?")
                .setPositiveButton("Delete latest", new ExportFileClickListener(this))
                .setNeutralButton("Choose", new ConfirmCancelClickListener(this))
                .setNegativeButton("Cancel", null).show();
    }

    void deleteVideo(File video) {
        // File.delete returns false instead of throwing, and the toast reports either outcome.
        showToast(video.delete() ? "Deleted " + video.getName() : "Could not delete " + video.getName());
    }

    void pickVideoToDelete() {
        // Both pickers query the media store; onActivityResult tells them apart by request code.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI),
                REQUEST_DELETE_VIDEO);
    }

    void pickVideo() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI),
                REQUEST_PLAY_VIDEO);
    }

    // the file behind a picked uri: a file uri, or a media store entry
    private File fileOf(Uri uri) {
        // When the content query gives no cursor or no row, the uri's own path is used.
        String path = uri.getPath();
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = getContentResolver().query(uri, new String[] {MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
        }
        return new File(path);
    }

    void confirmDeleteAll() {
        new AlertDialog.Builder(this).setMessage("Delete all TimeLapse videos?")
                .setPositiveButton("Delete all", new DeleteVideosClickListener(this))
                .setNegativeButton("Cancel", null).show();
    }

    boolean deleteAllVideos() {
        // True when at least one file went; the && skips delete for folders, and |= keeps an
        // earlier true.
        boolean deleted = false;
        File[] files = videosFolder().listFiles();
        if (files != null) {
            for (File file : files) {
                deleted |= file.isFile() && file.delete();
            }
        }
        return deleted;
    }

    //----------------------------------------- More

    void showMoreDialog() {
        new AlertDialog.Builder(this).setTitle("More")
                .setPositiveButton("Send feedback", new SendEmailClickListener(this))
                .setNeutralButton("Check device", new DeviceBugClickListener(this))
                .setNegativeButton("Restart camera", new RestartCameraClickListener(this)).show();
    }

    void sendEmail() {
        // A mailto uri with no address leaves the recipient open; the body carries the device
        // maker, model and Android release.
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, "Time Lapse Camera")
                .putExtra(Intent.EXTRA_TEXT, "\n\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL
                        + ", Android " + Build.VERSION.RELEASE);
        startActivity(Intent.createChooser(email, "Send email"));
    }

    void checkDeviceBug() {
        // The verdict comes only from ActivationManager.isBrokenDevice; the message names the
        // model and Android release.
        String device = Build.MODEL + ", Android " + Build.VERSION.RELEASE;
        new AlertDialog.Builder(this).setTitle("Device check").setMessage(ActivationManager.isBrokenDevice()
                ? "This device (" + device + ") has a known camera bug: its time-lapse videos may not record correctly."
                : "No known camera bug on this device (" + device + "): time-lapse recording should work.")
                .setPositiveButton("OK", null).show();
    }

    //----------------------------------------- Pro version and ads

    void showProDialog() {
        // Only the paid activation hides the offer; a free day does not.
        if (proStatus.isActivated()) {
            showToast("The pro version is active");
            return;
        }
        new AlertDialog.Builder(this).setTitle("Pro version")
                .setMessage("Unlock the recording hint, exposure lock and white balance lock, or try them free today.")
                .setPositiveButton("Buy", new PurchaseClickListener(this))
                .setNeutralButton("Free today", new FreeTrialDialogListener(this))
                .setNegativeButton("Later", new NoOpClickListener(this)).show();
    }

    void startPurchase() {
        // No purchase starts after onDestroy has released billingHelper.
        if (billingHelper != null) {
            billingHelper.a(this, PRO_SKU, REQUEST_PURCHASE, new PurchaseListener(this), PAYLOAD);
        }
    }

    boolean verifyDeveloperPayload(m purchase) {
        // The value from purchase.c() must be the payload sent by startPurchase.
        return PAYLOAD.equals(purchase.c());
    }

    boolean isPurchaseValid(m purchase) {
        // Both the item from purchase.b() and the payload must match.
        return PRO_SKU.equals(purchase.b()) && verifyDeveloperPayload(purchase);
    }

    void complain(String message) {
        // "Try again" goes to PurchaseClickListener2; "OK" just closes.
        new AlertDialog.Builder(this).setTitle("Pro version").setMessage(message)
                .setPositiveButton("Try again", new PurchaseClickListener2(this))
                .setNegativeButton("OK", null).show();
    }

    // the banner, unless the pro version is on or the ad config ("activebanner") turns it off
    void showBannerAd() {
        // Old banners are cleared first, so repeated calls keep at most one.
        adContainer.removeAllViews();
        if (proStatus.isActivated() || adConfig.activeBanner == 0) {
            adContainer.setVisibility(View.GONE);
            return;
        }
        AdView banner = new AdView(this);
        banner.setAdListener(new FacebookAdListener(this));
        adContainer.addView(banner);
        adContainer.setVisibility(View.VISIBLE);
        banner.loadAd();
    }

    // an interstitial from the launch that the ad config ("countstart") names, unless pro
    void maybeShowAd() {
        // With countStart 3, launches 1 and 2 show nothing; from the third on, each call makes and
        // loads a new interstitial.
        if (!proStatus.isActivated() && launchCount >= adConfig.countStart) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdListener(new AdLoadedListener(this));
            interstitialAd.loadAd();
        }
    }

    void showInterstitialAd() {
        // Shows only once loaded; before that, or if maybeShowAd made none, nothing happens.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
