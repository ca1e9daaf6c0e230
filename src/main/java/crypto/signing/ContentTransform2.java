/*
 * Declares one operation mapping a SignatureAlgorithm to another SignatureAlgorithm.
 */
package crypto.signing;

import crypto.algorithm.SignatureAlgorithm;

public interface ContentTransform2 {
    SignatureAlgorithm transform(final SignatureAlgorithm signatureAlgorithm);
}
