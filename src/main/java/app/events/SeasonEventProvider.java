/*
 * Builds a single event list, sorted by start time, that covers the current season and one
 * adjacent season. fetchSeasonEvents turns each settings state from the raw source into two season
 * ranges. observeSeasons feeds those ranges to two typed sources, and combineResults and
 * mergeEvents pair and merge their states. fetchSeasonEvents also stores both ranges in fields,
 * and refresh and refreshIfNeeded act only on those stored ranges, so they have nothing to refresh
 * until data() or dataWithoutRefresh() has received settings with data.
 */
package app.events;

import app.calendar2.CalendarUtils;
import app.events2.PairCombineObservable;
import app.events2.ResultState;
import app.graph.AppConfig;
import app.graph.GraphSeasonRange;
import app.graph.ScheduledEvent;
import app.graph.SeasonInput;
import app.operation.ScratchError;
import app.repository.DataSource;
import app.repository.ResourceFactory;

import com.annimon.stream.Stream;
import com.dralanor.scratch.core.event.CancellableQueue;
import com.dralanor.scratch.core.event.SubscriptionGroup;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.ValueObservable;

import event.EventHelper;

import java.util.ArrayList;
import java.util.List;

import localization.LocalizedStringSource;

import util.ListUtils;

import time.Clock;

public class SeasonEventProvider implements DataSource {
    ResourceFactory eventService;
    LocalizedStringSource seasonService;
    Clock clock;
    /**
     * Written by fetchSeasonEvents on every settings state that carries data. Until then it is
     * null, which makes refresh report false and refreshIfNeeded do nothing.
     */
    private GraphSeasonRange currentSeasonInput;
    private GraphSeasonRange adjacentSeasonInput;

    @Override
    public SCRATCHObservable<ResultState<List<ScheduledEvent>>> data() {
        return eventService.createRawSource().data()
                .switchMap(data -> fetchSeasonEvents((ResultState<AppConfig>) data));
    }

    /**
     * Same as data() without asking the settings source to refresh first.
     */
    @Override
    public SCRATCHObservable<ResultState<List<ScheduledEvent>>> dataWithoutRefresh() {
        return eventService.createRawSource().dataWithoutRefresh()
                .switchMap(data -> fetchSeasonEvents((ResultState<AppConfig>) data));
    }

    private SCRATCHObservable<ResultState<List<ScheduledEvent>>> fetchSeasonEvents(ResultState<AppConfig> appConfigResultState) {
        AppConfig appConfig = appConfigResultState.getData();
        if (appConfig != null) {
            int currentSeasonStart = appConfig.getCurrentSeason().getStartYear();
            int currentSeasonEnd = appConfig.getCurrentSeason().getEndYear();
            currentSeasonInput = SeasonInput.builder()
                    .startYear(String.valueOf(currentSeasonStart))
                    .endYear(String.valueOf(currentSeasonEnd))
                    .build();
            // The adjacent season is the previous or the next one, depending on the current date.
            boolean subtractOneYear = EventHelper.isBeforeJuneOfYear(CalendarUtils.createCalendar(seasonService, clock), currentSeasonEnd);
            // When isBeforeJuneOfYear holds, both years move back by one, otherwise forward: a
            // current season of years Y to Y+1 gives Y-1 to Y, or Y+1 to Y+2.
            int adjacentSeasonStart = subtractOneYear ? currentSeasonStart - 1 : currentSeasonStart + 1;
            int adjacentSeasonEnd = subtractOneYear ? currentSeasonEnd - 1 : currentSeasonEnd + 1;
            adjacentSeasonInput = SeasonInput.builder()
                    .startYear(String.valueOf(adjacentSeasonStart))
                    .endYear(String.valueOf(adjacentSeasonEnd))
                    .build();

            // The ranges are rebuilt and stored on each emission, so a later settings state with a
            // different current season replaces the ranges that refresh will use.
            return observeSeasons(currentSeasonInput, adjacentSeasonInput);

        } else if (appConfigResultState.isPending()) {
            // Without settings data, a pending settings state yields a one-value pending result
            // and any other state yields an error with code 0; no season source is touched.
            return ValueObservable.from(ResultState.<List<ScheduledEvent>>createPending());
        } else {
            return ValueObservable.from(ResultState.<List<ScheduledEvent>>createWithError(new ScratchError(0, "Error while fetching settings"), null));
        }
    }

