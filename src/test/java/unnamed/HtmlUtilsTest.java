/*
 * Checks that text is HTML-escaped and that CRLF and LF become br tags while a lone CR becomes a
 * character reference.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HtmlUtilsTest {
    @Test
    public void escapesTextAndTurnsLineBreaksIntoBrTags() {
        assertEquals("a&lt;b<br>c<br>d&#13;e", HtmlUtils.toHtmlWithBreaks("a<b\r\nc\nd\re"));
    }
}
