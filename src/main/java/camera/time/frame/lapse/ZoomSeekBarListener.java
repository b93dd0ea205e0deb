/*
 * Drives camera zoom from the discrete seek bar, updating a label and the bar's indicator with the
 * zoom factor from zoomValue.
 */
package camera.time.frame.lapse;

import android.widget.TextView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class ZoomSeekBarListener implements DiscreteSeekBar.OnProgressChangeListener {
    final MainActivity activity;
    final TextView zoomLabel;

    ZoomSeekBarListener(final MainActivity act, final TextView label) {
        activity = act;
        zoomLabel = label;
    }

    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }

    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
    }

    public void onProgressChanged(DiscreteSeekBar seekBar, int newValue, boolean fromUser) {
        // The check compares against the camera's current zoom, not the last bar value, so a
        // progress change that matches it skips applyParameters whether or not it came from the
        // user.
        if (newValue != activity.cameraParams.getZoom()) {
            activity.cameraParams.setZoom(newValue);
            activity.applyParameters();
            // %5.1f pads to five characters, so 2.5 shows as "  2.5x", while the indicator uses
            // %2.1f; both use the default locale's decimal separator.
            zoomLabel.setText(String.format("%5.1f", activity.zoomValue(newValue)) + "x");
            seekBar.setIndicatorFormatter(String.format("%2.1f", activity.zoomValue(newValue)));
        }
    }
}
