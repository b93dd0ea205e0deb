package camera.time.frame.lapse;

/**
 * One shared instance holds public mutable fields, so a change made through any holder is seen by
 * all.
 */
public class AdsConfig {

    /**
     * Singleton class
     */
    private static AdsConfig singleton;

    public static AdsConfig getInstance() {
        // Created on the first call; every later call returns the same object.
        if (singleton == null) {
            singleton = new AdsConfig();
        }
        return singleton;
    }

    /**
     * Ads service url.
     */
    public static String getAdsServiceUrl() {
        return "https://config.example/ads_service.xml";
    }

    public int instance = 2;
    public int resolution = 1;
    public int frameRate = 1;
    public int orientation = 1;
    public int flashMode = 0;
    public int autoFocus = 1;
    public int stabilization = 1;
    public int audio = 1;
    public int sleepMode = 0;
    public int shutterSound = 1;
    public int notificationLight = 0;
    public int adsEnabled = 0;
    public int billingEnabled = 0;
    public int debugMode = 0;
    public int premium = 0;
}
