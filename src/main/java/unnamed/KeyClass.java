package unnamed;

/**
 * The key and primitive class of KeyTypeManagerImpl.
 */
public class KeyClass {
}
