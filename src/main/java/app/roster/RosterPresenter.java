/*
 * Drives the team roster section. The constructor builds a placeholder header card and a container
 * holding an error row, a loading indicator and a hidden empty list, then subscribes to app
 * configuration to fill in the season name. onLineupLoaded turns a roster result into up to three
 * titled sections and records the ordered player ids used for detail navigation. It then chooses
 * whether the error, the loading indicator or the list is visible. Row taps reach a listener held
 * in a WeakRef, and the header's action shot is redrawn from a random uninjured player at most
 * once every five minutes.
 */
package app.roster;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import action.Action;
import action.CallbackAction;
import app.analytics2.AnalyticsEvents;
import te.ComponentFactory;
import app.button.ErrorItem;
import app.button.LoadingIndicator;
import app.constants.LocalizedStringKey;
import app.deeplink2.CollatorFactory;
import app.deeplink2.RandomProvider;
import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;
import app.graph.AppConfig;
import id.ImageResource;
import localization.LocalizedStringSource;
import logging.Logger;
import app.playerdetails.PlayerDetailsViewModelImpl;
import ref.WeakRef;
import app.repository.ResourceFactory;
import app.season.SeasonFormatter;
import app.stats2.Player2;
import app.stats2.PlayerRoster;
import com.annimon.stream.Stream;
import app.team.TeamEvent;
import app.tracking3.AnalyticsTracker;
import util.ListUtils;
import sports.game.TeamSide;

public class RosterPresenter extends ContainerSectionBase {
    /**
     * Per-section row lists, kept so that sectionOf can tell which section a displayed row belongs
     * to; each is replaced only when the new lineup gives that section at least one player.
     */
    private List forwards = new ArrayList();
    private List defensemen = new ArrayList();
    private List goalies = new ArrayList();
    /**
     * Sections already reported to analytics, so each section's seen event is tracked at most once
     * for this presenter.
     */
    private final Set reportedSections = new HashSet();
    private List allPlayers = new ArrayList();
    private final LocalizedStringSource strings;
    private final AnalyticsTracker navigator;
    private final RandomProvider random;
    private final ResourceFactory repository;
    private final Collator collator;
    /**
     * Starts empty; get() may then return null, which notifyPlayerSelected checks before
     * navigating.
     */
    private WeakRef rosterListener = new WeakRef();
    /**
     * Ids of every listed player in display order; it stays null until the first non-null roster
     * arrives, and until then selections are ignored.
     */
    private List sectionPlayers;
    /**
     * Time of the last header refresh; null means it has never run, so the first call with
     * candidates always updates.
     */
    private Date lastUpdate;
    private static final String TAG = "c0";

    /**
     * Order matters. The collator must exist before any sort, and the header and container must be
     * applied before subscribeToData, because a delivered config writes into the header.
     */
    RosterPresenter(LocalizedStringSource strings, AnalyticsTracker navigator, RandomProvider random, ResourceFactory repository) {
        this.strings = strings;
        this.navigator = navigator;
        this.random = random;
        this.repository = repository;

        collator = CollatorFactory.createCollator(strings);

        newBuilder().withTitle(ComponentFactory.createTextStyle(strings.resolve(LocalizedStringKey.ROSTER_SECTION_TITLE)))
                .withHeader(createHeader())
                .withContainer(createErrorModel())
                .apply();

        subscribeToData();
    }

    @Override
    public void refresh() {
        // Asks the raw source to reload if it needs to, then records a roster screen view on every
        // refresh call.
        repository.createRawSource().refreshIfNeeded(getEvents());
        navigator.track(AnalyticsEvents.screenViewed("Team Roster"));
    }

    @Override
    public void addItem(PlayerRowViewModel model) {
        final PlayerPosition section = sectionOf(model);
        if (section != null && !reportedSections.contains(section)) {
            navigator.track(AnalyticsEvents.rosterSectionSeen(section));
            reportedSections.add(section);
        }
    }

