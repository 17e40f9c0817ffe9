package unnamed;

public final class CacheSettingsBuilder extends ProtoMessageBuilder<CacheSettings,
        CacheSettingsBuilder> implements
        MessageLiteOrBuilder {

    /**
     * Starts from the default CacheSettings instance; this builder adds no setters.
     */
    public CacheSettingsBuilder() {
        super(CacheSettings.getDefaultInstance());
    }
}
