/*
 * Creates adapter entries with a factory and caches them, one per adapter class name.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONObject;

public final class ParserCache implements AdapterHolder<AdapterInstance, MediationAdapterProxy> {
    public final AdapterFactory factory;
    @GuardedBy("this")
    public final Map<String, AdapterEntry<AdapterInstance, MediationAdapterProxy>> cache = new HashMap<>();

    public ParserCache(AdapterFactory factory) {
        this.factory = factory;
    }

    @Override
    public final AdapterEntry<AdapterInstance, MediationAdapterProxy> getAdapter(String adapterClassName, JSONObject settings) throws AdapterException {
        AdapterEntry<AdapterInstance, MediationAdapterProxy> entry;

        // The lookup and the creation share one lock, so concurrent callers for the same name get
        // the same entry and the factory runs once per name.
        synchronized (this) {
            entry = this.cache.get(adapterClassName);
            if (entry == null) {
                // If create throws, nothing is cached and the next call tries again. The settings
                // only matter on that first creation.
                AdapterInstance adapter = this.factory.create(adapterClassName, settings);
                entry = new AdapterEntry<>(adapter, new MediationAdapterProxy(), adapterClassName);
                this.cache.put(adapterClassName, entry);
            }
        }
        return entry;
    }
}
