package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONObject;

public final class ParserCache implements AdapterHolder<AdapterInstance, MediationAdapterProxy> {
    public final AdapterFactory parser;
    @GuardedBy("this")
    public final Map<String, AdapterEntry<AdapterInstance, MediationAdapterProxy>> cache = new HashMap();

    public ParserCache(AdapterFactory parser) {
        this.parser = parser;
    }

    @Override
    public final AdapterEntry<AdapterInstance, MediationAdapterProxy> getAdapter(String str, JSONObject json) throws AdapterException {
        AdapterEntry<AdapterInstance, MediationAdapterProxy> entry;

        // The lock is held across create(), so concurrent lookups of one key yield a single entry.
        // If create throws AdapterException, nothing is cached and the next call retries.
        synchronized (this) {
            entry = this.cache.get(str);
            if (entry == null) {
                AdapterInstance adapter = this.parser.create(str, json);
                entry = new AdapterEntry<>(adapter, new MediationAdapterProxy(), str);
                this.cache.put(str, entry);
            }
        }
        return entry;
    }
}
