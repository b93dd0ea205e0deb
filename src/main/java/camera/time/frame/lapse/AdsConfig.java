/*
 * Keeps one shared, lazily created instance that carries a set of public int settings, next to a
 * static method that returns a fixed service location string. Any caller holding the instance can
 * overwrite every field, so the numbers below are only starting values.
 */
package camera.time.frame.lapse;

public class AdsConfig {

    /**
     * Singleton class
     */
    private static AdsConfig singleton;

    /**
     * The first call creates the instance; every later call returns that same object.
     */
    public static AdsConfig getInstance() {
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

    public int countStart = 2;
    public int active0 = 1;
    public int facebook0 = 1;
    public int google0 = 1;
    public int unity0 = 0;
    public int active1 = 1;
    public int facebook1 = 1;
    public int google1 = 1;
    public int unity1 = 0;
    public int activeBanner = 1;
    public int loaded = 0;
    public int adsEnabled = 0;
    public int billingEnabled = 0;
    public int debugMode = 0;
    public int premium = 0;
}
