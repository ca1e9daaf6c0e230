/*
 * Key manager for XChaCha20-Poly1305 AEAD keys held as raw symmetric bytes. A new key gets 32
 * random bytes and version 0 whatever the format message holds; the format is parsed but neither
 * read nor rejected. A key passes validation only with version 0 and exactly 32 bytes of key
 * value. The primitive factory hands those bytes to the XChaCha20Poly1305 constructor.
 */
package crypto.keymanager;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import core.Aead;
import core.KeyManagerBase;
import core.Registry;

import proto.KeyData;
import proto.XChaCha20Poly1305Key;
import proto.XChaCha20Poly1305KeyFormat;

import subtle.Random;
import subtle.Validators;
import subtle.XChaCha20Poly1305;

/**
 * This key manager produces new instances of {@code XChaCha20Poly1305}.
 */
public class XChaCha20Poly1305KeyManager extends KeyManagerBase {
  XChaCha20Poly1305KeyManager() {
    super(XChaCha20Poly1305Key.class,
        new KeyManagerBase.PrimitiveFactory(Aead.class) {
          @Override
          public Object getPrimitive(Object key) throws InvalidKeyException {
            return toPrimitive((XChaCha20Poly1305Key) key);
          }

          public Aead toPrimitive(
              XChaCha20Poly1305Key key)
              throws InvalidKeyException {
            // toByteArray gives the primitive its own copy of the key bytes, separate from the
            // stored ByteString.
            return new XChaCha20Poly1305(key.getKeyValue().toByteArray());
          }
        });
  }

  public static void register(boolean newKeyAllowed) {
    // Registers a fresh instance with the registry and passes on whether it may create new keys.
    Registry.registerKeyManager(new XChaCha20Poly1305KeyManager(), newKeyAllowed);
  }

  /**
   * @return The key type.
   */
  @Override
  public String getKeyType() {
    return "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key";
  }

  /**
   * The only supported key version is 0.
   */
  public void validateKey(XChaCha20Poly1305Key key) throws GeneralSecurityException {
    Validators.validateVersion(key.getVersion(), getVersion());
    // 32 bytes is the 256-bit key size of XChaCha20-Poly1305, and any other length is refused with
    // GeneralSecurityException.
    if (key.getKeyValue().size()
        != 32) {
      throw new GeneralSecurityException(
          "invalid XChaCha20Poly1305Key: incorrect key length");
    }
  }

  /**
   * @return {@link KeyData.KeyMaterialType#SYMMETRIC}
   */
  @Override
  public KeyData.KeyMaterialType keyMaterialType() {
    return KeyData.KeyMaterialType.SYMMETRIC;
  }

  /**
   * @return the XChaCha20Poly1305Key proto
   */
  @Override
  public XChaCha20Poly1305Key parseKey(ByteString byteString)
      throws InvalidProtocolBufferException {
    return XChaCha20Poly1305Key.parseFrom(byteString, ExtensionRegistryLite.b());
  }

  public int getVersion() {
    // The sole supported version, used both to stamp new keys and to validate stored ones.
    return 0;
  }

  @Override
  public KeyManagerBase.KeyFactory keyFactory() {
    return new KeyManagerBase.KeyFactory(XChaCha20Poly1305KeyFormat.class) {
      @Override
      public Object newKey(MessageLite keyFormat) {
        return createKey((XChaCha20Poly1305KeyFormat) keyFormat);
      }

      @Override
      public void validateFormat(MessageLite keyFormat) {
        validateKeyFormat((XChaCha20Poly1305KeyFormat) keyFormat);
      }

      @Override
      public XChaCha20Poly1305KeyFormat parseKeyFormat(ByteString byteString)
          throws InvalidProtocolBufferException {
        return XChaCha20Poly1305KeyFormat.parseFrom(byteString, ExtensionRegistryLite.b());
      }

      public void validateKeyFormat(XChaCha20Poly1305KeyFormat keyFormat)  {
        // Do nothing.
      }

      public XChaCha20Poly1305Key createKey(XChaCha20Poly1305KeyFormat keyFormat) {
        return (XChaCha20Poly1305Key) XChaCha20Poly1305Key.newBuilder()
            .setVersion(XChaCha20Poly1305KeyManager.this.getVersion())
            .setKeyValue(ByteString.copyFrom(Random.randBytes(32)))
            .e();
      }
    };
  }

  @Override
  public void validate(MessageLite key)
      throws GeneralSecurityException {
    // The cast comes before validation, so a key proto of another type fails with
    // ClassCastException rather than GeneralSecurityException.
    validateKey((XChaCha20Poly1305Key) key);
  }
}
