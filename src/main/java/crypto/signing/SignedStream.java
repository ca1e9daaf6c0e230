/*
 * Pairs a writable OutputStream with its SignatureAlgorithm and resulting signature bytes.
 */
package crypto.signing;

import java.io.OutputStream;

import crypto.algorithm.SignatureAlgorithm;

public interface SignedStream {
    OutputStream getOutputStream();

    SignatureAlgorithm getSignatureAlgorithm();

    byte[] getSignature();
}
