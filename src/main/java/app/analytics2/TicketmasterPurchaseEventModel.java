/*
 * Mutable purchase event holding the event fields plus a purchase id, totals, currency, resale
 * flag and ticket quantity, all boxed so that null means unset. A builder wraps one instance and
 * mutates it through setters. Build returns that same instance via applyDefaults, which changes
 * nothing. Copying takes every field from any TicketmasterPurchaseEvent and rebuilds the
 * attraction list from TicketmasterAttraction copies. equals and hashCode cover all eleven fields
 * and handle nulls, while validateNonnull demands only name and discoveryId.
 */
package app.analytics2;

import com.dralanor.scratch.model.SCRATCHModelNullFieldException;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

import util.StringUtils;

public class TicketmasterPurchaseEventModel implements TicketmasterPurchaseEvent
{
    /**
     * Package-private fields, each null until a setter or copyFrom assigns it.
     */
    List<Attraction> attractions;
    /**
     * Totals are boxed Doubles; nothing here checks their sign or how they relate to grandTotal.
     */
    Double basePriceTotal;
    String currencyCode;
    String date;
    String discoveryId;
    Double grandTotal;
    String hostId;
    Boolean isResale;
    String name;
    String purchaseId;
    /**
     * Boxed so that a quantity can be absent; no range is checked in this class.
     */
    Integer ticketQuantity;


    public static class Builder
    {
        /**
         * A single instance sits behind every setter and build, so calls after build still change
         * the returned model.
         */
        private final TicketmasterPurchaseEventModel model;

        public Builder()
        {
            model = new TicketmasterPurchaseEventModel();
        }

        public Builder(TicketmasterPurchaseEvent model)
        {
            // Starts from a copy; the given model is read, not changed.
            this.model = new TicketmasterPurchaseEventModel(model);
        }

        public Builder attractions(List<Attraction> attractions)
        {
            model.setAttractions(attractions);
            return this;
        }

        public Builder basePriceTotal(Double basePriceTotal)
        {
            model.setBasePriceTotal(basePriceTotal);
            return this;
        }

        public TicketmasterPurchaseEventModel build()
        {
            return model.applyDefaults();
        }

        public Builder currencyCode(String currencyCode)
        {
            model.setCurrencyCode(currencyCode);
            return this;
        }

        public Builder date(String date)
        {
            model.setDate(date);
            return this;
        }

        public Builder discoveryId(String discoveryId)
        {
            model.setDiscoveryId(discoveryId);
            return this;
        }

        public Builder grandTotal(Double grandTotal)
        {
            model.setGrandTotal(grandTotal);
            return this;
        }

        public Builder hostId(String hostId)
        {
            model.setHostId(hostId);
            return this;
        }

        public Builder isResale(Boolean isResale)
        {
            model.setIsResale(isResale);
            return this;
        }

        public Builder name(String name)
        {
            model.setName(name);
            return this;
        }

        public Builder purchaseId(String purchaseId)
        {
            model.setPurchaseId(purchaseId);
            return this;
        }

        public Builder ticketQuantity(Integer ticketQuantity)
        {
            model.setTicketQuantity(ticketQuantity);
            return this;
        }
    }


    /**
     * Used by the Builder to build an object
     */
    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    TicketmasterPurchaseEventModel()
    {
    }


    public TicketmasterPurchaseEventModel(TicketmasterPurchaseEvent model)
    {
        // model must be non-null, because copyFrom calls its accessors directly.
        this();
        copyFrom(model);
    }


    public static Builder builder()
    {
        return new Builder();
    }

    public static Builder builder(TicketmasterPurchaseEvent model)
    {
        return new Builder(model);
    }

    // Untyped overload, delegates to copyFrom(TicketmasterPurchaseEvent)
    public void copyFrom(Object model)
    {
        // Throws ClassCastException unless model is a TicketmasterPurchaseEvent.
        copyFrom((TicketmasterPurchaseEvent) model);
    }

