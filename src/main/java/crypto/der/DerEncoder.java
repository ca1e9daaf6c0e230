package crypto.der;

import asn1.DerSequence;
import asn1.SignatureAlgorithm;

import encoding.Payload;

/**
 * Static DER helpers that report any failure as null instead of throwing.
 */
abstract public class DerEncoder {

    /**
     * Wraps the algorithm and payload in a sequence and encodes it.
     *
     * @return DER bytes, or null if encoding fails
     */
    public static byte[] toDerBytes(SignatureAlgorithm algorithm, Payload payload) {
        // encodeDer already returns null on failure, so this catch only covers building the
        // DerSequence.
        try {
            return encodeDer(new DerSequence(algorithm, payload));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Encodes the sequence in DER format.
     *
     * @return DER bytes, or null if encoding fails
     */
    public static byte[] encodeDer(DerSequence sequence) {
        try {
            // Callers must null-check the result.
            return sequence.encode("DER");
        } catch (Exception e) {
            return null;
        }
    }
}
