/*
 * Supplies the Dordetro choices that AbstractFeedPresenter asks for. The feed is always enabled,
 * the team is AppMode.DORDETRO, cards are paged from the inherited gameRepository, tabs get a
 * white background with the default text style, and the header toggle starts off.
 */
package app.feed3;

import androidx.annotation.NonNull;

import app.obrera.ObreRaViewModel;
import app.constants.ThemeColors;
import app.config2.AppConfig;
import app.deeplink2.ActionHandler;
import app.deeplink2.AppMode;
import app.deeplink2.NotificationViewModel;
import app.repository.PagedDataSource;
import app.repository.ResourceFactory;
import app.tracking3.AnalyticsTracker;
import app.autoplay.AutoplayStateSource;
import app.remote.RemoteService;
import app.ui.cell.ToggleCell;
import te.ComponentFactory;
import localization.LocalizedStringSource;
import time.Clock;

/**
 * Feed presenter for AppMode.DORDETRO. The base class does the work, and this subclass fixes the
 * team, the data source and the header styling.
 */
public class DordetroFeedViewModel extends AbstractFeedPresenter {
  /**
   * Package-private; DordetroFeedProvider builds it, resolving each argument from the context in
   * this same order.
   */
  DordetroFeedViewModel(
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
    // Every dependency goes to the superclass unchanged; this subclass keeps no fields of its own.
    super(
        localizedStringSource,
        resourceFactory,
        analyticsTracker,
        componentFactory,
        autoplayStateSource,
        actionHandler,
        remoteService,
        notificationViewModel,
        appConfig,
        clock);
  }

  @Override
  protected Boolean isFeedEnabled() {
    // A boxed true on every call, so no configuration value can disable this feed.
    return true;
  }

  @Override
  protected @NonNull AppMode getTeam() {
    return AppMode.DORDETRO;
  }

  /**
   * Cards come from the Dordetro source on the inherited gameRepository.
   */
  @Override
  protected PagedDataSource createDataSource() {
    return gameRepository.createDordetroSource();
  }
  
  @Override
  protected void configureTabs(
      @NonNull ObreRaViewModel.Builder builder,
      @NonNull LocalizedStringSource localizedStringSource) {
    // Both setters return the builder, which lets them chain on one expression.
    builder
        .setBackgroundColor(ThemeColors.backgroundWhite)
        .setTitleLabel(ComponentFactory.createDefaultTextStyle());
  }

  @Override
  protected void configureHeader(@NonNull ToggleCell.Builder builder) {
    // Only the toggled flag is set; other header settings keep whatever the builder already holds.
    builder.setIsToggled(false);
  }
}
