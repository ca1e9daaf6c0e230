/*
 * Mutable event value with a name, discovery id, host id, date and attraction list, built field by
 * field or copied from any TicketmasterEvent. The builder wraps a single instance and mutates it
 * through the setters. Build returns that instance after applyDefaults, which returns it
 * unchanged. Copying deep-copies the attraction list into TicketmasterAttraction objects. equals
 * and hashCode use all five fields and handle nulls.
 */
package app.analytics2;

import com.dralanor.scratch.model.SCRATCHModelNullFieldException;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

import util.StringUtils;

public class TicketmasterAnalyticsEvent implements TicketmasterEvent
{
    List<Attraction> attractions;
    String date;
    String discoveryId;
    String hostId;
    String name;


    public static class Builder
    {
        /**
         * Every setter writes into this one instance and build returns it, so later setter calls
         * also change an already built event.
         */
        private final TicketmasterAnalyticsEvent event;

        public Builder()
        {
            event = new TicketmasterAnalyticsEvent();
        }

        public Builder(TicketmasterEvent event)
        {
            // Starts from a copy, leaving the given event untouched.
            this.event = new TicketmasterAnalyticsEvent(event);
        }

        public Builder attractions(List<Attraction> attractions)
        {
            event.setAttractions(attractions);
            return this;
        }

        public TicketmasterAnalyticsEvent build()
        {
            return event.applyDefaults();
        }

        public Builder date(String date)
        {
            event.setDate(date);
            return this;
        }

        public Builder discoveryId(String discoveryId)
        {
            event.setDiscoveryId(discoveryId);
            return this;
        }

        public Builder hostId(String hostId)
        {
            event.setHostId(hostId);
            return this;
        }

        public Builder name(String name)
        {
            event.setName(name);
            return this;
        }
    }


    /**
     * Used by the Builder to build an object
     */
    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    TicketmasterAnalyticsEvent()
    {
    }


    public TicketmasterAnalyticsEvent(TicketmasterEvent model)
    {
        this();
        // model must be non-null, because its accessors are called directly.
        copyFrom(model);
    }


    public static Builder builder()
    {
        return new Builder();
    }

    public static Builder builder(TicketmasterEvent model)
    {
        return new Builder(model);
    }

    // Untyped overload, delegates to copyFrom(TicketmasterEvent)
    public void copyFrom(Object model)
    {
        // Throws ClassCastException unless model is a TicketmasterEvent.
        copyFrom((TicketmasterEvent) model);
    }

    public void copyFrom(TicketmasterEvent model)
    {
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

    public TicketmasterAnalyticsEvent newTypedCopy()
    {
        return new TicketmasterAnalyticsEvent(this);
    }


    /**
     * Returns null for a null list and keeps null elements; every other element becomes a new
     * TicketmasterAttraction, e.g. [a, null] gives [copy of a, null].
     * TicketmasterAttraction.equals requires the exact class, so a copy equals its source only if
     * the source's attractions are TicketmasterAttraction instances or null.
     */
    private List copyAttractions(List attractions)
    {
        if (attractions == null)
        {
            return null;
        }

        List list = new ArrayList();

        // An element that is not an Attraction throws ClassCastException here.
        for (Attraction attraction : (List<Attraction>) attractions)
        {
            list.add(attraction == null ? null : new TicketmasterAttraction(attraction));
        }

        return list;
    }

    public TicketmasterAnalyticsEvent applyDefaults()
    {
        return this;
    }


    @Override
    public List<Attraction> attractions()
    {
        return this.attractions;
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
        // The exact-class check means a subclass or another TicketmasterEvent implementation is
        // never equal, even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        TicketmasterEvent that = (TicketmasterEvent) o;

        if (name() != null ? !name().equals(that.name()) : that.name() != null) return false;
        if (discoveryId() != null ? !discoveryId().equals(that.discoveryId()) : that.discoveryId() != null)
            return false;
        if (hostId() != null ? !hostId().equals(that.hostId()) : that.hostId() != null) return false;
        if (date() != null ? !date().equals(that.date()) : that.date() != null) return false;
        // True when both lists are null or equal element by element.
        return !(attractions() != null ? !attractions().equals(that.attractions()) : that.attractions() != null);
    }

    @Override
    public int hashCode()
    {
        // Folds the same five fields as equals using the multiplier 31, with null counting as 0,
        // so equal events hash alike. An all-null event hashes to 0.
        int result = name() != null ? name().hashCode() : 0;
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
    public String name()
    {
        return name;
    }

    public void setAttractions(List<Attraction> attractions)
    {
        this.attractions = attractions;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public void setDiscoveryId(String discoveryId)
    {
        this.discoveryId = discoveryId;
    }

    public void setHostId(String hostId)
    {
        this.hostId = hostId;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String toString()
    {
        return "TicketmasterAnalyticsEvent{name=" + name + ", discoveryId=" + discoveryId + ", hostId=" + hostId
            + ", date=" + date + ", attractions=" + attractions + "}";
    }


    /**
     * Only name and discoveryId are required. Both are checked before throwing, so one
     * SCRATCHModelNullFieldException names every missing field. Returns this for chaining.
     */
    public TicketmasterEvent validateNonnull()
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
