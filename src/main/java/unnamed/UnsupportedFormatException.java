/*
 * A ParserException subtype, so handlers of parse errors also catch it.
 */
package unnamed;

/**
 * A media format the reader does not support.
 */
public class UnsupportedFormatException extends ParserException {
    public UnsupportedFormatException(String message) {
        super(message);
    }
}
