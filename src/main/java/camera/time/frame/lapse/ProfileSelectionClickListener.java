/*
 * Applies a time-lapse quality choice from a list dialog. Each listed index first checks
 * CamcorderProfile.hasProfile for the static MainActivity.cameraId and loads that profile into
 * activity.profile only if it is present. A supported choice closes the dialog and, when it
 * differs from videoItem, records it, may sync playbackFps and reapplies the preview size; an
 * unsupported one keeps the dialog open and toasts the item's label.
 */
package camera.time.frame.lapse;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.media.CamcorderProfile;
import android.widget.Toast;

/**
 * Item indexes map to qualities as 0 high, 1 low, 2 1080p, 3 720p and 4 480p. The order of
 * items must match, because the failure toast names items[which].
 */
class ProfileSelectionClickListener implements DialogInterface.OnClickListener {

	final MainActivity activity;
	final CharSequence[] items;

	ProfileSelectionClickListener(MainActivity activity, CharSequence[] items) {
		this.activity = activity;
		this.items = items;
	}

	/**
	 * Silences the lint API-level warning for the camera-id forms of hasProfile and get used
	 * below.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onClick(DialogInterface dialog, int which) {
            // Starts true, so an index outside 0 to 4 counts as valid while leaving
            // activity.profile unchanged.
            boolean valid = true;
            switch (which) {
                case 0:
                    if (CamcorderProfile.hasProfile(MainActivity.cameraId, CamcorderProfile.QUALITY_TIME_LAPSE_HIGH)) {
                        activity.profile = CamcorderProfile.get(MainActivity.cameraId, CamcorderProfile.QUALITY_TIME_LAPSE_HIGH);
                    } else {
                        valid = false;
                    }
                    break;
                case 1:
                    if (CamcorderProfile.hasProfile(MainActivity.cameraId, CamcorderProfile.QUALITY_TIME_LAPSE_LOW)) {
                        activity.profile = CamcorderProfile.get(MainActivity.cameraId, CamcorderProfile.QUALITY_TIME_LAPSE_LOW);
                    } else {
                        valid = false;
                    }
                    break;
                case 2:
                    if (CamcorderProfile.hasProfile(MainActivity.cameraId, CamcorderProfile.QUALITY_TIME_LAPSE_1080P)) {
                        activity.profile = CamcorderProfile.get(MainActivity.cameraId, CamcorderProfile.QUALITY_TIME_LAPSE_1080P);
                    } else {
                        valid = false;
                    }
                    break;
                case 3:
                    if (CamcorderProfile.hasProfile(MainActivity.cameraId, CamcorderProfile.QUALITY_TIME_LAPSE_720P)) {
                        activity.profile = CamcorderProfile.get(MainActivity.cameraId, CamcorderProfile.QUALITY_TIME_LAPSE_720P);
                    } else {
                        valid = false;
                    }
                    break;
                case 4:
                    if (CamcorderProfile.hasProfile(MainActivity.cameraId, CamcorderProfile.QUALITY_TIME_LAPSE_480P)) {
                        activity.profile = CamcorderProfile.get(MainActivity.cameraId, CamcorderProfile.QUALITY_TIME_LAPSE_480P);
                    } else {
                        valid = false;
                    }
                    break;
                default:
                    break;
            }
            // apply
            if (valid) {
                dialog.dismiss();
                // Picking the current item again skips these updates but still shows the summary
                // toast below.
                if (activity.videoItem != which) {
                    activity.videoItem = which;
                    // playbackFps follows the profile only when playbackItem is 0: a 30 fps
                    // profile with playbackFps 24 sets it to 30 and refreshes the info text.
                    if (activity.playbackItem == 0 && activity.playbackFps != activity.profile.videoFrameRate) {
                        activity.playbackFps = activity.profile.videoFrameRate;
                        activity.updateInfoText();
                    }
                    activity.applyPreviewSize();
                }
                Toast.makeText(activity, "Video resolution : " + activity.profile.videoFrameWidth + " x "
                        + activity.profile.videoFrameHeight + "\n" + "Frame rate : " + activity.playbackFps + " fps", Toast.LENGTH_SHORT).show();
            } else {
                // The dialog stays open here; for example, index 2 on a device without the 1080p
                // time-lapse profile names items[2] and keeps activity.profile as it was.
                Toast.makeText(activity, items[which] + " is not supported by your device", Toast.LENGTH_SHORT).show();
            }	
	}
}
