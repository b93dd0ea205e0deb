/*
 * Runnable that RatingDialog.showDialog posts with a 400 ms delay to display that helper's
 * prepared dialog.
 */
package camera.time.frame.lapse;

class DelayedShowTask implements Runnable {

    final RatingDialog ratingDialog;

    DelayedShowTask(RatingDialog ratingDialog) {
        this.ratingDialog = ratingDialog;
    }

    @Override
    public void run() {
        ratingDialog.dialog.show();		//show dialog
    }
}
