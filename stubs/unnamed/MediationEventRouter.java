/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

/** Routes a mediated ad's events to the listeners of each kind. */
public class MediationEventRouter implements MediationDelegate {
    public final ImpressionTracker impressionTracker = new ImpressionTracker();
    public final ListenerSet<AdLifecycleListener> openEvents = new ListenerSet<>();
    public final LoadEvents loadEvents = new LoadEvents();
    public final ListenerSet<AdDismissListener> closeEvents = new ListenerSet<>();

    @Override
    public void onAdClicked(ObjectWrapper adapter) {
    }
}
