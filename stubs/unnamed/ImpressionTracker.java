/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

public class ImpressionTracker {
    public int impressions;

    public synchronized void recordImpression() {
        impressions++;
    }
}
