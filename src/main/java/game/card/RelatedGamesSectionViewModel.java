/*
 * Drives the related-games section. updateGames turns a raw game list into sorted
 * GameItemViewModel rows and shows the section only when some rows remain. Each row reports taps
 * back here as its listener, and onGameSelected passes them to this section's own weakly held
 * listener before logging an analytics event. openSection logs a swipe event for the game last
 * passed to updateGames, and cancel detaches the rows before cancelling the store.
 */
package game.card;

import app.analytics2.AnalyticsEvents;
import te.ComponentFactory;
import app.constants.LocalizedStringKey;
import app.graph.Game2;
import app.graph.GameType;
import app.tracking3.AnalyticsTracker;
import com.annimon.stream.Stream;
import localization.LocalizedStringSource;
import util.ListUtils;
import time.DateFormatter;
import ref.WeakRef;

import java.util.Collections;
import java.util.List;

/**
 * Filename: RelatedGamesSectionViewModel.java
 * Purpose: Provides GameItems section to select a game to view.
 */
public class RelatedGamesSectionViewModel extends BaseRelatedGamesSection implements GameSelectionListener
{
    private final LocalizedStringSource strings;
    private final AnalyticsTracker tracker;
    private final app.deeplink2.DateFormatter formatterFactory;
    private final DateFormatter dateFormatter;
    private String currentGameId;
    private WeakRef listenerRef = new WeakRef();

    RelatedGamesSectionViewModel(LocalizedStringSource strings, app.deeplink2.DateFormatter formatterFactory, AnalyticsTracker tracker)
    {
        this.strings = strings;
        this.tracker = tracker;
        this.formatterFactory = formatterFactory;

        // Built once from the localized medium date pattern and shared by every row this section
        // creates.
        this.dateFormatter = formatterFactory.createDefaultFormatter(strings.get(LocalizedStringKey.DATE_FORMAT_MEDIUM));

        // The section starts hidden with an empty list, set in one transaction, until updateGames
        // supplies games.
        edit()
            .setTitle(ComponentFactory.createTextStyle(strings.get(LocalizedStringKey.GAME_COVERAGE_RELATED_GAMES_SECTION_TITLE).toUpperCase()))
            .setRelatedGames(Collections.emptyList())
            .setIsHidden(true)
            .apply();
    }

    private GameItem createGameItem(final String gameId, Game2 game)
    {
        GameItemViewModel item = new GameItemViewModel(gameId, game, strings, dateFormatter, formatterFactory);
        item.setListener(this);
        return item;
    }

    private static boolean isRegularGame(Game2 game)
    {
        return game.getType() == GameType.REGULAR;
    }

    private GameItem createItemForGame(final String gameId, Game2 game)
    {
        return createGameItem(gameId, game);
    }

    private List buildRelatedGames(final String gameId, List allGames)
    {
        // Null input becomes an empty list, and only REGULAR games are kept, ordered by start
        // time, each wrapped with the current game id. Example: games A (regular, 20:00), B (not
        // regular) and C (regular, 18:00) give the rows C, then A.
        return Stream.of(ListUtils.nullToEmpty(allGames))
            .filter(game -> isRegularGame((Game2) game))
            .sortBy(game -> ((Game2) game).getStartsAt())
            .map(game -> createItemForGame(gameId, (Game2) game))
            .toList();
    }

    @Override
    public void cancel()
    {
        // Detach this section from each related GameItem before cancelling.
        List games = ListUtils.nullToEmpty(getRelatedGames());
        // Casts each row to GameItemViewModel, which holds for lists built by updateGames; a list
        // stored through setRelatedGames with other item types would fail at this cast.
        for(GameItem item : (Iterable<GameItem>) games)
        {
            GameItemViewModel base = (GameItemViewModel) item;
            base.setListener(null);
        }

        super.cancel();
    }

    @Override
    public void openSection()
    {
        // currentGameId is null until updateGames has run.
        tracker.track(AnalyticsEvents.gameRelatedGamesSwiped(currentGameId));
    }

    public void updateGames(String gameId, List allGames)
    {
        this.currentGameId = gameId;
        List games = buildRelatedGames(gameId, allGames);

        setRelatedGames(games);
        // Example: null, or a list with no regular games, gives an empty list, so the section is
        // hidden.
        setIsHidden(ListUtils.isEmpty(games));
    }

    @Override
    public void onGameSelected(String selectedGameId)
    {
        // Without an outer listener the tap is dropped and no tap event is tracked.
        GameSelectionListener listener = (GameSelectionListener) listenerRef.get();
        if(listener == null)
        {
            return;
        }

        listener.onGameSelected(selectedGameId);
        tracker.track(AnalyticsEvents.gameRelatedGameTapped(currentGameId, selectedGameId));
    }

    public void setListener(GameSelectionListener listener)
    {
        listenerRef = new WeakRef(listener);
    }
}
