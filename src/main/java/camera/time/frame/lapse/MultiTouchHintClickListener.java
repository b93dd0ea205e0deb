package camera.time.frame.lapse;

import android.view.View;

class MultiTouchHintClickListener implements View.OnClickListener {

    final MainActivity activity;

    MultiTouchHintClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setPressed(false);
        activity.showToast("Simply multi-touch on preview to zoom");
        // zoomDialogOpen is set before the zoom dialog opens. ResetFlagTask clears it.
        activity.zoomDialogOpen = true;
        activity.showZoomDialog();
    }
}
