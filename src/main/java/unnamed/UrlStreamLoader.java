/*
 * Adapts Glide model loading from URL to InputStream by wrapping each URL in a UrlCacheKey and
 * delegating to the loader registered for that key type.
 */
package unnamed;

import java.io.InputStream;
import java.net.URL;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class UrlStreamLoader implements ModelLoader<URL, InputStream> {

	  public final ModelLoader<UrlCacheKey, InputStream> loader;

	  public UrlStreamLoader(ModelLoader<UrlCacheKey, InputStream> loader) {
	    this.loader = loader;
	  }

	  @Override
	  public ModelLoader.LoadData<InputStream> buildLoadData(URL url, int width, int height, Options options) {
	    // Width, height and options pass through unchanged; only the model is rewrapped.
	    return this.loader.buildLoadData(new UrlCacheKey(url), width, height, options);
	  }

	  @Override
	  public boolean handles(URL url) {
	    // every URL is accepted; the wrapped loader does the actual loading
	    return true;
	  }

	  public static class Factory implements ModelLoaderFactory<URL, InputStream> {

	    @Override
	    public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
	      // Looks up the UrlCacheKey-to-InputStream loader in the multi-factory when Glide builds
	      // this loader.
	      return new UrlStreamLoader(multiFactory.build(UrlCacheKey.class, InputStream.class));
	    }

	    /**
	     * The factory holds nothing, so teardown has nothing to release.
	     */
	    @Override
	    public void teardown() {
	    }
	  }
	}
