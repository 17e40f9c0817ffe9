package unnamed;

/**
 * Settings of the second cache, a field of ConfigProtoMessage.
 */
public final class SecondaryCacheSettings {
}