    public void copyFrom(TicketmasterPurchaseEvent model)
    {
        // The fields are independent, so the order of these assignments does not matter. Only
        // attractions gets a fresh list.
        this.purchaseId = model.purchaseId();
        this.basePriceTotal = model.basePriceTotal();
        this.currencyCode = model.currencyCode();
        this.grandTotal = model.grandTotal();
        this.isResale = model.isResale();
        this.ticketQuantity = model.ticketQuantity();
        this.name = model.name();
        this.discoveryId = model.discoveryId();
        this.hostId = model.hostId();
        this.date = model.date();
        this.attractions = copyAttractions(model.attractions());
    }

    // Untyped overload, delegates to newTypedCopy()
    public Object newCopy()
    {
        return newTypedCopy();
    }

    public TicketmasterPurchaseEventModel newTypedCopy()
    {
        // The attraction list is rebuilt, while strings and boxed numbers are shared references;
        // those types are immutable.
        return new TicketmasterPurchaseEventModel(this);
    }


    /**
     * Null stays null and null elements stay null; every other element becomes a new
     * TicketmasterAttraction, e.g. [a, null] gives [copy of a, null].
     * TicketmasterAttraction.equals needs the exact class, so a copy matches its source only when
     * the source's attractions are TicketmasterAttraction objects or null.
     */
    private List copyAttractions(List attractions)
    {
        if (attractions == null)
        {
            return null;
        }

        List list = new ArrayList();

        // A non-Attraction element throws ClassCastException during iteration.
        for (Attraction attraction : (List<Attraction>) attractions)
        {
            list.add(attraction == null ? null : new TicketmasterAttraction(attraction));
        }

        return list;
    }

    /**
     * Returns this unchanged. Builder.build depends on getting the same object back.
     */
    public TicketmasterPurchaseEventModel applyDefaults()
    {
        return this;
    }


    @Override
    public List<Attraction> attractions()
    {
        return this.attractions;
    }

    @Override
    public Double basePriceTotal()
    {
        return basePriceTotal;
    }

    @Override
    public String currencyCode()
    {
        return currencyCode;
    }

    @Override
    public String date()
    {
        return date;
    }

    @Override
    public String discoveryId()
    {
        return discoveryId;
    }


    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Exact-class check: subclasses and other TicketmasterPurchaseEvent implementations never
        // compare equal.
        if (o == null || getClass() != o.getClass()) return false;

        TicketmasterPurchaseEvent that = (TicketmasterPurchaseEvent) o;

