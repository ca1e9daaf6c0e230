/*
 * Mutable attraction value with a discovery id, host id and name, built field by field or copied
 * from any Attraction. The builder mutates one instance, and build returns it unchanged through
 * applyDefaults. equals and hashCode compare the three fields and handle nulls. validateNonnull
 * requires only discoveryId.
 */
package app.analytics2;

import com.dralanor.scratch.model.SCRATCHModelNullFieldException;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

import util.StringUtils;

public class TicketmasterAttraction implements Attraction
{
    /**
     * Package-private, and null until set by a setter or by copyFrom.
     */
    String discoveryId;
    String hostId;
    String name;


    public static class Builder
    {
        /**
         * Shared with build, so setters called after build still change the returned attraction.
         */
        private final TicketmasterAttraction attraction;

        public Builder()
        {
            attraction = new TicketmasterAttraction();
        }

        public Builder(Attraction attraction)
        {
            // Copies the given attraction's three strings; the source is not changed.
            this.attraction = new TicketmasterAttraction(attraction);
        }

        public TicketmasterAttraction build()
        {
            return attraction.applyDefaults();
        }

        public Builder discoveryId(String discoveryId)
        {
            attraction.setDiscoveryId(discoveryId);
            return this;
        }

        public Builder hostId(String hostId)
        {
            attraction.setHostId(hostId);
            return this;
        }

        public Builder name(String name)
        {
            attraction.setName(name);
            return this;
        }
    }


    /**
     * Used by the Builder to build an object
     */
    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    TicketmasterAttraction()
    {
    }


    public TicketmasterAttraction(Attraction model)
    {
        // model must be non-null, because copyFrom calls its accessors directly.
        this();
        copyFrom(model);
    }


    public static Builder builder()
    {
        return new Builder();
    }

    public static Builder builder(Attraction model)
    {
        return new Builder(model);
    }

    // Untyped overload, delegates to copyFrom(Attraction)
    public void copyFrom(Object model)
    {
        // Throws ClassCastException unless model is an Attraction.
        copyFrom((Attraction) model);
    }

    public void copyFrom(Attraction model)
    {
        this.discoveryId = model.discoveryId();
        this.hostId = model.hostId();
        this.name = model.name();
    }

    // Untyped overload, delegates to newTypedCopy()
    public Object newCopy()
    {
        return newTypedCopy();
    }

    public TicketmasterAttraction newTypedCopy()
    {
        // Strings are immutable, so copying the three references gives an independent copy.
        return new TicketmasterAttraction(this);
    }


    /**
     * Returns this unchanged. Builder.build relies on getting the same object back.
     */
    public TicketmasterAttraction applyDefaults()
    {
        return this;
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
        // Exact-class check: another Attraction implementation with the same values is never
        // equal.
        if (o == null || getClass() != o.getClass()) return false;

        Attraction that = (Attraction) o;

        if (discoveryId() != null ? !discoveryId().equals(that.discoveryId()) : that.discoveryId() != null)
            return false;
        if (hostId() != null ? !hostId().equals(that.hostId()) : that.hostId() != null) return false;
        // True when both names are null or equal.
        return !(name() != null ? !name().equals(that.name()) : that.name() != null);
    }

    @Override
    public int hashCode()
    {
        // Hashes discoveryId, hostId and name in that order using multiplier 31, with null as 0.
        // For example, with only name "a" set the result is 97.
        int result = discoveryId() != null ? discoveryId().hashCode() : 0;
        result = 31 * result + (hostId() != null ? hostId().hashCode() : 0);
        result = 31 * result + (name() != null ? name().hashCode() : 0);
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
        return "TicketmasterAttraction{discoveryId=" + discoveryId + ", hostId=" + hostId + ", name=" + name + "}";
    }


    /**
     * Only discoveryId is required. A null one throws SCRATCHModelNullFieldException; otherwise
     * this is returned.
     */
    public Attraction validateNonnull()
    {
        List nulls = new ArrayList();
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
