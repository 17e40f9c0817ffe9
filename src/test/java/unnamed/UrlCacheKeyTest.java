/*
 * Checks UrlCacheKey equality, hashing and escaping. Keys made from a string and from a URL of the
 * same text are equal and hash alike, while different text gives a different key. The disk-cache
 * key feeds the digest the UTF-8 bytes of the text as given, and getUrl escapes that text.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlCacheKeyTest {
    /**
     * Holds both a raw space and an existing %20 escape, so the escaping check covers each case.
     */
    private static final String TEXT = "http://example.com/a b%20c.png";

    @Test
    public void keysOfTheSameTextAreEqualAndHashTheirUrlBytes() throws Exception {
        UrlCacheKey fromString = new UrlCacheKey(TEXT);
        UrlCacheKey fromUrl = new UrlCacheKey(new URL(TEXT));
        assertEquals(fromString, fromUrl);
        assertEquals(fromString.hashCode(), fromUrl.hashCode());
        assertNotEquals(fromString, new UrlCacheKey(TEXT + "?v=2"));

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        fromUrl.updateDiskCacheKey(digest);
        // The expected digest is SHA-256 of TEXT itself, unescaped, so updateDiskCacheKey must
        // hash the original text, not getUrl's escaped form.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(TEXT.getBytes(StandardCharsets.UTF_8)),
                digest.digest());
        // A space is escaped, an escape already there is kept.
        assertEquals("http://example.com/a%20b%20c.png", fromString.getUrl().toString());
    }
}
