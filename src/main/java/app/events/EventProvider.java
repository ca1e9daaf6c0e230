/*
 * Exposes one scheduled event, picked by id from the event list of the resource factory's basic
 * source. Both data streams drop pending states with NotPendingPredicate, then map each remaining
 * list state to a single-event state through resolveEvent, findEventById and matchesId. Refresh
 * calls go straight to the basic source. eventService must be set by EventProviderInjector before
 * any method runs.
 */
package app.events;

import app.events2.ResultState;
import app.graph.ScheduledEvent;
import app.operation.ScratchError;
import app.repository.DataSource;
import app.repository.ResourceFactory;
import app.status.NotPendingPredicate;

import com.annimon.stream.Stream;
import com.dralanor.scratch.core.event.CancellableQueue;
import com.dralanor.scratch.core.event.SubscriptionGroup;
import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;

public class EventProvider implements DataSource {
    ResourceFactory eventService;

    private final String eventId;

    public EventProvider(String eventId) {
        this.eventId = eventId;
    }

    @Override
    public SCRATCHObservable<ResultState<ScheduledEvent>> data() {
        // Pending states are filtered out before mapping, so subscribers only ever see a success
        // or the not-found error from this provider, never a pending state.
        return eventService.createBasicSource().data().filter(new NotPendingPredicate()).map(value -> resolveEvent((ResultState<List<ScheduledEvent>>) value));
    }

    /**
     * Same as data() without asking the source to refresh first.
     */
    @Override
    public SCRATCHObservable<ResultState<ScheduledEvent>> dataWithoutRefresh() {
        return eventService.createBasicSource().dataWithoutRefresh().filter(new NotPendingPredicate()).map(value -> resolveEvent((ResultState<List<ScheduledEvent>>) value));
    }

    private ResultState<ScheduledEvent> resolveEvent(ResultState<List<ScheduledEvent>> eventsResponse) {
        List<ScheduledEvent> scheduledEvents = eventsResponse.getData();
        if (scheduledEvents != null) {
            ScheduledEvent event = findEventById(scheduledEvents, eventId);
            if (event != null) {
                return ResultState.createSuccess(event);
            }
        }
        // A null list and a list lacking the id both end here, so callers cannot tell them apart:
        // both give error code -2002 with null data.
        return ResultState.createWithError(new ScratchError(-2002, "EventProvider GraphEvent not found"), null);
    }

    private static ScheduledEvent findEventById(List<ScheduledEvent> scheduledEvents, String eventId) {
        // The first match wins. With ids "a", "b", "b" and eventId "b", the earlier "b" is
        // returned; with eventId "c" the result is null.
        return Stream.of(scheduledEvents).filter(scheduledEvent -> matchesId(eventId, scheduledEvent)).findFirst().orElse(null);
    }

    private static boolean matchesId(String eventId, ScheduledEvent scheduledEvent) {
        return scheduledEvent.getId().equals(eventId);
    }

    @Override
    public SCRATCHObservable refresh(SubscriptionGroup queue) {
        return eventService.createBasicSource().refresh(queue);
    }

    @Override
    public void refreshIfNeeded(SubscriptionGroup queue) {
        eventService.createBasicSource().refreshIfNeeded(queue);
    }
}
