/*
 * Key manager for envelope keys that carry only parameters: a key-encryption key URI and a
 * data-key template. To build the primitive, it looks up a KMS client by that URI, takes the
 * client's AEAD and wraps it with the template in a KmsEnvelopeAead. New keys are made by copying
 * the requested format into the key's parameters and stamping version 0. The only check on a
 * stored key is its version.
 */
package crypto.keymanager;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;

import java.security.GeneralSecurityException;

import core.Aead;
import core.KeyManagerBase;
import core.KmsClients;
import core.Registry;

import proto.KeyData;
import proto.KmsEnvelopeAeadKey;
import proto.KmsEnvelopeAeadKeyFormat;

import subtle.Validators;

/**
 * This key manager produces new instances of {@code KmsEnvelopeAead}.
 */
public class KmsEnvelopeAeadKeyManager extends KeyManagerBase {

  KmsEnvelopeAeadKeyManager() {
    super(KmsEnvelopeAeadKey.class, new KeyManagerBase.PrimitiveFactory(Aead.class) {
      @Override
      public Object getPrimitive(Object key) throws GeneralSecurityException {
        return toPrimitive((KmsEnvelopeAeadKey) key);
      }

      public Aead toPrimitive(KmsEnvelopeAeadKey keyProto) throws GeneralSecurityException {
        String keyUri = keyProto.getParams().getKekUri();
        // The same URI both selects the client and names the remote key that the client returns as
        // an AEAD.
        Aead aead = KmsClients.get(keyUri).getAead(keyUri);
        return new KmsEnvelopeAead(keyProto.getParams().getDekTemplate(), aead);
      }
    });
  }

  public static void register(boolean newKeyAllowed) {
    Registry.registerKeyManager(new KmsEnvelopeAeadKeyManager(), newKeyAllowed);
  }

  @Override
  public KeyData.KeyMaterialType keyMaterialType() {
    // Reported as REMOTE because createKey below sets only parameters and a version, with no key
    // bytes of its own.
    return KeyData.KeyMaterialType.REMOTE;
  }

  @Override
  public KmsEnvelopeAeadKey parseKey(ByteString byteString)
      throws InvalidProtocolBufferException {
    return KmsEnvelopeAeadKey.parseFrom(byteString, ExtensionRegistryLite.b());
  }

  public int getVersion() {
    return 0;
  }

  public void validateKey(KmsEnvelopeAeadKey keyProto) throws GeneralSecurityException {
    // Only the version is checked here, against getVersion(), which returns 0. The URI and
    // template are not validated.
    Validators.validateVersion(keyProto.getVersion(), getVersion());
  }

  @Override
  public String getKeyType() {
    return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
  }

  @Override
  public KeyManagerBase.KeyFactory keyFactory() {
    return new KeyManagerBase.KeyFactory(KmsEnvelopeAeadKeyFormat.class) {
      @Override
      public Object newKey(MessageLite keyFormat) {
        return createKey((KmsEnvelopeAeadKeyFormat) keyFormat);
      }

      @Override
      public void validateFormat(MessageLite keyFormat) {
        validateKeyFormat((KmsEnvelopeAeadKeyFormat) keyFormat);
      }

      @Override
      public KmsEnvelopeAeadKeyFormat parseKeyFormat(ByteString byteString)
          throws InvalidProtocolBufferException {
        return KmsEnvelopeAeadKeyFormat.parseFrom(byteString,
            ExtensionRegistryLite.b());
      }

      public void validateKeyFormat(KmsEnvelopeAeadKeyFormat keyFormat) {
        // Do nothing.
      }

      public KmsEnvelopeAeadKey createKey(KmsEnvelopeAeadKeyFormat keyFormat) {
        // The format message itself becomes the key's params, so its URI and template pass into
        // the key unchanged.
        return (KmsEnvelopeAeadKey) KmsEnvelopeAeadKey.newBuilder().setParams(keyFormat)
            .setVersion(KmsEnvelopeAeadKeyManager.this.getVersion())
            .e();
      }
    };
  }

  @Override
  public void validate(MessageLite key)
      throws GeneralSecurityException {
    // The cast comes before validation, so a key proto of another type fails with
    // ClassCastException rather than GeneralSecurityException.
    validateKey((KmsEnvelopeAeadKey) key);
  }
}
