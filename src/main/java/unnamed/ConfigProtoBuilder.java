/*
 * Seeds the generic builder with ConfigProtoMessage's default instance as the starting message.
 */
package unnamed;

/**
 * Builds a ConfigProtoMessage.
 */
public final class ConfigProtoBuilder extends ProtoMessageBuilder<ConfigProtoMessage, ConfigProtoBuilder> {
    public ConfigProtoBuilder() {
        super(ConfigProtoMessage.getDefaultInstance());
    }
}
