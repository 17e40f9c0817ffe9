/*
 * getRatio uses float division, so 16:9 gives about 1.78 rather than 1; a height of 0 gives
 * infinity or NaN.
 */
package unnamed;

/** A width:height ratio of the insta frame. */
public class AspectRatio {
    public final int width, height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public float getRatio() {
        return (float) width / height;
    }
}
