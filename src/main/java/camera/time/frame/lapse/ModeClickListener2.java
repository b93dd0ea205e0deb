package camera.time.frame.lapse;

import android.view.View;

class ModeClickListener2 implements View.OnClickListener {

    final MainActivity activity;

    ModeClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setPressed(false);
        // intervalItem 8 is set by RecordPickerListener, so this reopens its
        // hours/minutes/seconds/tenths picker.
        if (activity.intervalItem == 8)
            activity.showIntervalTimeDialog();
        else
            activity.showFrameIntervalDialog();
    }
}
