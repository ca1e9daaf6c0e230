/*
 * Turns public-key and private-key requests into Java security keys; either lookup may fail with
 * an IOException.
 */
package app.security.keys;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;

import privatekey.PrivateKeyRequest;

import publickey.PublicKeyRequest;

public interface KeyProvider {
    PublicKey loadPublicKey(PublicKeyRequest request) throws IOException;

    PrivateKey loadPrivateKey(PrivateKeyRequest request) throws IOException;
}
