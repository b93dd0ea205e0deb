/*
 * Tests for the pro upgrade and what it gates: the ad banner, the pro-only exposure lock, the
 * one-day trial, remote ad settings and the rating prompt. A purchase is an activity started for
 * result with d.ACTION_PURCHASE; the test plays the other side by feeding back a result whose sku
 * and payload it picks. Pro status is read from proStatus.isActivated and the ad container's
 * visibility. The trial is measured from the FreeMark preference, and ad settings come from a
 * local HTTP server read on a worker thread.
 */
package camera.time.frame.lapse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;

import com.facebook.ads.AdView;
import com.google.android.a.d;
import com.google.android.a.m;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProTest {

    // Buy in the pro dialog; the store's answer is the test's own
    private static Intent buy(MainActivity activity) {
        activity.findViewById(R.id.proButton).performClick();
        Device.press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        // The request's sku and payload extras are what a valid answer has to echo.
        Intent store = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(d.ACTION_PURCHASE, store.getAction());
        return store;
    }

    private static boolean exposureBoxAllowed(MainActivity activity) {
        activity.findViewById(R.id.settingsButton).performClick();
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(settings).getView().findViewById(R.id.exposureLockBox).performClick();
        // A refused box dismisses the settings dialog, so a still-open dialog means the box was
        // allowed.
        return !shadowOf(settings).hasBeenDismissed();
    }

    @Test
    public void inventoryDecidesTheProStatusAndTheBanner() {
        MainActivity activity = Device.start();
        assertFalse(activity.proStatus.isActivated());
        assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
        // A fresh start has nothing under PRO_SKU, so the banner shows with an ad view as its
        // first child.
        assertTrue(activity.adContainer.getChildAt(0) instanceof AdView);

        // Built with Robolectric directly rather than Device.start, which would clear d.owned; an
        // entry whose payload isn't PAYLOAD leaves pro off, while one carrying PAYLOAD turns it on
        // and hides the banner.
        d.owned.put(MainActivity.PRO_SKU, new m(MainActivity.PRO_SKU, "other"));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(activity.proStatus.isActivated());
        d.owned.put(MainActivity.PRO_SKU, new m(MainActivity.PRO_SKU, MainActivity.PAYLOAD));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.proStatus.isActivated());
        assertEquals(View.GONE, activity.adContainer.getVisibility());
    }

    @Test
    public void refusedOrForgedPurchasesComplain() {
        MainActivity activity = Device.start();
        // Cancelling with no data yields the complaint; its OK button starts the purchase again.
        shadowOf(activity).receiveResult(buy(activity), Activity.RESULT_CANCELED, null);
        AlertDialog complaint = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error purchasing: User canceled (response: 1)", shadowOf(complaint).getMessage());
        Device.press(complaint, AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A payload differing from the one sent fails verification and keeps pro off.
        shadowOf(activity).receiveResult(store, Activity.RESULT_OK,
                new Intent().putExtra("sku", MainActivity.PRO_SKU).putExtra("payload", "forged"));
        assertEquals("Error purchasing. Authenticity verification failed.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(activity.proStatus.isActivated());
    }

    @Test
    public void aBoughtUpgradeActivatesAndHidesTheBanner() {
        MainActivity activity = Device.start();
        Intent store = buy(activity);
        // Echoing both extras unchanged activates pro.
        shadowOf(activity).receiveResult(store, Activity.RESULT_OK, new Intent()
                .putExtra("sku", store.getStringExtra("sku")).putExtra("payload", store.getStringExtra("payload")));
        assertTrue(activity.proStatus.isActivated());
        assertEquals(View.GONE, activity.adContainer.getVisibility());
        assertTrue(exposureBoxAllowed(activity));
    }

    @Test
    public void proOnlyBoxOffersThePurchaseOutsideTheTrialDay() {
        MainActivity activity = Device.start();
        // Outside the trial the box is refused and a purchase starts at once; the lock stays off.
        assertFalse(exposureBoxAllowed(activity));
        assertEquals(d.ACTION_PURCHASE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertFalse(activity.exposureLock);

        activity.findViewById(R.id.proButton).performClick();
        // The neutral button starts the trial, after which the box is allowed and sets
        // exposureLock.
        Device.press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
        assertTrue(exposureBoxAllowed(activity));
        assertTrue(activity.exposureLock);

        // Moving the mark 86400000 ms, one day, into the past ends the trial; commit writes it at
        // once.
        activity.prefsEditor.putLong("FreeMark", System.currentTimeMillis() - 86400000L).commit();
        assertFalse(exposureBoxAllowed(activity));
    }

    @Test
    public void trialShowsAnInterstitialFromTheConfiguredLaunch() {
        MainActivity activity = Device.start();
        activity.findViewById(R.id.proButton).performClick();
        Device.press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
        // With the default countStart of 2, starting the trial on the first launch shows no
        // interstitial; at 1 it shows one, whose message is "Ad".
        assertEquals(2, activity.adConfig.countStart);
        assertFalse("Ad".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        activity.adConfig.countStart = 1;
        activity.findViewById(R.id.proButton).performClick();
        Device.press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
        assertEquals("Ad", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    // off the UI thread, as the app runs it
    private static void load(AdConfigLoader loader) throws InterruptedException {
        Thread thread = new Thread(loader);
        thread.start();
        // join waits for the loader to finish; idle then runs what it posted to the main thread.
        thread.join();
        Device.idle();
    }

    @Test
    public void adConfigComesFromTheServerAndAMalformedOneChangesNothing() throws Exception {
        MainActivity activity = Device.start();
        // Port 0 lets the system pick a free port, read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String tags = "";
            // Each tag holds its own index, so facebook1 is 5 and google1 is 6.
            String[] names = {"active0", "facebook0", "google0", "unity0", "active1", "facebook1", "google1", "unity1"};
            for (int i = 0; i < names.length; i++) {
                tags += "<" + names[i] + ">" + i + "</" + names[i] + ">";
            }
            // A non-numeric countstart for /bad.xml, and 4 for any other path.
            String count = exchange.getRequestURI().getPath().equals("/bad.xml") ? "two" : "4";
            byte[] body = ("<config><Ads><countstart>" + count + "</countstart>" + tags
                    + "<activebanner>0</activebanner></Ads></config>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            load(new AdConfigLoader(activity, address + "/bad.xml"));
            // The bad file changes nothing: countStart stays 2 and the banner stays visible.
            assertEquals(2, activity.adConfig.countStart);
            assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
            load(new AdConfigLoader(activity, address + "/ads.xml"));
        } finally {
            // Stopped in finally so a failing load still frees the port.
            server.stop(0);
        }
        // After the good file countStart is 4, one load is counted, and with activebanner 0 the
        // container is gone.
        assertEquals(4, activity.adConfig.countStart);
        assertEquals(0, activity.adConfig.activeBanner);
        assertEquals(1, activity.adConfig.loaded);
        assertEquals(View.GONE, activity.adContainer.getVisibility());
        // each value is kept under its own tag
        activity.prefsEditor.commit();
        SharedPreferences prefs = activity.getSharedPreferences("TimeLapse", Activity.MODE_PRIVATE);
        assertEquals(5, prefs.getInt("facebook1", -1));
        assertEquals(6, prefs.getInt("google1", -1));
    }

    // the prompt shows 400 ms into the third launch
    private static RatingBar thirdLaunchPrompt() {
        Device.start();
        Device.start();
        Device.start();
        // idleFor moves the looper clock forward and runs what falls due, unlike idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        return (RatingBar) prompt.findViewById(R.id.ratingBar);
    }

    @Test
    public void aHighRatingOpensTheStoreAndEndsThePrompt() {
        thirdLaunchPrompt().setRating(5);
        // A rating of 5 starts a view intent for the app's store page and closes the prompt.
        Intent store = shadowOf(Device.controller.get()).getNextStartedActivity();
        assertEquals("market://details?id=camera.time.frame.lapse", store.getDataString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Clearing the recorded dialogs means a null below shows the fourth launch opened no
        // prompt.
        ShadowDialog.reset();
        Device.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aLowRatingThanksTheUser() {
        thirdLaunchPrompt().setRating(2);
        assertEquals("Thank you for your rating!", ShadowToast.getTextOfLatestToast());
        // A low rating starts no activity.
        assertEquals(null, shadowOf(Device.controller.get()).getNextStartedActivity());
    }
}
