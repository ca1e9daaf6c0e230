/*
 * Creates a SignedStream for a SignatureAlgorithm, failing with Bouncy Castle's
 * OperatorCreationException.
 */
package crypto.signing;

import org.bouncycastle.operator.OperatorCreationException;

import crypto.algorithm.SignatureAlgorithm;

public interface SignerFactory {
    SignedStream createSigner(final SignatureAlgorithm signatureAlgorithm) throws OperatorCreationException;
}
