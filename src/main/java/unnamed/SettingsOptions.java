package unnamed;

/**
 * Options of a SettingsMessage.
 */
public final class SettingsOptions {
}
