/*
 * Feed card filled with fixed placeholder content. Its constructor assembles a complete game list
 * model from hard-coded team names, records, a score and a clock, plus localized header, offline,
 * venue and button labels. That model is stored with do-nothing callbacks through the base
 * builder. Binding and view attachment are ignored, so the card's values never change after
 * construction. Its identifiers are constants, while the footer, empty, tracking and analytics
 * texts are null.
 */
package app.model.game;

import te.ComponentFactory;
import app.button.DiffItem;

import items.BindableItem;

import app.constants.LocalizedStringKey;

import app.deeplink2.EmptyCallback;

import app.feed3.BellCenterView;

import app.game.model.GameDetailsModel;
import app.game.model.GameListModel;
import app.game.model.LiveGameModel;
import app.game.model.TeamModel;
import app.game.model.UpcomingGameModel;

import app.game2.Game;

import id.ImageResource;

import localization.LocalizedStringSource;

import app.deeplink2.ObjectUtils;

public class MockGameFeedCard extends AbstractGameFeedCard implements BindableItem {

    public MockGameFeedCard(LocalizedStringSource localizedStringSource) {
        // Both teams use the same placeholder logo resource under different image names.
        TeamModel homeTeamModel = TeamModel.newBuilder().setLogo(ComponentFactory.createNamedImageWithIcon("logo_mtl", ImageResource.PLACEHOLDER_TEAM_LOGO_EN)).setName(ComponentFactory.createTextStyle("Comets")).setInfo(ComponentFactory.createTextStyle("3-0-1")).build();
        TeamModel awayTeamModel = TeamModel.newBuilder().setLogo(ComponentFactory.createNamedImageWithIcon("logo_tbl", ImageResource.PLACEHOLDER_TEAM_LOGO_EN)).setName(ComponentFactory.createTextStyle("Lightning")).setInfo(ComponentFactory.createTextStyle("1-2-1")).build();
        // The header labels are localized and upper-cased, and the live and offline indicators use
        // bold styles.
        GameDetailsModel gameDetailsModel = GameDetailsModel.newBuilder().setGameInfo(ComponentFactory.createTextStyle(localizedStringSource.getString(LocalizedStringKey.GAME_DETAILS_HEADER_REGULAR_SEASON).toUpperCase())).setLiveGameIndicator(ComponentFactory.createBoldStyle()).setOfflineGameIndicator(ComponentFactory.createBoldStyle()).setOfflineLabel(ComponentFactory.createTextStyleTrue(localizedStringSource.getString(LocalizedStringKey.OFFLINE).toUpperCase())).setVenue(ComponentFactory.createTextStyle(localizedStringSource.getString(LocalizedStringKey.FEED_BELL_CENTER_TITLE).toUpperCase())).build();
        // The upcoming game section is marked hidden; its date and time use flat default styles
        // and its button callback does nothing.
        UpcomingGameModel upcomingGameModel = UpcomingGameModel.newBuilder().setDate(ComponentFactory.createDefaultTextStyleFlat()).setTime(ComponentFactory.createDefaultTextStyleFlat()).setTicketsButton(ComponentFactory.createTextButton(localizedStringSource.getString(LocalizedStringKey.GAME_HEADER_TICKETING_BUTTON).toUpperCase(), new EmptyCallback())).setIsHidden(true).build();
        // The live section shows period 1 through GAME_HEADER_PERIOD with argument "1", a score of
        // 1 for home and 3 for away, and 4:30 remaining.
        LiveGameModel liveGameModel = LiveGameModel.newBuilder().setInfo(ComponentFactory.createTextStyle(localizedStringSource.getString(LocalizedStringKey.GAME_HEADER_PERIOD, "1"))).setHomeScore(ComponentFactory.createTextStyle("1")).setAwayScore(ComponentFactory.createTextStyle("3")).setTimeRemaining(ComponentFactory.createTextStyle("4:30")).build();
        // The loading indicator comes from createNegatedState(false), and the error row has empty
        // text with the alert icon.
        GameListModel gameListModel = GameListModel.newBuilder().setHeader(gameDetailsModel).setUpcomingGame(upcomingGameModel).setStartedGame(liveGameModel).setHomeTeam(homeTeamModel).setAwayTeam(awayTeamModel).setLoadingIndicator(ComponentFactory.createNegatedState(false)).setError(ComponentFactory.createImageTextRow("", ImageResource.ICN_COMMON_ALERT, true)).build();
        // Unlike the live card, the game card here is the model itself rather than a presenter,
        // and both buttons carry their labels from the start.
        newBuilder()
                .withGameCard(gameListModel)
                .withTapAction(new EmptyCallback())
                .withGameButton(
                        ComponentFactory.createNamedButtonAction(localizedStringSource.getString(LocalizedStringKey.FEED_GAME_DETAILS_BUTTON).toUpperCase(), new EmptyCallback()))
                .withFanPulseButton(ComponentFactory.createNamedButtonAction(localizedStringSource.getString(LocalizedStringKey.FEED_GAME_FAN_PULSE_BUTTON).toUpperCase(), new EmptyCallback()))
                .build();

    }

    @Override
    public void attachView(BellCenterView navigator) {
    }

    /**
     * Ignores the game entirely.
     */
    public void bindGame(Game game) {
    }

    @Override
    public String getHeaderText() {
        // Fixed identifier, the same for every instance.
        return "feed_type_game_mock_123";
    }

    @Override
    public void bind(Object obj) {
        // The cast still runs, so an argument that is not a Game throws ClassCastException even
        // though bindGame ignores it.
        bindGame((Game) obj);
    }

    @Override
    public String getText2() {
        return "mock_123";
    }

    @Override
    public boolean isSameAs(DiffItem diffItem) {
        // Returns false for anything that is not a LiveGameFeedCard, including another
        // MockGameFeedCard; otherwise it compares the same seven texts as
        // LiveGameFeedCard.isSameAs.
        if (!(diffItem instanceof LiveGameFeedCard)) {
            return false;
        }
        AbstractGameFeedCard other = (LiveGameFeedCard) diffItem;
        return
                ObjectUtils.areEqual(other.getGameCard().getHeader().getGameInfo().getText(), getGameCard().getHeader().getGameInfo().getText())
                        && ObjectUtils.areEqual(other.getGameCard().getHomeTeam().getName().getText(), getGameCard().getHomeTeam().getName().getText())
                        && ObjectUtils.areEqual(other.getGameCard().getAwayTeam().getName().getText(), getGameCard().getAwayTeam().getName().getText())
                        && ObjectUtils.areEqual(other.getGameCard().getStartedGame().getInfo().getText(), getGameCard().getStartedGame().getInfo().getText())
                        && ObjectUtils.areEqual(other.getGameCard().getStartedGame().getTimeRemaining().getText(), getGameCard().getStartedGame().getTimeRemaining().getText())
                        && ObjectUtils.areEqual(other.getGameCard().getUpcomingGame().getDate().getText(), getGameCard().getUpcomingGame().getDate().getText())
                        && ObjectUtils.areEqual(other.getGameCard().getUpcomingGame().getTime().getText(), getGameCard().getUpcomingGame().getTime().getText());
    }

    @Override
    public String getFooterText() {
        return null;
    }

    @Override
    public String getEmptyText() {
        return null;
    }

    @Override
    public String getTrackingId() {
        return null;
    }

    @Override
    public String getAnalyticsPage() {
        return null;
    }
}
