/*
 * Single-choice handler for the color effect list. It maps the picked index to its option string,
 * stores both on the activity and pushes the effect to the camera through applyParameters.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;

class ColorEffectChoiceListener implements DialogInterface.OnClickListener {
        final MainActivity activity;
        final CharSequence [] items;

        ColorEffectChoiceListener(final MainActivity act, final CharSequence [] options) {
            activity = act;
            items = options;
        }

        public void onClick(DialogInterface dialog, int which) {
            // Picking the current entry again skips the camera update but still closes the dialog;
            // which must index into items.
            if (activity.effectIndex != which) {
                activity.effectIndex = which;
                activity.colorEffect = items[which].toString();
                activity.cameraParams.setColorEffect(activity.colorEffect);
                activity.applyParameters();
            }
            
            dialog.dismiss();
        }
    }