    /**
     * Placeholder header; updateActionShot later sets the real image and info box, and applySeason
     * sets the season text.
     */
    private PlayerCardViewModel createHeader() {
        final PlayerCardViewModelImpl.PlayerCardViewModelBuilder builder = PlayerCardViewModelImpl.builder();
        builder
                .setActionShot(ComponentFactory.createRemoteImageDefault())
                .setPlayerInfoBox(ComponentFactory.createInjuryStatusRow())
                .setTitle(ComponentFactory.createTextStyle(strings.resolve(LocalizedStringKey.GO_HABS_GO)))
                .setSeasonName(ComponentFactory.createDefaultTextStyle());
        return builder.build();
    }

    /**
     * Initial container: an alert-icon error row with the no-player text, a loading state and an
     * empty hidden section list. updateSections later decides which of these is shown.
     */
    private RosterViewModel createErrorModel() {
        final RosterViewModelImpl.RosterViewModelBuilder builder = RosterViewModelImpl.builder();
        builder.setError(ComponentFactory.createImageTextRow(strings.resolve(LocalizedStringKey.ROSTER_NO_PLAYER_ERROR), ImageResource.ICN_COMMON_ALERT, true))
                .setLoadingIndicator(ComponentFactory.createNegatedState(true))
                .setRosterListContainer(createEmptySections());
        return builder.build();
    }

    private RosterSections createEmptySections() {
        RosterSectionsImpl.RosterSectionsBuilder rowListBuilder = RosterSectionsImpl.builder();
        rowListBuilder.setSections(Collections.emptyList())
                .setHidden(true);
        return rowListBuilder.build();
    }

    private void subscribeToData() {
        // The presenter is handed to the handler here and passed back to handleValidated, so the
        // update goes through the static applyData.
        repository.createRawSource().data().subscribe(new ValidatedPairEventHandler<ResultState<AppConfig>, RosterPresenter>(getEvents(), this) {
            @Override
            protected void handleValidated(ResultState<AppConfig> result, RosterPresenter presenter) {
                // Failed or pending results are ignored, as is a success with null data; only a
                // settled success that carries a config updates the season.
                if (result.isSuccess() && !result.isPending()) {
                    final AppConfig data = result.getData();
                    if (data == null) {
                        return;
                    }
                    applyData(presenter, data);
                }
            }
        });
    }


    /**
     * Example: 12 forwards, no defensemen and 3 inactive players give two sections, forwards then
     * goalies. sectionPlayers then holds 15 ids, the forwards by last name followed by the
     * inactive players, and the list is shown.
     */
    public void onLineupLoaded(ResultState<PlayerRoster> lineup) {
        final List items = new ArrayList();
        final PlayerRoster response = lineup.getData();

        if (response != null) {
            final List forwards = sortByName(filterForwards(response.getActivePlayers()));
            // Gathers forwards, then defensemen, then inactive players; this order becomes the id
            // list passed on when a player is selected.
            final List players = new ArrayList(forwards);

            if (ListUtils.isNotEmpty(forwards)) {
                // toForwardRows builds the rows for both the forwards and the defensemen.
                this.forwards = toForwardRows(forwards);

                final PlayerListSectionItem forwardSection = PlayerListSectionItem.newBuilder()
                        .withTitle(ComponentFactory.createTextStyle(strings.resolve(LocalizedStringKey.LINEUP_FORWARDS_TITLE)))
                        .withPlayers(this.forwards)
                        .build();
                items.add(forwardSection);
            }

            final List defensemen = sortByName(filterDefensemen(response.getActivePlayers()));
            players.addAll(defensemen);

            if (ListUtils.isNotEmpty(defensemen)) {
                this.defensemen = toForwardRows(defensemen);

                final PlayerListSectionItem defenseSection = PlayerListSectionItem.newBuilder()
                        .withTitle(ComponentFactory.createTextStyle(strings.resolve(LocalizedStringKey.LINEUP_DEFENSE_TITLE)))
                        .withPlayers(this.defensemen)
                        .build();
                items.add(defenseSection);
            }

            // The section under the goalies title is filled from the inactive players;
            // sortByLastName compares the same way as sortByName.
            final List inactivePlayers = sortByLastName(response.getInactivePlayers());
            players.addAll(inactivePlayers);

            if (ListUtils.isNotEmpty(inactivePlayers)) {
                goalies = toGoalieRows(inactivePlayers);

                final PlayerListSectionItem goalieSection = PlayerListSectionItem.newBuilder()
                        .withTitle(ComponentFactory.createTextStyle(strings.resolve(LocalizedStringKey.LINEUP_GOALIES_TITLE)))
                        .withPlayers(goalies)
                        .build();
                items.add(goalieSection);
            }

            // One id per listed player, in section order, handed to the details screen on
            // selection.
            sectionPlayers = Stream.of(players)
                    .map(p -> playerIdOf((Player2) p))
                    .toList();

            // Header candidates: active then inactive players that have a home action shot.
            allPlayers = Stream.concat(Stream.of(response.getActivePlayers()), Stream.of(response.getInactivePlayers()))
                    .filter(p -> hasHomeActionShot((Player2) p))
                    .toList();

            updateActionShot();

            // Reveals the filled list here; updateSections below writes the same list again and
            // also sets the error and loading visibility.
            if (ListUtils.isNotEmpty(items)) {
                RosterSectionsImpl.RosterSectionsEditor rowListEditor = ((RosterSectionsImpl)getContainer().getRosterListContainer()).edit();
                rowListEditor.setSections(items)
                        .setHidden(false)
                        .apply();
            }
        }

        // Runs even for a null roster, where the empty list leads to the error or the loading
        // state depending on pending.
        updateSections(items, lineup.isPending());
    }

