/*
 * Drives a static page for one league. The route carries the league key, and showLoading turns it
 * back into a League and asks host for that league's data. It waits on scheduler for the first
 * non-pending result. handleData then hides the loading state and either writes the page content
 * into the HTML description or sets the error flag when no page arrives. Header and logo images
 * are picked by the French-region check on resources.
 */
package app.obnovia;

import app.analytics2.AnalyticsEvents;
import te.ComponentFactory;
import app.button.ErrorDialog;
import app.button.ImageSource;
import app.constants.LocalizedStringKey;
import app.deeplink2.LocaleUtils;
import app.deeplink2.NotificationViewModel;
import app.events2.ResultState;
import app.graph.GraphNhlPage;
import app.graph.League;
import id.ImageResource;
import localization.LocalizedStringSource;
import app.repository.ResourceFactory;
import app.route.Route;
import app.status.NotPendingPredicate;
import app.tracking3.AnalyticsTracker;

public class AroundTheLeagueViewModel extends ErrorDialog implements AroundTheLeagueContract {
    public AroundTheLeagueViewModel(ResourceFactory resourceFactory, NotificationViewModel rxFactory, LocalizedStringSource string, AnalyticsTracker analytics) {
        super(resourceFactory, rxFactory, string, analytics);
    }

    /**
     * Stores league.getKey() under staticPageType; showLoading reads it back through
     * League.valueOf, so the key must be a string that valueOf accepts.
     */
    public static Route createArguments(League league) {
        return Route.builder()
                .putParam("staticPageType", league.getKey())
                .build();
    }

    private static void handleData(ResultState dataState, AroundTheLeagueViewModel aroundTheLeagueViewModel) {
        aroundTheLeagueViewModel.hideLoading();
        GraphNhlPage graphNhlPage = (GraphNhlPage) dataState.getData();
        // A result with no data passes false to setFlagOfT on the error state and writes no
        // description.
        if (graphNhlPage == null) {
            ComponentFactory.setFlagOfT(aroundTheLeagueViewModel.getError(), false);
        } else {
            // Defaults to an empty description when the page has no nhl section.
            String description = "";
            if (!(graphNhlPage.getNhl() == null)) {
                description = graphNhlPage.getNhl().getContent();
            }
            ComponentFactory.setTextValue(aroundTheLeagueViewModel.getHtmlDescription(), description);
        }
    }

    @Override
    protected void showLoading(Route route) {
        super.showLoading(route);
        League league = League.valueOf(route.getParam("staticPageType"));

        // Pending results are filtered out and first() keeps one, so handleData receives only the
        // first settled result for this league.
        host.createModelSource(league)
            .data()
            .observeOn(scheduler)
            .filter(new NotPendingPredicate())
            .first()
            .subscribe(getValues(), this, (resultState, aroundTheLeagueViewModel) -> handleData((ResultState) resultState, (AroundTheLeagueViewModel) aroundTheLeagueViewModel));
    }

    @Override
    protected ImageSource createLogoImage() {
        return ComponentFactory.createResourceImageFromIcon(LocaleUtils.isFrenchRegion(resources) ? ImageResource.LOGO_NHL_FR : ImageResource.LOGO_NHL_EN);
    }

    @Override
    protected LocalizedStringKey createErrorKey() {
        return LocalizedStringKey.AROUND_THE_LEAGUE_TITLE;
    }

    @Override
    protected ImageSource createHeaderBackgroundImage() {
        return ComponentFactory.createHiddenResourceImage();
    }

        /**
         * Records a screen view through the inherited errorReporter.
         */
        public void trackScreen() {
        errorReporter.track(AnalyticsEvents.screenViewed("Around the NHL"));
    }

    @Override
    protected ImageSource createHeaderImage() {
        return ComponentFactory.createResourceImageFromIcon(LocaleUtils.isFrenchRegion(resources) ? ImageResource.AROUND_THE_LEAGUE_FR : ImageResource.AROUND_THE_LEAGUE_EN);
    }
}
