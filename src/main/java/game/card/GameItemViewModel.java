/*
 * Builds one selectable game row. The constructor gets status text and colours from GameItemState
 * and fills every display property through ComponentFactory, using a French or English placeholder
 * logo depending on region. Every row except the one whose game matches the gameId argument gets a
 * tap action. Tapping runs that action with this item as target, which goes through onTapped and
 * notifyListener to the listener held weakly by setListener. isSameAs compares rows by their
 * visible texts and logo names.
 */
package game.card;

import te.ComponentFactory;
import app.button.DiffItem;
import app.constants.ThemeColors;
import app.deeplink2.LocaleUtils;
import app.graph.Game2;
import app.recycler.TeamHelper;
import id.ImageResource;
import action.Action;
import action.CallbackAction;
import localization.LocalizedStringSource;
import app.deeplink2.ObjectUtils;
import sports.game.GameStateUtils;
import sports.game.TeamSide;
import time.DateFormatter;
import ref.WeakRef;

/**
 * Filename: GameItemViewModel.java
 * Purpose: Provides view model for an item shown to select games.
 */
public class GameItemViewModel extends BaseGameItem
{
    private final String gameId;
    private final TeamSide gameState;
    private WeakRef listenerRef = new WeakRef();

    GameItemViewModel(String gameId, Game2 game, LocalizedStringSource strings, DateFormatter dateFormat,
        app.deeplink2.DateFormatter formatter)
    {
        // The field takes the id from the game, not from the gameId argument; the argument only
        // decides, further down, whether this row is the current game.
        this.gameId = game.getId();
        this.gameState = GameStateUtils.getAwayTeamSide(game);
        ImageResource placeholderIcon = LocaleUtils.isFrenchRegion(strings) ?
            ImageResource.PLACEHOLDER_TEAM_LOGO_FR :
            ImageResource.PLACEHOLDER_TEAM_LOGO_EN;

        GameItemState state = GameItemState.create(game, dateFormat, strings, formatter);

        setDate(ComponentFactory.createTextStyleWithAction(state.getStatusText(), ThemeColors.darkGray));

        setAwayTeamLogo(ComponentFactory.createNamedImageWithIcon(TeamHelper.getLogoName(game.getAwayTeam()),
            placeholderIcon));

        setAwayTeamName(ComponentFactory.createTextStyleWithAction(game.getAwayTeam().getName(),
            state.getAwayScoreStyle()));
        setAwayTeamScore(ComponentFactory.createTextStyleWithAction(state.getAwayScore(),
            state.getAwayTeamStyle()));

        setHomeTeamLogo(ComponentFactory.createNamedImageWithIcon(TeamHelper.getLogoName(game.getHomeTeam()),
            placeholderIcon));

        setHomeTeamName(ComponentFactory.createTextStyleWithAction(game.getHomeTeam().getName(),
            state.getHomeScoreStyle()));
        setHomeTeamScore(ComponentFactory.createTextStyleWithAction(state.getHomeScore(),
            state.getHomeTeamStyle()));

        // The game already being shown gets no tap action.
        boolean isCurrentGame = game.getId().equals(gameId);
        // Example: with gameId "g1", the row for game "g1" gets a null tap action, while the row
        // for "g2" gets one that reports "g2".
        setTapAction(isCurrentGame ? null : createTapAction(game.getId()));
    }

    static void onTapped(GameItemViewModel item, final String gameId)
    {
        item.notifyListener(gameId);
    }

    /**
     * The anonymous action receives this item as its target and casts it back in perform, so
     * onTapped reaches this same item's listener with the captured game id.
     */
    private Action createTapAction(final String gameId)
    {
        return new CallbackAction(this)
        {
            @Override
            protected void perform(Object target)
            {
                invoke((GameItemViewModel) target);
            }

            protected void invoke(GameItemViewModel item)
            {
                GameItemViewModel.onTapped(item, gameId);
            }
        };
    }

    /**
     * The listener is held weakly, so once it has been collected or cleared with
     * setListener(null), taps are dropped without error.
     */
    private void notifyListener(String gameId)
    {
        GameSelectionListener listener = (GameSelectionListener) listenerRef.get();
        if(listener == null)
        {
            return;
        }

        listener.onGameSelected(gameId);
    }

    @Override
    public String getText2()
    {
        return gameId;
    }

    /**
     * Two rows match when the date text, both logo names, both team names and both scores are
     * equal; the tap action and the listener are ignored. Every getter result is dereferenced, so
     * both rows must have all seven of these properties non-null.
     */
    @Override
    public boolean isSameAs(DiffItem s)
    {
        if(!(s instanceof GameItemViewModel))
        {
            return false;
        }

        GameItemViewModel rhs = (GameItemViewModel) s;

        return
            ObjectUtils.areEqual(getDate().getText(), rhs.getDate().getText()) &&
                ObjectUtils.areEqual(getAwayTeamLogo().getImageName(), rhs.getAwayTeamLogo().getImageName()) &&
                ObjectUtils.areEqual(getAwayTeamName().getText(), rhs.getAwayTeamName().getText()) &&
                ObjectUtils.areEqual(getAwayTeamScore().getText(), rhs.getAwayTeamScore().getText()) &&
                ObjectUtils.areEqual(getHomeTeamLogo().getImageName(), rhs.getHomeTeamLogo().getImageName()) &&
                ObjectUtils.areEqual(getHomeTeamName().getText(), rhs.getHomeTeamName().getText()) &&
                ObjectUtils.areEqual(getHomeTeamScore().getText(), rhs.getHomeTeamScore().getText());
    }

    /**
     * Replaces the listener rather than adding one: each call drops the previous listener, and
     * null detaches the row.
     */
    public void setListener(GameSelectionListener listener)
    {
        listenerRef = new WeakRef(listener);
    }
}
