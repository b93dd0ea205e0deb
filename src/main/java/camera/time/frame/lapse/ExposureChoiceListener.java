/*
 * Turns a five-step exposure choice into a compensation value inside the camera's supported range
 * and applies it at once.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;

class ExposureChoiceListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExposureChoiceListener(final MainActivity act) {
        activity = act;
    }

    public void onClick(DialogInterface dialog, int which) {
        int max = activity.cameraParams.getMaxExposureCompensation();
        int min = activity.cameraParams.getMinExposureCompensation();
        // An index outside 0 to 4 keeps 0, the neutral value, yet is still stored as exposureItem.
        int value = 0;
        // Items run from brightest to darkest; the halves use integer division truncating toward
        // zero, so max 3 gives 1 and min -3 gives -1.
        switch (which) {
            case 0:
                value = max;
                break;
            case 1:
                value = max / 2;
                break;
            case 2:
                value = 0;
                break;
            case 3:
                value = min / 2;
                break;
            case 4:
                value = min;
                break;
        }
        // There is no check for an unchanged pick, so every selection reapplies the parameters.
        activity.exposureItem = which;
        activity.cameraParams.setExposureCompensation(value);
        activity.applyParameters();

        dialog.dismiss();
    }
}
