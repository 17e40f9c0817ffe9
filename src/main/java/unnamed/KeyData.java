package unnamed;

/**
 * Serialized key material with its type.
 */
public class KeyData {
}
