/*
 * Carries a message's default instance, an info string and an objects array, in final fields set
 * once by the constructor.
 */
package unnamed;

/**
 * What a lite message tells the runtime of its fields.
 */
public final class MessageSchemaInfo {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchemaInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
