/*
 * Read-only, serializable view of a card's member number, points and QR code.
 */
package app.graph;

import java.io.Serializable;

public interface LoyaltyCard extends Serializable {

    String getMemberNumber();

    Double getPoints();

    String getQrCode();

}
