/*
 * Reads content_url_opted_out from each new map and stores it in the settings as a boolean.
 */
package unnamed;

import java.util.Map;

/** Applies the content_url_opted_out value from the map to the settings. */
public final class ContentUrlOptOutListener implements MapListener {

  public final SettingsStore settings;

  public ContentUrlOptOutListener(SettingsStore settings) {
    this.settings = settings;
  }

  @Override
  public final void apply(Map<String, String> newMap) {
    String stringValue = newMap.get("content_url_opted_out");
    // A missing key gives null, which parseBoolean turns into false. Any text other than "true"
    // (any case) also gives false.
    boolean value = Boolean.parseBoolean(stringValue);
    settings.setContentUrlOptedOut(value);
  }
}
