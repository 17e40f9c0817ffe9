/*
 * Stand-in for the Matisse image picker (com.zhihu.matisse), which is not served here. See
 * com.zhihu.matisse.ui.MatisseActivity.
 */
package unnamed;

import java.util.Set;

/** The one set of options the picker opens with; the caller fills it before starting it. */
public final class PickerOptions {
    public Set<MimeType> mimeTypeSet;
    public boolean mediaTypeExclusive;
    public boolean showSingleMediaType;
    public int themeId;
    public int orientation;
    public boolean countable;
    public int maxSelectable;
    public int spanCount;
    public float thumbnailScale;
    public PickerImageEngine imageEngine;
    public boolean hasInited;
    public int originalMaxSize;
    public boolean showPreview;

    public static final class Holder {
        public static final PickerOptions instance = new PickerOptions();
    }
}
