package unnamed;

import android.text.Html;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utilities for converting objects to their HTML representations.
 */
public final class HtmlUtils {
  // Matches escaped line breaks, with or without an escaped carriage return before them.
  public static final Pattern BR_PATTERN = Pattern.compile("(&#13;)?&#10;");

  /**
   * Escape special characters in a string of text for use in HTML and replaces newline characters
   * by HTML {@code <br>} tags. This is an extension to {@code Html.escapeHtml()}.
   *
   * @param text Text to escape
   * @return Escaped HTML output
   */
  public static String toHtmlWithBreaks(CharSequence text) {
    // escapeHtml writes control characters as numeric entities, so "\r\n" becomes "&#13;&#10;" and
    // turns into one <br>. A lone "\r" stays as "&#13;".
    String escapedHtml = Html.escapeHtml(text);
    Matcher matcher = BR_PATTERN.matcher(escapedHtml);
    return matcher.replaceAll("<br>");
  }

  /**
   * Only the name is kept; the attribute map is ignored.
   */
  public static class Tag {
    public final String name;

    public Tag(String name, Map attributes) {
      this.name = name;
    }
  }

  /**
   * Span representation.
   */
  public static final class Span {
    public final int end;
    public final int start;
    public final String text;
    public final String url;

    /**
     * No check that start is at most end, or that text or url is non-null.
     */
    public Span(int start, int end, String text, String url) {
      this.start = start;
      this.end = end;
      this.text = text;
      this.url = url;
    }
  }

  /**
   * Both lists start empty; the fields are final but the lists stay mutable.
   */
  public static final class ChangeSet {
    public final List<Span> added = new ArrayList<>();
    public final List<Span> removed = new ArrayList<>();
  }
}
