/*
 * Builder for ProtoMessage that starts from the message's default instance, so unset fields keep
 * their default values.
 */
package unnamed;

public final class DefaultInstanceBuilder extends ProtoMessageBuilder<ProtoMessage, DefaultInstanceBuilder> implements MessageLiteOrBuilder {
    public DefaultInstanceBuilder() {
        super(ProtoMessage.getDefaultInstance());
    }
}
