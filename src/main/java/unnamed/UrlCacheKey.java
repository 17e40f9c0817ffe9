/*
 * Cache key for a URL, built from either a string or a URL object, and exactly one of the two is
 * set. Equality, hash and the disk cache bytes all come from the string form plus the header
 * options; getUrl lazily produces an encoded URL object.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Objects;

import com.bumptech.glide.load.Key;

public class UrlCacheKey implements Key {
    public int cachedHash;
    public volatile byte[] cacheKeyBytes;
    public URL parsedUrl;
    public String safeUrl;
    public final String stringUrl;
    public final URL url;
    public final HeaderProvider options;

    public UrlCacheKey(String stringUrl) {
        HeaderProvider headers = HeaderProvider.DEFAULT;
        this.url = null;
        if (TextUtils.isEmpty(stringUrl)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.stringUrl = stringUrl;
        Objects.requireNonNull(headers, "Argument must not be null");
        this.options = headers;
    }

    public UrlCacheKey(URL url) {
        HeaderProvider headers = HeaderProvider.DEFAULT;
        Objects.requireNonNull(url, "Argument must not be null");
        this.url = url;
        this.stringUrl = null;
        Objects.requireNonNull(headers, "Argument must not be null");
        this.options = headers;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The bytes are computed once and cached; two threads racing here at worst compute the
        // same bytes twice.
        if (this.cacheKeyBytes == null) {
            this.cacheKeyBytes = toStringUrl().getBytes(Key.CHARSET);
        }
        messageDigest.update(this.cacheKeyBytes);
    }

    public String toStringUrl() {
        return this.stringUrl != null ? this.stringUrl : Objects.requireNonNull(this.url, "Argument must not be null").toString();
    }

    public URL getUrl() throws MalformedURLException {
        // safeUrl is kept even if new URL throws MalformedURLException, so a later call skips
        // encoding and only retries the parse.
        if (this.parsedUrl == null) {
            if (TextUtils.isEmpty(this.safeUrl)) {
                String str = this.stringUrl;
                if (TextUtils.isEmpty(str)) {
                    str = Objects.requireNonNull(this.url, "Argument must not be null").toString();
                }
                this.safeUrl = Uri.encode(str, "@#&=*+-_.,:!?()/~'%;$");
            }
            this.parsedUrl = new URL(this.safeUrl);
        }
        return this.parsedUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UrlCacheKey)) {
            return false;
        }
        UrlCacheKey other = (UrlCacheKey) o;
        // A key built from a string and one built from a URL with the same text compare equal,
        // since only the string form and the options are compared.
        if (!toStringUrl().equals(other.toStringUrl()) || !this.options.equals(other.options)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Zero marks a hash not yet computed, so a key whose real hash is zero recomputes it on
        // each call.
        if (this.cachedHash == 0) {
            this.cachedHash = toStringUrl().hashCode();
            this.cachedHash = (this.cachedHash * 31) + this.options.hashCode();
        }
        return this.cachedHash;
    }

    @Override
    public String toString() {
        return toStringUrl();
    }
}
