/*
 * Static tables that the effect fragment reads by row and index. The overlay, texture and border
 * rows use their thumb arrays for drawing as well, so thumb i and drawable i are one resource, and
 * textureBlendModes pairs mode i with texture i. Every row keeps fx_none at 0, so inserting into a
 * table moves every later choice; filterThumbs holds 21 entries with that slot and effectThumbs
 * 42. availableMemory is the one method and reads only the runtime.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

/**
 * What ClgImageEffectFragment offers. Index 0 of every row means none. The thumbs of a row are
 * placeholders, one colour per item; overlays, textures and borders show their own art.
 */
public class EffectConfig {
    /** Whether items past a row's free limit may be chosen; nothing sells them here, so false. */
    public static boolean unlocked = false;

    /** The 20 ImageFilters kinds, in the order of effectNames. */
    public static int[] filterThumbs = {
            R.drawable.fx_none, R.drawable.fx_filter_1, R.drawable.fx_filter_2,
            R.drawable.fx_filter_3, R.drawable.fx_filter_4, R.drawable.fx_filter_5,
            R.drawable.fx_filter_6, R.drawable.fx_filter_7, R.drawable.fx_filter_8,
            R.drawable.fx_filter_9, R.drawable.fx_filter_10, R.drawable.fx_filter_11,
            R.drawable.fx_filter_12, R.drawable.fx_filter_13, R.drawable.fx_filter_14,
            R.drawable.fx_filter_15, R.drawable.fx_filter_16, R.drawable.fx_filter_17,
            R.drawable.fx_filter_18, R.drawable.fx_filter_19, R.drawable.fx_filter_20};
    /**
     * With the effect flag: 16 presets, 16 FilterPack filters, 4 tints, none (37 is past the effect
     * ids), then light presets 4 to 7 (index 38 on).
     */
    public static int[] effectThumbs = {
            R.drawable.fx_none, R.drawable.fx_preset_1, R.drawable.fx_preset_2,
            R.drawable.fx_preset_3, R.drawable.fx_preset_4, R.drawable.fx_preset_5,
            R.drawable.fx_preset_6, R.drawable.fx_preset_7, R.drawable.fx_preset_8,
            R.drawable.fx_preset_9, R.drawable.fx_preset_10, R.drawable.fx_preset_11,
            R.drawable.fx_preset_12, R.drawable.fx_preset_13, R.drawable.fx_preset_14,
            R.drawable.fx_preset_15, R.drawable.fx_preset_16, R.drawable.fx_pack_1,
            R.drawable.fx_pack_2, R.drawable.fx_pack_3, R.drawable.fx_pack_4, R.drawable.fx_pack_5,
            R.drawable.fx_pack_6, R.drawable.fx_pack_7, R.drawable.fx_pack_8, R.drawable.fx_pack_9,
            R.drawable.fx_pack_10, R.drawable.fx_pack_11, R.drawable.fx_pack_12,
            R.drawable.fx_pack_13, R.drawable.fx_pack_14, R.drawable.fx_pack_15,
            R.drawable.fx_pack_16, R.drawable.fx_tint_1, R.drawable.fx_tint_2, R.drawable.fx_tint_3,
            R.drawable.fx_tint_4, R.drawable.fx_none, R.drawable.fx_hdr_1, R.drawable.fx_hdr_2,
            R.drawable.fx_hdr_3, R.drawable.fx_hdr_4};
    /** With effect and texture flags: the 16 FilterPack filters. */
    public static int[] effectTextureThumbs = {
            R.drawable.fx_none, R.drawable.fx_pack_1, R.drawable.fx_pack_2, R.drawable.fx_pack_3,
            R.drawable.fx_pack_4, R.drawable.fx_pack_5, R.drawable.fx_pack_6, R.drawable.fx_pack_7,
            R.drawable.fx_pack_8, R.drawable.fx_pack_9, R.drawable.fx_pack_10,
            R.drawable.fx_pack_11, R.drawable.fx_pack_12, R.drawable.fx_pack_13,
            R.drawable.fx_pack_14, R.drawable.fx_pack_15, R.drawable.fx_pack_16};
    /** With all three flags: the 10 tints. */
    public static int[] effectBlendThumbs = {
            R.drawable.fx_none, R.drawable.fx_tint_1, R.drawable.fx_tint_2, R.drawable.fx_tint_3,
            R.drawable.fx_tint_4, R.drawable.fx_tint_5, R.drawable.fx_tint_6, R.drawable.fx_tint_7,
            R.drawable.fx_tint_8, R.drawable.fx_tint_9, R.drawable.fx_tint_10};
    /** Overlays, screened over the photo. */
    public static int[] overlayThumbs = {
            R.drawable.fx_none, R.drawable.fx_overlay_1, R.drawable.fx_overlay_2,
            R.drawable.fx_overlay_3};
    /**
     * The same array object as overlayThumbs, not a copy, so a change made through one name is
     * seen through both.
     */
    public static int[] overlayDrawables = overlayThumbs;
    /** Textures, blended by textureBlendModes. */
    public static int[] textureThumbs = {
            R.drawable.fx_none, R.drawable.fx_texture_1, R.drawable.fx_texture_2,
            R.drawable.fx_texture_3};
    /**
     * Also an alias; textureBlendModes has to keep its length, 4, matching this table so every
     * texture index has a mode: textureBlendModes[2] is 2, so texture 2 is overlaid, while index
     * 3's 0 screens.
     */
    public static int[] textureDrawables = textureThumbs;
    /** 1 multiplies, 2 overlays, anything else screens. */
    public static int[] textureBlendModes = {0, 1, 2, 0};
    /** Frames drawn over the photo. */
    public static int[] borderThumbs = {
            R.drawable.fx_none, R.drawable.fx_border_1, R.drawable.fx_border_2,
            R.drawable.fx_border_3};
    /**
     * Aliases borderThumbs in the same way.
     */
    public static int[] borderDrawables = borderThumbs;

    /** Bytes the VM may still allocate. */
    public static long availableMemory() {
        // Runtime figures move with every allocation and collection, so the result is only a
        // snapshot.
        Runtime runtime = Runtime.getRuntime();
        // Heap in use is total minus free, and the rest up to maxMemory can still be grown into:
        // max 256MB, total 100MB and free 20MB leave 256 - 80 = 176MB.
        return runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
    }
}
