/*
 * Describes the eight bindable properties of a game-details model for the dirty-tracking base
 * class. Each key pairs a property name with its getter name, setter name and value type. The
 * constructor hands the full key list, together with the source model and the inclusion options,
 * to DirtyTrackedModel.
 */
package app.game.model;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GameDetailsProperties2 extends DirtyTrackedModel
{

    public static final NamedFieldKey header = new NamedFieldKey("header", "getHeader", "setHeader", GameDetailsItem.class);
    public static final NamedFieldKey upcomingGame = new NamedFieldKey("upcomingGame", "getUpcomingGame", "setUpcomingGame", UpcomingGameItem.class);
    public static final NamedFieldKey startedGame = new NamedFieldKey("startedGame", "getStartedGame", "setStartedGame", LiveGameItem.class);
    public static final NamedFieldKey awayTeam = new NamedFieldKey("awayTeam", "getAwayTeam", "setAwayTeam", TeamItem.class);
    public static final NamedFieldKey homeTeam = new NamedFieldKey("homeTeam", "getHomeTeam", "setHomeTeam", TeamItem.class);
    public static final NamedFieldKey loadingIndicator = new NamedFieldKey("loadingIndicator", "getLoadingIndicator", "setLoadingIndicator", LoadingState.class);
    public static final NamedFieldKey error = new NamedFieldKey("error", "getError", "setError", ErrorState2.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    /**
     * Lists every key in declaration order; it is unmodifiable, so callers cannot add or remove
     * tracked properties.
     */
    public static final List<? extends NamedFieldKey> propertyFields;

    public GameDetailsProperties2(GameListModel source, boolean includeSubmodels, boolean includeReadOnlyFields)
    {
        super(source, includeSubmodels, includeReadOnlyFields, propertyFields);
    }

    /**
     * Java runs static initializers in textual order, so every key above is already assigned when
     * this block builds the list.
     */
    static 
    {
        propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[] {
            header, upcomingGame, startedGame, awayTeam, homeTeam, loadingIndicator, error, isHidden
        }));
    }
}
