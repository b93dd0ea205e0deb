/*
 * Handles a rating in the rating dialog. A rating of 4 or more stores rate 2 and opens the store
 * page; anything lower stores rate 1 and thanks the user.
 */
package camera.time.frame.lapse;

import android.widget.RatingBar;
import android.widget.Toast;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    final RatingDialog ratingDialog;

    RatingChangeListener(RatingDialog ratingDialog) {
        this.ratingDialog = ratingDialog;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (rating >= 4.0f) {
            ratingDialog.editor.putInt("rate", 2);
            // commit writes synchronously to the TimeLapse preferences, while the disable flag
            // below goes to the package-named file.
            ratingDialog.editor.commit();
            ratingDialog.openStore();
        } else {
            ratingDialog.editor.putInt("rate", 1);
            ratingDialog.editor.commit();
            Toast.makeText(ratingDialog.context, "Thank you for your rating!", Toast.LENGTH_SHORT).show();
        }
        ratingDialog.disableRatingPrompt();
        ratingDialog.dismissDialog();

    }
}
