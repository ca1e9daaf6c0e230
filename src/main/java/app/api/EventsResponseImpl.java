/*
 * Mutable holder for the events list. EventsResponseMapper fills it through setEvents, then calls
 * build and validate; build returns the same instance unchanged, and validate is the only check,
 * rejecting a null list.
 */
package app.api;

import util.StringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;

import java.util.ArrayList;
import java.util.List;

public class EventsResponseImpl implements EventsResponse {
    List events;

    EventsResponseImpl() {
    }

    public EventsResponseImpl build() {
        return this;
    }

    public void setEvents(List events) {
        this.events = events;
    }

    /**
     * Collects the name of each null required field and throws SCRATCHModelNullFieldException
     * naming them, e.g. "Null nonnull fields: events"; an empty but non-null list passes.
     */
    public EventsResponse validate() {
        List<String> nullFields = new ArrayList<String>();
        if (getEvents() == null)
            nullFields.add("events");
        if (!nullFields.isEmpty())
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + StringUtils.join(nullFields, ", "));
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The exact class must match, so a subclass or another EventsResponse implementation is
        // never equal.
        if (o == null || getClass() != o.getClass())
            return false;

        EventsResponse that = (EventsResponse) o;

        if (getEvents() != null ? !getEvents().equals(that.getEvents()) : that.getEvents() != null)
            return false;

        return true;
    }

    @Override
    public List getEvents() {
        return events;
    }

    @Override
    public int hashCode() {
        return (getEvents() != null ? getEvents().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FetchEventsResponse{" + "events=" + events + '}';
    }
}
