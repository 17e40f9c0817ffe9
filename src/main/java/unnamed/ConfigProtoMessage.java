/*
 * A lite protocol buffer message holding a timeout that starts at 1000 and three nested cache
 * settings messages. The runtime calls dynamicMethod with an operation number to get the schema,
 * new instances, builders and the shared default instance.
 */
package unnamed;

public final class ConfigProtoMessage extends
    LiteMessage<ConfigProtoMessage, ConfigProtoBuilder> implements MessageLiteOrBuilder {
  private static final ConfigProtoMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ConfigProtoMessage();
    // Registers the default instance when the class loads, so the runtime can find it by class
    // before any message is built.
    LiteMessage.registerDefaultInstance(ConfigProtoMessage.class, DEFAULT_INSTANCE);
  }
  // The fields are read and written reflectively through the message info.
  private int bitField0;
  private int timeoutMillis_ = 1000;
  private CacheSettings primaryConfig_;
  private SecondaryCacheSettings secondaryConfig_;
  private CacheLimits tertiaryConfig_;

  @Override
  public final Object dynamicMethod(
      int method,
      Object arg0, Object arg1) {
    // Operation numbers are shifted down by one. For example, method 3 reaches case 2 and returns
    // the schema info. Any value without a case returns null.
    switch (method - 1) {
      case 0:
        // Method 1 returns 1 to report the message as initialized.
        return (byte) 1;

      case 2: {
          Object[] objects = new Object[] {
            "",
            "",
            "",
            ValueVerifier.INSTANCE,
            "",
            "",
          };
          String info =
              "";
          return new MessageSchemaInfo(
              DEFAULT_INSTANCE, info, objects);
      }

      case 3: {
        // Method 4 creates an empty message, method 5 a builder, and method 6 returns the shared
        // default instance.
        return new ConfigProtoMessage();
      }
      case 4: {
        return new ConfigProtoBuilder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
    }
    return null;
  }

  public static ConfigProtoMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
