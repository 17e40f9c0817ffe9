/*
 * A message with one SettingsOptions field, set through the static setOptions; its default
 * instance is registered with LiteMessage when the class loads, and dynamicMethod hands out
 * instances and builders.
 */
package unnamed;

/**
 * Settings holding their options.
 */
public class SettingsMessage extends LiteMessage<SettingsMessage, SettingsBuilder> {
    /**
     * Declared above the static block, so it already exists when registered.
     */
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();

    private SettingsOptions options;

    /**
     * Overwrites options on the given message in place; null is stored as it is.
     */
    public static void setOptions(SettingsMessage message, SettingsOptions value) {
        message.options = value;
    }

    static {
        LiteMessage.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Code 4 yields a new empty message, 5 a new SettingsBuilder and 6 the shared default; any
        // other code returns null.
        switch (method) {
            case 4:
                return new SettingsMessage();
            case 5:
                return new SettingsBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