    private SCRATCHObservable<ResultState<List<ScheduledEvent>>> observeSeasons(GraphSeasonRange currentSeasonInput, GraphSeasonRange adjacentSeasonInput) {
        SCRATCHObservable<ResultState<List<ScheduledEvent>>> currentSeasonObservable = eventService.createTypedSource(currentSeasonInput).data();
        SCRATCHObservable<ResultState<List<ScheduledEvent>>> adjacentSeasonObservable = eventService.createTypedSource(adjacentSeasonInput).data();
        // combineResults is applied to each pair this emits, with first holding the current-season
        // state and second the adjacent-season state.
        PairCombineObservable<ResultState<List<ScheduledEvent>>, ResultState<List<ScheduledEvent>>> seasonPair = new PairCombineObservable<>(currentSeasonObservable, adjacentSeasonObservable);
        return seasonPair.map(resultStatePair -> combineResults((PairCombineObservable.PairValue<ResultState<List<ScheduledEvent>>, ResultState<List<ScheduledEvent>>>) resultStatePair));
    }

    private ResultState<List<ScheduledEvent>> combineResults(PairCombineObservable.PairValue<ResultState<List<ScheduledEvent>>, ResultState<List<ScheduledEvent>>> eventsResponsePair) {
        ResultState<List<ScheduledEvent>> firstEventsResponse = eventsResponsePair.first();
        ResultState<List<ScheduledEvent>> secondEventsResponse = eventsResponsePair.second();
        List<ScheduledEvent> firstSeasonEvents = firstEventsResponse.getData();
        List<ScheduledEvent> secondSeasonEvents = secondEventsResponse.getData();
        // Data from either season is enough for success, even if the other side is pending or
        // failed. Only when both lists are empty do the pending flags decide: error if neither is
        // pending, pending otherwise. Example: 3 current-season events and a pending adjacent
        // season give success with those 3.
        if (ListUtils.isEmpty(firstSeasonEvents) && ListUtils.isEmpty(secondSeasonEvents)) {
            if (!firstEventsResponse.isPending() && !secondEventsResponse.isPending()) {
                return ResultState.createWithError(new ScratchError(0, "Error while fetching events"), null);
            }
            return ResultState.createPending();
        }
        return ResultState.createSuccess(mergeEvents(firstSeasonEvents, secondSeasonEvents));
    }

    private List<ScheduledEvent> mergeEvents(List<ScheduledEvent> firstSeasonEvents, List<ScheduledEvent> secondSeasonEvents) {
        // emptyIfNull lets one side be missing. Nothing is de-duplicated, so an event present in
        // both seasons appears twice.
        List<ScheduledEvent> events = new ArrayList<>(ListUtils.emptyIfNull(firstSeasonEvents));
        events.addAll(ListUtils.emptyIfNull(secondSeasonEvents));
        return Stream.of(events).sorted(SeasonEventProvider::compareByStart).toList();
    }

    private static int compareByStart(ScheduledEvent eventA, ScheduledEvent eventB) {
        // The sort key is getStartsAt alone, ascending, so events from the two seasons interleave
        // by start rather than staying grouped by season.
        return eventA.getStartsAt().compareTo(eventB.getStartsAt());
    }

    @Override
    public SCRATCHObservable<Boolean> refresh(SubscriptionGroup queue) {
        if (currentSeasonInput != null && adjacentSeasonInput != null) {
            SCRATCHObservable<Boolean> currentSeasonObservable = eventService.createTypedSource(currentSeasonInput).refresh(queue);
            SCRATCHObservable<Boolean> adjacentSeasonObservable = eventService.createTypedSource(adjacentSeasonInput).refresh(queue);
            // Reports true only when both season refreshes report true; both refreshes are started
            // on the same queue.
            return new PairCombineObservable<>(currentSeasonObservable, adjacentSeasonObservable).map(pair -> bothReady((PairCombineObservable.PairValue<Boolean, Boolean>) pair));
        }
        // Before any settings data has set the ranges, refresh reports false at once instead of
        // refreshing.
        return ValueObservable.from(Boolean.FALSE);
    }

    private static Boolean bothReady(PairCombineObservable.PairValue<Boolean, Boolean> pair) {
        return pair.first() && pair.second();
    }

    @Override
    public void refreshIfNeeded(SubscriptionGroup queue) {
        // Uses the same guard as refresh: nothing is requested until both ranges exist.
        if (currentSeasonInput != null && adjacentSeasonInput != null) {
            eventService.createTypedSource(currentSeasonInput).refreshIfNeeded(queue);
            eventService.createTypedSource(adjacentSeasonInput).refreshIfNeeded(queue);
        }
    }
}
