/*
 * Has one method, so a lambda or method reference can implement it.
 */
package unnamed;

/** Told the colour ("#AARRGGBB" or "#RRGGBB") picked in a ColorAdapter. */
public interface ColorSelectListener {
    void onColorSelected(String color);
}
