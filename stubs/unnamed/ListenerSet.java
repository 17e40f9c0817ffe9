/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Listeners of one kind of event; dispatch tells each of them. */
public class ListenerSet<L> {
    public final List<L> listeners = new CopyOnWriteArrayList<>();

    public void dispatch(Consumer<L> event) {
        for (L listener : listeners) {
            event.accept(listener);
        }
    }
}