    public void setListener(TeamEvent listener) {
        rosterListener = new WeakRef(listener);
    }

    public void onStop() {

    }

    /**
     * An empty list that is not pending shows the error. An empty list that is pending shows
     * loading. A non-empty list shows the sections whatever pending is. Exactly one of the three
     * is visible.
     */
    private void updateSections(List sections, boolean pending) {
        final boolean error = sections.isEmpty() && !pending;
        final boolean loading = !error && sections.isEmpty();
        final boolean loaded = !error && !sections.isEmpty();

        ((ErrorItem)getContainer().getError()).setHidden(!error);
        RosterSectionsImpl.RosterSectionsEditor editor = ((RosterSectionsImpl)getContainer().getRosterListContainer()).edit();
        editor.setSections(sections)
                .setHidden(!loaded)
                .apply();
        ((LoadingIndicator)getContainer().getLoadingIndicator()).setHidden(!loading);
    }

    private static boolean hasHomeActionShot(Player2 p) {
        return p.hasActionShot(TeamSide.HOME);
    }

    private static String playerIdOf(Player2 p) {
        return p.getId();
    }

    /**
     * Orders players by last name using the collator built from the localized strings in the
     * constructor.
     */
    private List sortByName(List list) {
        return Stream.of(list).sorted((p1, p2) -> {
            return compareLastNames((Player2)p1, (Player2)p2);
        }).toList();
    }

    private int compareLastNames(Player2 p1, Player2 p2) {
        return collator.compare(p1.getLastName(), p2.getLastName());
    }

    private List sortByLastName(List list) {
        return Stream.of(list).sorted((p1, p2) -> {
            return compareByLastName((Player2)p1, (Player2)p2);
        }).toList();
    }

    private int compareByLastName(Player2 p1, Player2 p2) {
        return collator.compare(p1.getLastName(), p2.getLastName());
    }

    private List filterForwards(List players) {
        return Stream.of(players).filter((p) -> {
            return ((Player2)p).isForward();
        }).toList();
    }

    private List filterDefensemen(List players) {
        return Stream.of(players).filter((p) -> {
            return ((Player2)p).isDefenseman();
        }).toList();
    }

    /**
     * Wraps each player in a PlayerItem whose action opens that player's details; createGoalieRow
     * builds rows the same way.
     */
    private List toForwardRows(List players) {
        return Stream.of(players).map((p) -> {
            return this.createPlayerRow((Player2)p);
        }).toList();
    }

