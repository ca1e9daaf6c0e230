/*
 * Object identifiers under arc 1.3.101. The four constants take children 110 through 113, and
 * intern() returns a shared canonical instance for each.
 */
package app.security.oids;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface EdwardsOids
{
    ASN1ObjectIdentifier edwardsOid = new ASN1ObjectIdentifier("1.3.101");
    ASN1ObjectIdentifier x25519Oid = edwardsOid.branch("110").intern();
    ASN1ObjectIdentifier x448Oid = edwardsOid.branch("111").intern();
    ASN1ObjectIdentifier ed25519Oid = edwardsOid.branch("112").intern();
    ASN1ObjectIdentifier ed448Oid = edwardsOid.branch("113").intern();
}
