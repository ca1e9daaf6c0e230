/*
 * Exposes a single player as a data source by deriving it from roster results. Each method asks
 * the injected ResourceFactory for a source through createEmptySource. The data streams map every
 * roster result to the player with this provider's id. Refresh calls pass straight through to the
 * source. The cache field is set by PlayerProviderInjector and must be set before any method is
 * used.
 */
package sportsdata;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.events2.ResultState;
import app.operation.ScratchError;
import app.repository.DataSource;
import app.repository.ResourceFactory;
import app.stats2.Player2;
import app.stats2.PlayerRoster;
import app.status.NotPendingPredicate;
import com.annimon.stream.Stream;

import java.util.List;

public class PlayerProvider implements DataSource<Player2> {

    ResourceFactory cache;
    private final String playerId;

    public PlayerProvider(final String playerId) {
        this.playerId = playerId;
    }

    private static boolean matchesId(final String id, final Player2 player) {
        // Calls equals on the player's id, so every roster entry needs a non-null id. A null
        // search id matches nothing.
        return player.getId().equals(id);
    }

    private static Player2 findPlayer(List<Player2> roster, String playerId) {
        // Returns the first match in list order, so when ids are duplicated the earliest entry
        // wins. An empty list or no match gives null.
        return Stream.of(roster)
                .filter(player -> PlayerProvider.matchesId(playerId, player))
                .findFirst()
                .orElse(null);
    }

    // Looks the player up among the skaters first, then among the goalies.
    private ResultState<Player2> resolvePlayer(ResultState<PlayerRoster> playerRosterResultState) {
        // Data can be null, and in that case the code goes straight to the error result. Example:
        // if the active list holds a player with id "1" and the inactive list holds one with id
        // "2", searching for "2" misses the active list and returns success with the second
        // player.
        PlayerRoster playerRoster = playerRosterResultState.getData();
        if (playerRoster != null) {
            Player2 skater = findPlayer(playerRoster.getActivePlayers(), playerId);
            if (skater != null) {
                return ResultState.createSuccess(skater);
            }

            Player2 goalie = findPlayer(playerRoster.getInactivePlayers(), playerId);
            if (goalie != null) {
                return ResultState.createSuccess(goalie);
            }
        }

        // Code -2002 is returned both when there is no roster and when the id is in neither list.
        // The result carries null data.
        return ResultState.createWithError(new ScratchError(-2002, "PlayerProvider Player not found"), null);
    }

    @Override
    public SCRATCHObservable<ResultState<Player2>> data() {
        // States still pending are dropped, so a lookup runs only on settled roster results.
        return cache.createEmptySource().data()
                .filter(new NotPendingPredicate())
                .map(playerRosterResultState -> resolvePlayer((ResultState<PlayerRoster>) playerRosterResultState));
    }

    @Override
    public SCRATCHObservable<ResultState<Player2>> dataWithoutRefresh() {
        // Maps every emitted state through the same lookup, without the pending filter used in
        // data().
        return cache.createEmptySource().dataWithoutRefresh()
                .map(playerRosterResultState -> resolvePlayer((ResultState<PlayerRoster>) playerRosterResultState));
    }

    @Override
    public SCRATCHObservable refresh(SubscriptionGroup queue) {
        return cache.createEmptySource().refresh(queue);
    }

    @Override
    public void refreshIfNeeded(SubscriptionGroup queue) {
        cache.createEmptySource().refreshIfNeeded(queue);
    }
}
