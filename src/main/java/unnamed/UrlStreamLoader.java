package unnamed;

import java.io.InputStream;
import java.net.URL;

/**
 * Adapts URL sources to a loader keyed by UrlCacheKey, passing width, height and options through
 * unchanged.
 */
public class UrlStreamLoader implements SourceLoader<URL, InputStream> {

	  public final SourceLoader<UrlCacheKey, InputStream> loader;

	  public UrlStreamLoader(SourceLoader<UrlCacheKey, InputStream> loader) {
	    this.loader = loader;
	  }

	  @Override
	  public SourceLoader.LoadResult<InputStream> buildLoadData(URL url, int width, int height, LoadOptions options) {
	    return this.loader.buildLoadData(new UrlCacheKey(url), width, height, options);
	  }

	  @Override
	  public boolean handles(URL url) {
	    // every URL is accepted; the wrapped loader does the actual loading
	    return true;
	  }

	  public static class Factory implements LoaderFactory<URL, InputStream> {

	    @Override
	    public SourceLoader<URL, InputStream> build(LoaderRegistry multiFactory) {
	      // Asks the registry for the UrlCacheKey to InputStream loader that this class wraps.
	      return new UrlStreamLoader(multiFactory.build(UrlCacheKey.class, InputStream.class));
	    }
	  }
	}
