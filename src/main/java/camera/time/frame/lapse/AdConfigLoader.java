/*
 * Fetches an XML ad configuration from the given URL with a blocking HTTP GET, so it is meant to
 * run off the UI thread. Each Ads element in the reply supplies ten integer settings. These are
 * written into the activity's adConfig and queued on its prefsEditor under the same key names.
 * They also decide whether the banner container is shown. Every failure is printed and swallowed,
 * so callers see no exception and simply find adConfig unchanged or partly updated.
 */
package camera.time.frame.lapse;

import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

class AdConfigLoader implements Runnable {

    /**
     * Request target; HttpGet parses it in run, so a malformed value fails there and lands in the
     * outermost catch.
     */
    final String url;
    final MainActivity activity;

    AdConfigLoader(MainActivity activity, String source) {
        this.activity = activity;
        url = source;
    }

    @Override
    public void run() {
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet(url);

            try {
                // Blocking call; network or protocol errors thrown here are caught and printed by
                // the catch that closes this try.
                HttpResponse response = httpClient.execute(httpGet);
                HttpEntity responseEntity = response.getEntity();

                // A reply without a body is skipped silently, leaving adConfig and loaded as they
                // were.
                if (responseEntity != null) {
                    //get and parse content
                    InputStream is = responseEntity.getContent();
                    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                    try {
                        //refuse document type declarations so no external entities are resolved
                        dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                    } catch (ParserConfigurationException unsupported) {
                        //parser does not know the feature
                    }

                    try {
                        DocumentBuilder db = dbf.newDocumentBuilder();
                        try {
                            Document dom = db.parse(is);
                            // Every Ads element is applied in turn, so with several the last one
                            // wins; with none, nothing changes and loaded keeps its old value.
                            NodeList nl = dom.getElementsByTagName("Ads");
                            for (int i = 0; i < nl.getLength(); i++) {
                                Node item = nl.item(i);
                                if (item.getNodeType() == Node.ELEMENT_NODE) {
                                    Element adsElement = (Element) item;
                                    // Each value is the text of the first child of the first
                                    // matching tag, parsed as a decimal int. A missing tag makes
                                    // item(0) null and throws NullPointerException, and
                                    // non-numeric text throws NumberFormatException. Both reach
                                    // the generic catch around execute after any fields above the
                                    // failing one were already assigned, and loaded is not set.
                                    activity.adConfig.countStart = Integer.parseInt(adsElement.getElementsByTagName("countstart").item(0).getChildNodes().item(0).getNodeValue());
                                    activity.adConfig.active0 = Integer.parseInt(adsElement.getElementsByTagName("active0").item(0).getChildNodes().item(0).getNodeValue());
                                    activity.adConfig.facebook0 = Integer.parseInt(adsElement.getElementsByTagName("facebook0").item(0).getChildNodes().item(0).getNodeValue());
                                    activity.adConfig.google0 = Integer.parseInt(adsElement.getElementsByTagName("google0").item(0).getChildNodes().item(0).getNodeValue());
                                    activity.adConfig.unity0 = Integer.parseInt(adsElement.getElementsByTagName("unity0").item(0).getChildNodes().item(0).getNodeValue());
                                    activity.adConfig.active1 = Integer.parseInt(adsElement.getElementsByTagName("active1").item(0).getChildNodes().item(0).getNodeValue());
                                    activity.adConfig.facebook1 = Integer.parseInt(adsElement.getElementsByTagName("facebook1").item(0).getChildNodes().item(0).getNodeValue());
                                    activity.adConfig.google1 = Integer.parseInt(adsElement.getElementsByTagName("google1").item(0).getChildNodes().item(0).getNodeValue());
                                    activity.adConfig.unity1 = Integer.parseInt(adsElement.getElementsByTagName("unity1").item(0).getChildNodes().item(0).getNodeValue());
                                    activity.adConfig.activeBanner = Integer.parseInt(adsElement.getElementsByTagName("activebanner").item(0).getChildNodes().item(0).getNodeValue());
                                    // Keys match the tag names, so the stored copy can be read
                                    // back with the same strings.
                                    activity.prefsEditor.putInt("countstart", activity.adConfig.countStart);
                                    activity.prefsEditor.putInt("active0", activity.adConfig.active0);
                                    activity.prefsEditor.putInt("facebook0", activity.adConfig.facebook0);
                                    activity.prefsEditor.putInt("google0", activity.adConfig.google0);
                                    activity.prefsEditor.putInt("unity0", activity.adConfig.unity0);
                                    activity.prefsEditor.putInt("active1", activity.adConfig.active1);
                                    activity.prefsEditor.putInt("facebook1", activity.adConfig.facebook1);
                                    activity.prefsEditor.putInt("google1", activity.adConfig.google1);
                                    activity.prefsEditor.putInt("unity1", activity.adConfig.unity1);
                                    activity.prefsEditor.putInt("activebanner", activity.adConfig.activeBanner);
                                    // The banner container is hidden only when the "activebanner"
                                    // value is exactly 0; any other value shows it. Posted, as
                                    // only the UI thread may touch the view.
                                    if (activity.adConfig.activeBanner == 0) {
                                        activity.adContainer.post(() -> activity.adContainer.setVisibility(View.GONE));
                                    } else
                                        activity.adContainer.post(() -> activity.adContainer.setVisibility(View.VISIBLE));
                                    // Reached only when all ten parses succeeded for this element.
                                    activity.adConfig.loaded = 1;
                                }
                            }
                        } catch (IOException e) {
                            // Read errors during parsing end the loop here and are only printed.
                            e.printStackTrace();
                        }
                    } catch (ParserConfigurationException pce) {
                        pce.printStackTrace();
                    } catch (SAXException se) {
                        se.printStackTrace();
                    } finally {
                        // closed also when an exception escapes to the outer catch
                        is.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
