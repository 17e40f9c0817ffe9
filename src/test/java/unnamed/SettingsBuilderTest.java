/*
 * Checks that calling setOptions on a builder after build() leaves the message already built
 * unchanged. Each built message keeps the very options object it was given, and the default
 * instance holds none.
 */
package unnamed;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;

import org.junit.Test;

public class SettingsBuilderTest {
    /**
     * Reads the options field by reflection, so that assertSame compares the exact object the
     * message holds.
     */
    private static Object options(SettingsMessage message) throws Exception {
        Field field = SettingsMessage.class.getDeclaredField("options");
        field.setAccessible(true);
        return field.get(message);
    }

    @Test
    public void aSetterAfterBuildCopiesSoTheBuiltMessageKeepsItsValues() throws Exception {
        SettingsOptions first = new SettingsOptions();
        SettingsOptions second = new SettingsOptions();
        SettingsBuilder builder = new SettingsBuilder().setOptions(first);
        SettingsMessage built = builder.build();
        SettingsMessage rebuilt = builder.setOptions(second).build();
        assertNotSame(built, rebuilt);
        assertSame(first, options(built));
        assertSame(second, options(rebuilt));
        assertNull(options(SettingsMessage.getDefaultInstance()));
    }
}
