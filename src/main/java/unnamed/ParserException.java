/*
 * Being an IOException, it is checked, and code that handles I/O errors catches it too.
 */
package unnamed;

/**
 * Media data that could not be parsed.
 */
public class ParserException extends java.io.IOException {
    public ParserException(String message) {
        super(message);
    }
}
