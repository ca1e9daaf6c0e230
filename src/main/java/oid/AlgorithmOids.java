/*
 * Object identifier constants built with branch, so each child is its parent's dotted string
 * followed by the branch text; for example, oid49 is 1.0.10118.3.0.49 and signatureOid12 is
 * 1.0.18033.2.1.2.
 */
package oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface AlgorithmOids
{
    ASN1ObjectIdentifier rootOid = new ASN1ObjectIdentifier("1.0.10118");

    ASN1ObjectIdentifier rootArc3Oid = rootOid.branch("3.0");

    ASN1ObjectIdentifier oid49 = rootArc3Oid.branch("49");
    ASN1ObjectIdentifier oid50 = rootArc3Oid.branch("50");
    ASN1ObjectIdentifier oid55 = rootArc3Oid.branch("55");

    ASN1ObjectIdentifier signatureRootOid = new ASN1ObjectIdentifier("1.0.18033.2");

    ASN1ObjectIdentifier signatureOid12 = signatureRootOid.branch("1.2");
    ASN1ObjectIdentifier signatureOid24 = signatureRootOid.branch("2.4");
}
