/*
 * Mutable holder for a raw, untyped List of ticket products, filled by
 * TicketProductsAdapter.deserialize.
 */
package app.api;

import java.util.List;

public class FetchTicketProductsResponse implements HasTicketProducts {
    List ticketProducts;

    @Override
    public List getTicketProducts() {
        return ticketProducts;
    }

    public FetchTicketProductsResponse build() {
        return this;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up through the
     * getter.
     */
    public void setTicketProducts(List ticketProducts) {
        this.ticketProducts = ticketProducts;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FetchTicketProductsResponse that = (FetchTicketProductsResponse) o;

        // Null-safe list comparison: two null lists are equal, and otherwise List.equals compares
        // the elements one by one in order.
        return !(getTicketProducts() != null ? !getTicketProducts().equals(that.getTicketProducts()) : that.getTicketProducts() != null);
    }

    @Override
    public int hashCode() {
        // Uses 0 for a null list and otherwise the list's own hash.
        return getTicketProducts() != null ? getTicketProducts().hashCode() : 0;
    }

    @Override
    public String toString() {
        return "FetchTicketProductsResponse{" +
                "ticketProducts=" + ticketProducts +
                '}';
    }
}
