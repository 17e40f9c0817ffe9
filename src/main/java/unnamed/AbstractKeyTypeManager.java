package unnamed;

/**
 * A {@link KeyTypeManager} that also carries a public key proto type.
 */
public abstract class AbstractKeyTypeManager<
        KeyProtoT extends ProtoMessage,
        PublicKeyProtoT extends ProtoMessage>
    extends KeyTypeManager<KeyProtoT> {

  /**
   * The public key type is only a type parameter; the factories go straight to the parent.
   */
  @SafeVarargs
  public AbstractKeyTypeManager(
      Class<KeyProtoT> clazz, PrimitiveFactory<KeyProtoT, ?>... keyFactories) {
    super(clazz, keyFactories);
  }
}