    private List toGoalieRows(List players) {
        return Stream.of(players).map((p) -> {
            return this.createGoalieRow((Player2)p);
        }).toList();
    }

    private PlayerRowViewModel createPlayerRow(Player2 player) {
        return new PlayerItem(player, this.createPlayerCallback(player));
    }

    private PlayerRowViewModel createGoalieRow(Player2 player) {
        return new PlayerItem(player, this.createPlayerCallback(player));
    }

    private Action createPlayerCallback(final Player2 player) {
        // perform receives the presenter given at construction and forwards it, with the captured
        // player, to selectPlayer.
        return new CallbackAction<RosterPresenter>(this) {
            @Override
            protected void perform(RosterPresenter presenter) {
                RosterPresenter.selectPlayer(presenter, player);
            }
        };
    }

    /**
     * Picks from allPlayers that are not injured, at most once per 300000 ms. A call 299 s after
     * the last update keeps the current header, while one at 301 s picks again; exactly 300 s does
     * not pass the strict check.
     */
    private void updateActionShot() {
        final List players = Stream.of(allPlayers).filter(p -> isNotInjured((Player2) p)).toList();
        if (ListUtils.isNotEmpty(players)) {
            Date now = new Date();
            if (this.lastUpdate == null || now.getTime() - this.lastUpdate.getTime() > 300000L) {
                // The timestamp moves before the pick is checked, so a pick without a home action
                // shot still starts a new five-minute wait.
                this.lastUpdate = now;
                // The value from nextInt2(0, size) is used as an index, so it must be below
                // players.size().
                Player2 randomPlayer = (Player2)players.get(this.random.nextInt2(0, players.size()));
                if (randomPlayer.hasActionShot(TeamSide.HOME)) {
                    // Updates the existing header in place: it sets the URL on the current
                    // action-shot model and swaps the info box through setPlayerInfoBox.
                    ComponentFactory.setImageText(getHeader().getActionShot(), randomPlayer.getRandomActionShotImageUrl(TeamSide.HOME));
                    ((PlayerCardViewModelImpl)this.getHeader()).setPlayerInfoBox(ComponentFactory.createPlayerCell(randomPlayer));
                }
            }

        }
    }

    private static boolean isNotInjured(Player2 p) {
        return !p.isInjured();
    }

    /**
     * Static forwarders used by the row callback and the data subscription, which receive the
     * presenter as an argument.
     */
    static void selectPlayer(RosterPresenter presenter, Player2 player) {
        presenter.notifyPlayerSelected(player);
    }

    static void applyData(RosterPresenter presenter, AppConfig data) {
        presenter.applySeason(data);
    }

    /**
     * Does nothing when the listener is gone or no roster has loaded yet. Otherwise it sends the
     * selected id along with the ordered id list.
     */
    private void notifyPlayerSelected(Player2 player) {
        TeamEvent listener = (TeamEvent)this.rosterListener.get();
        if (listener != null && this.sectionPlayers != null) {
            listener.onTabEvent(PlayerDetailsViewModelImpl.createArgumentsWithList(player.getId(), this.sectionPlayers));
        }
    }

    /**
     * Clears a flag on the header's season text, then writes the current season formatted with the
     * localized strings.
     */
    private void applySeason(AppConfig data) {
        ComponentFactory.setTextFlag(getHeader().getSeasonName(), false);
        ComponentFactory.setTextValue(getHeader().getSeasonName(), SeasonFormatter.format(data.getCurrentSeason(), strings));
    }

    /**
     * Checks forwards, then defensemen, then goalies using contains, which depends on the rows'
     * equals; when no list matches, it logs the player's name and returns null.
     */
    private PlayerPosition sectionOf(PlayerRowViewModel r) {
        if (forwards.contains(r)) {
            return PlayerPosition.FORWARDS;
        } else if (defensemen.contains(r)) {
            return PlayerPosition.DEFENSE;
        } else {
            if (goalies.contains(r)) {
                return PlayerPosition.GOALIES;
            }

            Logger.log(TAG, "Cannot find section for player: " + r.getPlayerInfoBox().getName().getText());
            return null;
        }
    }
}
