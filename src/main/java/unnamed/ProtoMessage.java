/*
 * A fieldless message whose shared default instance is registered with LiteMessage when the class
 * loads; dynamicMethod hands out new instances, builders or that default.
 */
package unnamed;

/**
 * A message with no fields of its own.
 */
public class ProtoMessage extends LiteMessage<ProtoMessage, DefaultInstanceBuilder> {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();

    static {
        LiteMessage.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Code 4 yields a fresh message, 5 a new DefaultInstanceBuilder and 6 the shared default;
        // any other code gives null.
        switch (method) {
            case 4:
                return new ProtoMessage();
            case 5:
                return new DefaultInstanceBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