        if (purchaseId() != null ? !purchaseId().equals(that.purchaseId()) : that.purchaseId() != null) return false;
        // Double.equals compares bit patterns, so totals of 0.0 and -0.0 count as different, while
        // a NaN total equals another NaN.
        if (basePriceTotal() != null ? !basePriceTotal().equals(that.basePriceTotal()) : that.basePriceTotal() != null)
            return false;
        if (currencyCode() != null ? !currencyCode().equals(that.currencyCode()) : that.currencyCode() != null)
            return false;
        if (grandTotal() != null ? !grandTotal().equals(that.grandTotal()) : that.grandTotal() != null) return false;
        if (isResale() != null ? !isResale().equals(that.isResale()) : that.isResale() != null) return false;
        // Integer.equals compares values, so separately boxed quantities of 1000 still match even
        // where == would not.
        if (ticketQuantity() != null ? !ticketQuantity().equals(that.ticketQuantity()) : that.ticketQuantity() != null)
            return false;
        if (name() != null ? !name().equals(that.name()) : that.name() != null) return false;
        if (discoveryId() != null ? !discoveryId().equals(that.discoveryId()) : that.discoveryId() != null)
            return false;
        if (hostId() != null ? !hostId().equals(that.hostId()) : that.hostId() != null) return false;
        if (date() != null ? !date().equals(that.date()) : that.date() != null) return false;
        // True when both lists are null or equal element by element in order.
        return !(attractions() != null ? !attractions().equals(that.attractions()) : that.attractions() != null);
    }

    @Override
    public Double grandTotal()
    {
        return grandTotal;
    }

    @Override
    public int hashCode()
    {
        // Folds the eleven fields in this order using multiplier 31, with null as 0, matching the
        // fields equals uses. With only name "a" set, the result is 97 times 31 to the fourth, or
        // 89581537; reordering the fields changes every hash.
        int result = purchaseId() != null ? purchaseId().hashCode() : 0;
        result = 31 * result + (basePriceTotal() != null ? basePriceTotal().hashCode() : 0);
        result = 31 * result + (currencyCode() != null ? currencyCode().hashCode() : 0);
        result = 31 * result + (grandTotal() != null ? grandTotal().hashCode() : 0);
        result = 31 * result + (isResale() != null ? isResale().hashCode() : 0);
        result = 31 * result + (ticketQuantity() != null ? ticketQuantity().hashCode() : 0);
        result = 31 * result + (name() != null ? name().hashCode() : 0);
        result = 31 * result + (discoveryId() != null ? discoveryId().hashCode() : 0);
        result = 31 * result + (hostId() != null ? hostId().hashCode() : 0);
        result = 31 * result + (date() != null ? date().hashCode() : 0);
        result = 31 * result + (attractions() != null ? attractions().hashCode() : 0);
        return result;
    }

    @Override
    public String hostId()
    {
        return hostId;
    }

    @Override
    public Boolean isResale()
    {
        return isResale;
    }

    @Override
    public String name()
    {
        return name;
    }

    @Override
    public String purchaseId()
    {
        return purchaseId;
    }

    public void setAttractions(List<Attraction> attractions)
    {
        this.attractions = attractions;
    }

    public void setBasePriceTotal(Double basePriceTotal)
    {
        this.basePriceTotal = basePriceTotal;
    }

    public void setCurrencyCode(String currencyCode)
    {
        this.currencyCode = currencyCode;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public void setDiscoveryId(String discoveryId)
    {
        this.discoveryId = discoveryId;
    }

    public void setGrandTotal(Double grandTotal)
    {
        this.grandTotal = grandTotal;
    }

    public void setHostId(String hostId)
    {
        this.hostId = hostId;
    }

    public void setIsResale(Boolean isResale)
    {
        this.isResale = isResale;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPurchaseId(String purchaseId)
    {
        this.purchaseId = purchaseId;
    }

    public void setTicketQuantity(Integer ticketQuantity)
    {
        this.ticketQuantity = ticketQuantity;
    }

    @Override
    public Integer ticketQuantity()
    {
        return ticketQuantity;
    }

    public String toString()
    {
        // Eleven %s slots are matched by position to the arguments below, so adding a field means
        // adding both in the same place. Null fields print as "null".
        String format = "TicketmasterPurchaseEvent{purchaseId=%s, basePriceTotal=%s, currencyCode=%s, grandTotal=%s, "
            + "isResale=%s, ticketQuantity=%s, name=%s, discoveryId=%s, hostId=%s, date=%s, attractions=%s}";
        return String.format(
            format,
            purchaseId,
            basePriceTotal,
            currencyCode,
            grandTotal,
            isResale,
            ticketQuantity,
            name,
            discoveryId,
            hostId,
            date,
            attractions
        );
    }


    /**
     * Only name and discoveryId are required; the purchase fields may be null. Both are checked
     * before throwing, so one SCRATCHModelNullFieldException names every missing field.
     */
    public TicketmasterPurchaseEvent validateNonnull()
    {
        List nulls = new ArrayList();

        if (name() == null)
        {
            nulls.add("name");
        }

        if (discoveryId() == null)
        {
            nulls.add("discoveryId");
        }

        if (!nulls.isEmpty())
        {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + StringUtils.join(nulls, ", "));
        }

        return this;
    }
}
