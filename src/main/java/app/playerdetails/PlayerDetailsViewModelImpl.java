/*
 * Backs a paged player-details screen. A route carries the selected playerId plus an encoded list
 * of all player ids, and bind hands it to loadRoute. loadRoute checks the route, records the
 * selected position, and publishes a close button and one single-player route per listed id. The
 * router arrives through attachView and is held only by a WeakRef, so the close button finishes
 * with an empty result only while that router is reachable. Left and right clicks only send swipe
 * analytics.
 */
package app.playerdetails;

import java.util.Collections;
import java.util.List;

import action.CallbackAction;
import app.analytics2.AnalyticsEvents;
import te.ComponentFactory;
import app.button.ResultHandler;
import analytics.AnalyticsEventTrigger;
import id.ImageResource;
import app.indicator.ButtonViewModel;
import ref.WeakRef;
import app.route.Route;
import com.annimon.stream.Stream;
import app.tracking3.AnalyticsTracker;

public class PlayerDetailsViewModelImpl extends BasePlayerDetailsViewModel {
    private final AnalyticsTracker navigator;
    private WeakRef routerHolder;
    /**
     * Position of playerId within the decoded list; it stays 0 until loadRoute runs and the click
     * handlers never change it.
     */
    private int selectedIndex;

    PlayerDetailsViewModelImpl(AnalyticsTracker analyticsTracker) {
        this.routerHolder = new WeakRef();
        this.selectedIndex = 0;
        this.navigator = analyticsTracker;
    }

    private ButtonViewModel createCloseButton() {
        // onAction casts its argument to this view model type and calls navigateBack on it.
        return ComponentFactory.createIconButtonStyle(ImageResource.ICN_CLOSE_CIRCLE_GREY, new CallbackAction(this) {
            @Override
            protected void onAction(Object obj) {
                closeView((PlayerDetailsViewModelImpl) obj);
            }

            protected void closeView(PlayerDetailsViewModelImpl playerDetailsViewModelImpl) {
                playerDetailsViewModelImpl.navigateBack();
            }
        });
    }

    public static Route createArguments(String playerId) {
        // Encodes a one-element list, so loadRoute's containment check passes and selectedIndex
        // becomes 0.
        return Route.builder().put("playerId", playerId).put("playerIdList", AnalyticsEventTrigger.encodeList(Collections.singletonList(playerId))).build();
    }

    /**
     * playerIds must contain playerId, or loadRoute throws.
     */
    public static Route createArgumentsWithList(String playerId, List playerIds) {
        return Route.builder().put("playerId", playerId).put("playerIdList", AnalyticsEventTrigger.encodeList(playerIds)).build();
    }

    private void navigateBack() {
        ResultHandler playerDetailsRouter = (PlayerDetailsRouter) this.routerHolder.get();
        // If the WeakRef yields no router, the close tap is ignored.
        if (playerDetailsRouter != null) {
            playerDetailsRouter.finishWithRoute(AnalyticsEventTrigger.emptyResult());
        }
    }

    @Override
    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onLeftClicked() {
        this.navigator.track(AnalyticsEvents.rosterPlayersSwiped("left"));
    }

    public void loadRoute(Route route) {
        String playerId = route.getParam("playerId");
        List<String> decodeList = AnalyticsEventTrigger.decodeList(route.getParam("playerIdList"));
        if (playerId == null || decodeList == null || !decodeList.contains(playerId)) {
            throw new RuntimeException("PlayerDetailsListViewModelImpl: invalid route");
        }
        // indexOf takes the first match, so with duplicate ids the first occurrence is selected.
        // Example: playerId b with list [a, b, c] gives selectedIndex 1 and three routes, each
        // carrying only its own playerId.
        this.selectedIndex = decodeList.indexOf(playerId);
        newBuilder().withCloseButton(createCloseButton()).withPlayerDetailsRouteList(Stream.of(decodeList).map(listedPlayerId -> Route.builder().put("playerId", listedPlayerId).build()).toList()).apply();
    }

    public void setRouter(PlayerDetailsRouter playerDetailsRouter) {
        // A new WeakRef replaces the old one, so only the latest router receives the close result.
        this.routerHolder = new WeakRef(playerDetailsRouter);
    }

    public void onInitialize(Route route) {
    }

    @Override
    public void bind(Object obj) {
        loadRoute((Route) obj);
    }

    @Override
    public void onRightClicked() {
        this.navigator.track(AnalyticsEvents.rosterPlayersSwiped("right"));
    }

    public boolean shouldInterceptBack() {
        return false;
    }

    @Override
    public void trackScreen() {
        this.navigator.track(AnalyticsEvents.screenViewed("Player Details"));
    }

    @Override
    public void attachView(ResultHandler resultHandler) {
        // The handler must be a PlayerDetailsRouter, or the cast throws ClassCastException.
        setRouter((PlayerDetailsRouter) resultHandler);
    }
}
