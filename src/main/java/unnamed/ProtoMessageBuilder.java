/*
 * Holds a mutable message made from the default instance; copyOnWriteInternal swaps it for a new
 * mutable instance with the same field values, and build sets isBuilt and returns the current
 * instance.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Builds a lite message in place. Once built, the next change first copies the message, so a
 * built message never changes.
 */
public abstract class ProtoMessageBuilder<M extends LiteMessage<M, B>, B> {
    public M instance;
    public boolean isBuilt;

    protected ProtoMessageBuilder(M defaultInstance) {
        this.instance = defaultInstance.newMutableInstance();
    }

    public void copyOnWriteInternal() {
        M copy = instance.newMutableInstance();
        try {
            // Copies each non-static field declared on the runtime class by reflection; the copy
            // is shallow, so field objects are shared, and fields inherited from superclasses are
            // not copied.
            for (Field field : instance.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(copy, field.get(instance));
                }
            }
        } catch (IllegalAccessException e) {
            // An access failure becomes an unchecked exception.
            throw new IllegalStateException(e);
        }
        instance = copy;
    }

    public M build() {
        isBuilt = true;
        return instance;
    }
}
