/*
 * Event view extended with a purchase id, base and grand totals, currency code, resale flag and
 * ticket quantity. The inherited accessors are redeclared.
 */
package app.analytics2;

import java.util.List;

public interface TicketmasterPurchaseEvent extends TicketmasterEvent
{

    public List attractions();

    public Double basePriceTotal();

    public String currencyCode();

    public String date();

    public String discoveryId();

    public Double grandTotal();

    public String hostId();

    public Boolean isResale();

    public String name();

    public String purchaseId();

    public Integer ticketQuantity();
}
