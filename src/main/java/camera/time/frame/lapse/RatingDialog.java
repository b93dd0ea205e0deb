/*
 * Builds a rating dialog once at construction and decides when to show it. countLaunch counts
 * calls in a preferences file named after the package. Once that count reaches the threshold, it
 * shows the dialog after 400 ms through a Handler. RatingChangeListener then records the score and
 * closes the dialog.
 */
package camera.time.frame.lapse;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;

public class RatingDialog {

    Context context;
    Dialog dialog;
    SharedPreferences.Editor editor;
    private Handler handler;
    private SharedPreferences prefs;

    public RatingDialog(Context c) {
        this.context = c;
        initDialog();
    }

    private void initDialog() {

        View rateDialog = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_rating, null);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rateDialog);
        dialog.setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside tap closes it, so the dialog stays until a rating is
        // given or dismissDialog is called.
        dialog.setCancelable(false);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Posts run on the constructing thread's Looper, which that thread must have.
        handler = new Handler();
        // This file is separate from the package-named one below and receives the rate score
        // through editor.
        prefs = context.getSharedPreferences("TimeLapse", Context.MODE_PRIVATE);
        editor = prefs.edit();
        RatingBar bar = rateDialog.findViewById(R.id.ratingBar);
        bar.setOnRatingBarChangeListener(new RatingChangeListener(this));

    }

    final void disableRatingPrompt() {
        String packageName = context.getPackageName();
        SharedPreferences rateShare = context.getSharedPreferences(packageName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = rateShare.edit();
        editor.putBoolean("disable", true);
        editor.apply();
    }

    final void openStore() {
        //get package name
        String packageName = context.getPackageName();
        // If no app handles market: links, the web page is tried; a failure there propagates to
        // the caller.
        try {
            //try market link
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anf) {
            //market app not found, try website
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/" +
                    "apps/details?id=" + packageName)));
        }
    }

    public void showDialog() {
        handler.postDelayed(new DelayedShowTask(this), 400);//add a bit of delay
    }

    public void countLaunch(int threshold) {
        String packageName = context.getPackageName();
        SharedPreferences rateShare = context.getSharedPreferences(packageName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = rateShare.edit();
        // Example: with threshold 3 the count read is 1, 2, 3 on the first three calls, so the
        // dialog first shows on the third.
        int count = rateShare.getInt("count", 1);
        editor.putInt("count", count + 1);
        editor.apply();
        if (count >= threshold)
            showDialog();
    }

    public void dismissDialog() {
        if (dialog != null)
            dialog.dismiss();
    }
}
