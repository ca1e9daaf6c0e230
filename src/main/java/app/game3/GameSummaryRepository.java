/*
 * Exposes one game's summary as a data source. It reads the text source that the injected
 * ResourceFactory creates for gameId and turns each ScheduledEvent result into a Game2 result.
 * data and dataWithoutRefresh each emit at most one mapped result and then end. refresh and
 * refreshIfNeeded forward to the source created for gameId. resourceFactory must be injected
 * before any of these calls.
 */
package app.game3;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.events2.ResultState;
import app.graph.Game2;
import app.graph.ScheduledEvent;
import app.operation.ScratchError;
import app.repository.DataSource;
import app.repository.ResourceFactory;

public class GameSummaryRepository implements DataSource {
    /**
     * Injected by GameSummaryRepositoryMembersInjector and null until then.
     */
    ResourceFactory resourceFactory;

    private final String gameId;

    public GameSummaryRepository(String gameId) {
        this.gameId = gameId;
    }

    /**
     * Success with a non-null event and game gives that game, and success with a null game gives
     * an error. Otherwise the first error's message is carried into the new error, and with no
     * errors a generic message is used. Every error built here has code 0 and null data.
     */
    private ResultState<Game2> toGameSummary(ResultState<ScheduledEvent> scheduledEventResult) {
        ScheduledEvent scheduledEvent = scheduledEventResult.getData();

        if (scheduledEventResult.isSuccess() && scheduledEvent != null) {
            Game2 game = scheduledEvent.getGame();
            if (game != null) {
                return ResultState.createSuccess(game);
            } else {
                return ResultState.createWithError(new ScratchError(0, "Unable to get game summary: the game is null"), null);
            }
        }

        if (scheduledEventResult.hasErrors()) {
            return ResultState.createWithError(new ScratchError(0, "Unable to get game summary: " + scheduledEventResult.getErrors().get(0).getMessage()), null);
        }

        return ResultState.createWithError(new ScratchError(0, "Unable to get game summary"), null);
    }

    private static boolean hasData(ResultState<ScheduledEvent> scheduledEventResultState) {
        return scheduledEventResultState.getData() != null;
    }

    private ResultState<Game2> mapGameSummary(ResultState<ScheduledEvent> result) {
        return toGameSummary(result);
    }

    @Override
    public SCRATCHObservable data() {
        // Results with neither data nor errors are skipped, and only the first result carrying
        // data or errors is mapped, after which the stream ends. A result with errors but null
        // data is therefore mapped to an error.
        return resourceFactory.<Game2, ScheduledEvent>createTextSource(gameId)
                .data()
                .filter(gameSummary -> hasData((ResultState<ScheduledEvent>) gameSummary)
                        || ((ResultState<ScheduledEvent>) gameSummary).hasErrors())
                .first()
                .map(gameSummary -> mapGameSummary((ResultState<ScheduledEvent>) gameSummary));
    }

    @Override
    public SCRATCHObservable dataWithoutRefresh() {
        // Unlike data, results that carry only errors are skipped here, so a source that never
        // holds data emits nothing.
        return resourceFactory.createTextSource(gameId)
                .dataWithoutRefresh()
                .filter(gameSummary -> hasData((ResultState<ScheduledEvent>) gameSummary))
                .first()
                .map(gameSummary -> mapGameSummary((ResultState<ScheduledEvent>) gameSummary));
    }

    @Override
    public SCRATCHObservable refresh(SubscriptionGroup backgroundQueue) {
        return resourceFactory.<Game2, ScheduledEvent>createTextSource(gameId).refresh(backgroundQueue);
    }

    @Override
    public void refreshIfNeeded(SubscriptionGroup backgroundQueue) {
        resourceFactory.<Game2, ScheduledEvent>createTextSource(gameId).refreshIfNeeded(backgroundQueue);
    }
}
