/*
 * The constants carry no fields or behaviour; everything specific to a tool lives in the code that
 * switches on them.
 */
package unnamed;

/** The tools of the editors' tool list (EditingToolsAdapter), one constant per case of its switch. */
public enum ToolType {
    BRUSH, EFFECT, FILTER, CROP, DETAIL, ADJUST, OVERLAY, INSTA, BLUR, BLUR_LIGHT, MOSAIC, SPLASH, STICKER, TEXT, EMOJI
}
