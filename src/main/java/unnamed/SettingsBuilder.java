/*
 * Builder for SettingsMessage that starts from the default instance.
 */
package unnamed;

public final class SettingsBuilder extends ProtoMessageBuilder<SettingsMessage, SettingsBuilder> implements
        MessageLiteOrBuilder {

    public SettingsBuilder() {
        super(SettingsMessage.getDefaultInstance());
    }

    public final SettingsBuilder setOptions(SettingsOptions options) {
        // After a build, the instance is copied before it changes, so an already built message
        // keeps its old options.
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        SettingsMessage.setOptions(instance, options);
        return this;
    }
}
