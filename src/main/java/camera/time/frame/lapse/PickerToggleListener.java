/*
 * Click handler that shows or hides a number picker together with its label, flipping whichever
 * state the picker is in now.
 */
package camera.time.frame.lapse;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

class PickerToggleListener implements View.OnClickListener {

    final MainActivity activity;
    private final NumberPicker picker;
    private final TextView label;

    PickerToggleListener(MainActivity activity, NumberPicker picker, TextView label) {
        this.activity = activity;
        this.picker = picker;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        if (picker.getVisibility() == View.VISIBLE) {
            picker.setVisibility(View.GONE);
            label.setVisibility(View.GONE);
            // Hiding zeroes the value, so a hidden unit adds nothing when the picker listeners sum
            // every picker's getValue().
            picker.setValue(0);
        } else {
            picker.setVisibility(View.VISIBLE);
            label.setVisibility(View.VISIBLE);
        }
    }
}
