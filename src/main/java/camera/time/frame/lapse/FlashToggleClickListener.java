/*
 * Flips the flash between torch and off: torch becomes off, any other mode becomes torch, and the
 * button icon follows. applyParameters runs after the edit, so it sees the new mode.
 */
package camera.time.frame.lapse;

import android.hardware.Camera;
import android.view.View;

class FlashToggleClickListener implements View.OnClickListener {

	final MainActivity activity;

	FlashToggleClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// change flash mode
		if (activity.cameraParams.getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
			activity.cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			activity.flashButton.setImageResource(R.drawable.ic_flash_off);
		} else {
			activity.cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			activity.flashButton.setImageResource(R.drawable.ic_flash_on);
		}
		activity.applyParameters();
	}
}
