/*
 * Keeps one shared activation flag for the app and mirrors it in the activity's private
 * preferences under KEY_ACTIVATED. It also offers static checks for SDK level and for two device
 * models. getInstance builds the shared object on its first call and reads the stored flag once.
 * After that, setActivated updates memory and storage together, and isActivated answers from
 * memory only.
 */
package camera.time.frame.lapse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class ActivationManager {
	private static ActivationManager instance;
	private boolean activated = false;
	private String pendingKey = null;
	public static final boolean supportsHoneycomb = (Build.VERSION.SDK_INT >= 11);
	public static final  boolean supportsJellyBean = (Build.VERSION.SDK_INT >= 16);
	public static final  boolean supportsKitKat = (Build.VERSION.SDK_INT >= 19);

	@SuppressLint("DefaultLocale")
	public ActivationManager(Activity activity) {
        activated = activity.getPreferences(Context.MODE_PRIVATE).getBoolean("KEY_ACTIVATED", false);
	}

    /**
     * The activity is read only when the instance is first built; later calls ignore it and return
     * the cached object and flag.
     */
    public static ActivationManager getInstance(Activity activity) {
    	if(instance == null) {
    		instance = new ActivationManager(activity);
    	}
    	return instance;
    }

	// check if the current device is one of two specific models running Android 6.0.1
    public static boolean isBrokenDevice() {
    	String model = Build.MODEL;
    	return (model.contains("SM-G925F") || model.contains("SM-G920F")) && "6.0.1".equals(Build.VERSION.RELEASE);
    }
   
    public void setActivated(Activity activity, boolean activ) {
    	activated = activ;
        // Activity.getPreferences is keyed by the activity's class, so the flag is read back only
        // through that same activity class; commit writes synchronously.
        SharedPreferences.Editor editor = activity.getPreferences(Context.MODE_PRIVATE).edit();
        editor.putBoolean("KEY_ACTIVATED", activ);
        editor.commit();
    }

	public boolean isActivated() {
		return activated;
	}
  }
