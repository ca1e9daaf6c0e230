/*
 * Immutable input for OnTheFlyGameItem.bind: a game that may be null, in which case the next
 * scheduled game is looked up, and the feed type that selects labels, click actions and whether
 * that lookup runs.
 */
package feed.gamecard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.graph.Game2;

public class GameFeedItem {

    @Nullable
    final Game2 game;

    @NonNull
    final GameFeedType type;

    public GameFeedItem(
            @Nullable Game2 game,
            @NonNull GameFeedType gameFeedType
    ) {
        this.game = game;
        this.type = gameFeedType;
    }

}
