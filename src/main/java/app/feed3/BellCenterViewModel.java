/*
 * Specializes the shared feed presenter for the bell centre by filling in its hooks: the feed
 * switch is off, the tab bar gets a fixed colour and an upper-cased localized title, the header
 * cell is built toggled on, the mode is BELL_CENTRE and items come from the inherited repository's
 * bell-centre source. All ten collaborators are passed unchanged to AbstractFeedPresenter.
 */
package app.feed3;

import app.autoplay.AutoplayStateSource;
import app.config2.AppConfig;
import app.constants.LocalizedStringKey;
import app.constants.ThemeColors;
import app.deeplink2.ActionHandler;
import app.deeplink2.AppMode;
import app.deeplink2.NotificationViewModel;
import app.remote.RemoteService;
import app.repository.PagedDataSource;
import app.repository.ResourceFactory;
import app.tracking3.AnalyticsTracker;
import app.ui.cell.ToggleCell;
import te.ComponentFactory;
import localization.LocalizedStringSource;
import time.Clock;
import app.obrera.ObreRaViewModel;

public class BellCenterViewModel extends AbstractFeedPresenter {
    /**
     * Package-private; BellCenterViewModelFactory builds it from root-scope instances.
     */
    BellCenterViewModel(
            LocalizedStringSource localizedStringSource,
            ResourceFactory resourceFactory,
            AnalyticsTracker analyticsTracker,
            ComponentFactory componentFactory,
            AutoplayStateSource autoplayStateSource,
            ActionHandler actionHandler,
            RemoteService remoteService,
            NotificationViewModel notificationViewModel,
            AppConfig appConfig,
            Clock clock) {
        super(localizedStringSource, resourceFactory, analyticsTracker, componentFactory, autoplayStateSource, actionHandler, remoteService, notificationViewModel, appConfig, clock);
    }

    @Override
    protected Boolean isFeedEnabled() {
        return Boolean.FALSE;
    }

    @Override
    protected void configureTabs(ObreRaViewModel.Builder builder, LocalizedStringSource localizedStringSource) {
        // toUpperCase() with no locale argument uses the default locale, so the title's casing
        // follows that locale rather than the language of the resolved string.
        builder.setBackgroundColor(ThemeColors.steelBlue).setTitleLabel(ComponentFactory.createTextStyle(localizedStringSource.resolve(LocalizedStringKey.FEED_BELL_CENTER_TITLE).toUpperCase()));
    }

    @Override
    protected void configureHeader(ToggleCell.Builder builder) {
        builder.setIsToggled(Boolean.TRUE);
    }

    @Override
    protected AppMode getTeam() {
        return AppMode.BELL_CENTRE;
    }

    @Override
    protected PagedDataSource createDataSource() {
        return this.gameRepository.createBellCentreSource();
    }
}
