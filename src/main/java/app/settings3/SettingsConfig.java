/*
 * Describes a settings screen model that exposes analytics, push notification, language, video
 * quality and toolbar sections, plus refresh and save operations.
 */
package app.settings3;

import app.button.ObservableView;
import app.ui.cell.NavigationBarItem;
import app.ui.settings.PushNotificationsSettings;
import intro.IntroItem;

public interface SettingsConfig extends ObservableView {
    LabeledSwitchItem getAnalyticsSection();

    void refresh();

    PushNotificationsSettings getPushNotificationsSection();

    IntroItem getLanguageSection();

    NavigationBarItem getToolbar();

    void save();

    PickerItem getVideoQualitySection();
}
