/*
 * Builder for CacheSettings that starts from the default instance and adds no setters.
 */
package unnamed;

public final class SignatureBuilder extends ProtoMessageBuilder<CacheSettings,
        SignatureBuilder> implements
        MessageLiteOrBuilder {

    public SignatureBuilder() {
        super(CacheSettings.getDefaultInstance());
    }
}
