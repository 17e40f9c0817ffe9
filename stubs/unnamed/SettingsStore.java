/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

public class SettingsStore {
    public boolean contentUrlOptedOut;

    public void setContentUrlOptedOut(boolean value) {
        contentUrlOptedOut = value;
    }
}
