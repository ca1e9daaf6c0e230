/*
 * Builds the settings screen model (language, push notification, video quality and analytics
 * sections plus a toolbar) and keeps it in sync with the settings store and the notification
 * permission source. The constructor installs every section first, then subscribes to the store
 * and permission streams, because those handlers reach the sections through the generated getters.
 * Store emissions flow into the view models: notification settings rebuild the option switches,
 * and the permission state enables or disables them. User actions on switches, the picker and the
 * buttons flow back as store writes and analytics events. The fields settings,
 * notificationPermission and shownVideoQuality hold the state that these paths share, and the view
 * is reached through a weak reference that may be empty.
 */
package app.settings3;

import te.ComponentFactory;
import app.button.ResultHandler;
import app.constants.LocalizedStringKey;
import app.deeplink2.SwitchableItem;
import app.deeplink2.SwitchableItemViewModel;
import app.events2.ValidatedPairEventHandler;
import app.indicator.ButtonViewModelImpl;
import app.model.detail.ConfirmDialog;
import app.analytics2.AnalyticsEvents;
import app.settings.SettingsManager;
import app.settings2.Language;
import app.settings2.NotificationSettings;
import app.settings2.NotificationSettings2;
import app.settings2.VideoQuality;
import app.settings2.VideoSettingsContract;
import app.settings3.SettingsTexts.NotificationType;
import app.toggle.Toggle;
import app.toggle.ToggleProperties;
import app.tracking3.AnalyticsTracker;
import app.ui.cell.NavigationBarItem;
import app.ui.settings.LabeledSwitchContainerSection;
import app.ui.settings.LabeledSwitchSection;
import app.ui.settings.PushNotificationsSettings;
import app.ui.settings.PushNotificationsSettingsSection;
import app.ui.settings.SystemSettingsWarning;
import app.ui.settings.SystemSettingsWarningSection;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import consent.ConsentSettings;
import consent.ConsentState;
import consent.ConsentStore;
import intro.IntroItem;
import intro.IntroItemViewModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import action.Action;
import action.CallbackAction;
import localization.LocalizedStringSource;
import tabs.SelectableTabs;
import tabs.TabsPropertyFields;
import tabs.TabsView;
import ref.WeakRef;
import id.ImageResource;
import analytics.AnalyticsEventTrigger;
import app.route.Route;
import com.annimon.stream.Stream;

public class SettingsPresenter extends SettingsConfigBase {

    /**
     * Null until the first notification settings emission reaches applySettings.
     * createGameAlertsSection, createOtherAlertsSection and bindSettingsAnalytics dereference it,
     * so they must run only after that emission.
     */
    private NotificationSettings settings;
    /**
     * Starts empty and is replaced by attachView; every callback that needs the view reads get()
     * and does nothing when it returns null.
     */
    private WeakRef<SwitchGroupListener> view = new WeakRef<>();
    /**
     * Token for the master push switch handler, kept so that bindSettingsState can cancel the
     * previous handler before subscribing again on each settings emission.
     */
    private SCRATCHObservable.CancellableToken notificationsSubscription;
    private final LocalizedStringSource translator;
    private final AnalyticsTracker analytics;
    private final ConsentStore notificationPermissionSource;
    private final SettingsManager settingsStore;
    private final ConsentSettings localeSource;
    /**
     * Stays NOT_DETERMINED until the permission source emits; only ACCEPTED lets the notification
     * switches be enabled.
     */
    private ConsentState notificationPermission = ConsentState.NOT_DETERMINED;
    /**
     * Last quality shown or chosen; bindVideoQualitySelection compares picker emissions against it
     * to tell a user choice from a store-driven update.
     */
    private VideoQuality shownVideoQuality = VideoQuality.AUTOMATIC;

    SettingsPresenter(LocalizedStringSource translator,
                      AnalyticsTracker analytics,
                      ConsentStore notificationPermissionSource,
                      SettingsManager settingsStore,
                      ConsentSettings localeSource) {
        this.translator = translator;
        this.analytics = analytics;

        this.notificationPermissionSource = notificationPermissionSource;
        this.settingsStore = settingsStore;
        this.localeSource = localeSource;
        // Sections must exist before the three subscribe calls below, because their handlers read
        // the sections back through the getters.
        edit()
                .setLanguageSection(createLanguageSection())
                .setPushNotificationsSection(createPushNotificationsSection())
                .setVideoQualitySection(createVideoQualitySection())
                .setAnalyticsSection(createAnalyticsSection())
                .setToolbar(createToolbar())
                .apply();

        subscribeToSettings();
        subscribeNotificationPermission();
        bindVideoQualitySelection();
    }

    public void onCreate() {
    }

    @Override
    public void refresh() {
        // Any state the permission source emits after the reset reaches applyPermissionStatus
        // through the subscription made in the constructor.
        notificationPermissionSource.reset();
    }

    @Override
    public void onNavigate(Route r) {
        // onLanguageSelected has already moved the toggles to the picked language, so this reads
        // the language awaiting confirmation, not the one in use.
        final Language newLanguage = currentLanguage();
        boolean isConfirmed = ConfirmDialog.isConfirmed(r);
        if (isConfirmed) {
            // Only FR maps to French; every other value falls back to English.
            Locale locale = (newLanguage == Language.FR ? Locale.FRENCH : Locale.ENGLISH);
            analytics.track(AnalyticsEvents.settingsLanguageUpdated(locale, localeSource.locale()));
            settingsStore.setLocale(locale);
            // The screen is hidden only when a view is attached; the locale is saved either way.
            final SwitchGroupListener settingsListener = view.get();
            if (settingsListener == null) {
                return;
            }

            settingsListener.onHide();

        } else {
            // Any route that ConfirmDialog does not report as confirmed counts as a cancel and
            // flips the toggles back. For example, on EN the user taps French, the toggles show
            // FR, then cancel gives newLanguage FR and restores EN.
            updateLanguageToggles(newLanguage == Language.EN ? Language.FR : Language.EN);
        }
    }

    /**
     * Label order has to follow VideoQuality's ordinals, because a selected index is turned back
     * into a quality with VideoQuality.values()[index]. The initial selection is the AUTOMATIC
     * ordinal.
     */
    private TabsView createVideoQualityOptions() {
        ArrayList<String> options = new ArrayList<>(Arrays.asList(
                translator.getString(LocalizedStringKey.SETTINGS_VIDEO_QUALITY_OPTIMAL),
                translator.getString(LocalizedStringKey.SETTINGS_VIDEO_QUALITY_AUTOMATIC)
        ));
        return ComponentFactory.createListWithCount(options, VideoQuality.AUTOMATIC.ordinal());
    }

    /**
     * Both buttons route through onLanguageSelected, which ignores a tap on the language that is
     * already selected.
     */
    private IntroItem createLanguageSection() {
        return IntroItemViewModel.builder()
                .withTitle(ComponentFactory.createTextStyle(translator.getString(LocalizedStringKey.SETTINGS_LANGUAGE_TITLE)))
                .withFrenchButton(ComponentFactory.createNamedButtonAction(translator.getString(LocalizedStringKey.SETTINGS_LANGUAGE_FRENCH), new CallbackAction<SettingsPresenter>(this) {
                    @Override
                    protected void run(SettingsPresenter target) {
                        target.onLanguageSelected(Language.FR);
                    }
                }))
                .withEnglishButton(ComponentFactory.createNamedButtonAction(translator.getString(LocalizedStringKey.SETTINGS_LANGUAGE_ENGLISH), new CallbackAction<SettingsPresenter>(this) {
                    @Override
                    protected void run(SettingsPresenter target) {
                        target.onLanguageSelected(Language.EN);
                    }
                }))
                .build();
    }

    /**
     * The description starts with the AUTOMATIC text; updateVideoQualityPicker replaces it
     * whenever the store emits a quality.
     */
    private PickerItem createVideoQualitySection() {
        return PickerItemBase.newBuilder()
                .withDescription(ComponentFactory.createTextStyle(SettingsTexts.getVideoQualityDescription(VideoQuality.AUTOMATIC, translator)))
                .withPickerTitle(ComponentFactory.createTextStyle(translator.getString(LocalizedStringKey.SETTINGS_VIDEO_QUALITY_PICKER_TITLE)))
                .withPicker(createVideoQualityOptions())
                .build();
    }

    private NavigationBarItem createToolbar() {
        // The back action navigates through the view when one is attached and is a no-op
        // otherwise.
        return ComponentFactory.createToolbarHeader(translator.getString(LocalizedStringKey.SETTINGS_TITLE).toUpperCase(), new CallbackAction<SettingsPresenter>(this) {
            @Override
            protected void run(SettingsPresenter target) {
                ResultHandler handler = target.view.get();
                if (handler == null) {
                    return;
                }
                handler.navigate(AnalyticsEventTrigger.create());
            }
        });
    }

    private LabeledSwitchItem createAnalyticsSection(){
        // The switch starts in the stored consent state.
        LabeledSwitchItem section = LabeledSwitchItemBase.newBuilder().withDescription(ComponentFactory.createTextStyle(translator.getString(LocalizedStringKey.SETTINGS_ANALYTICS_DESCRIPTION))).withLabeledSwitch(ComponentFactory.createTextImage(translator.getString(LocalizedStringKey.SETTINGS_ANALYTICS_TITLE), localeSource.isEnabled(), true))
            .build();
        // skip(1) drops the value delivered on subscription, so only later changes to the switch
        // reach the store.
        section.getLabeledSwitch().getSwitchViewModel().observe(ToggleProperties.isOn).skip(1).subscribe(new ValidatedPairEventHandler<Boolean, SettingsPresenter>(getEventBus(), this) {
            @Override
            protected void handleValidated(Boolean isOn, SettingsPresenter presenter) {
                presenter.onAnalyticsToggled(isOn);
            }
        });
        return section;
    }

    private SystemSettingsWarningSection createEnableNotificationsSection() {
        // Starts hidden; updateNotificationPermissionUi shows it, retitles it and rebinds its
        // button once a permission state arrives.
        return SystemSettingsWarning.newBuilder()
                .setIsHidden(true)
                .setTitle(ComponentFactory.createTextStyle(translator.getString(LocalizedStringKey.SETTINGS_NOTIFICATIONS_DISABLED_WARNING_TITLE)))
                .setWarningImage(ComponentFactory.createResourceImageFromIcon(ImageResource.ICN_NOTIFICATIONS_SETTINGS))
                .setGotoSettingsButton(ComponentFactory.createNamedButtonAction(translator.getString(LocalizedStringKey.SETTINGS_GO_TO_SYSTEM_SETTINGS_BUTTON).toUpperCase(), createOpenSystemSettingsAction()))
                .build();
    }

    /**
     * Shows the per-type options only while the user allows notifications; settings must be
     * non-null.
     */
    private void bindSettingsAnalytics() {
        ((LabeledSwitchSection) getPushNotificationsSection().getPushNotificationsOptionsSection()).setIsHidden(!settings.getNotificationsAllowed());
    }

    /**
     * Starts with no containers, so refreshSections is a no-op until bindSettingsState installs
     * the alert groups. It is also hidden while settings are still missing.
     */
    private LabeledSwitchContainerSection createNotificationsHeader() {
        return LabeledSwitchSection.newBuilder()
                .setIsHidden(settings == null || !settings.getNotificationsAllowed())
                .setLabeledSwitchContainers(Collections.emptyList())
                .build();
    }

    /**
     * Seven switches, each seeded from its matching getter on the current settings.
     */
    private SwitchGroupItem createGameAlertsSection() {
        return SwitchGroupItemBase.newBuilder()
                .withTitle(ComponentFactory.createTextStyle(translator.getString(LocalizedStringKey.SETTINGS_PUSH_NOTIFICATIONS_GAME_ALERTS_TITLE)))
                .withLabeledSwitches(Arrays.asList(
                        createPushSwitch(NotificationType.TYPE_PRE_GAME, settings.getPreGame()),
                        createPushSwitch(NotificationType.TYPE_GAME_START, settings.getGameStart()),
                        createPushSwitch(NotificationType.TYPE_GOALS, settings.getGoals()),
                        createPushSwitch(NotificationType.TYPE_PERIOD_START, settings.getPeriodStart()),
                        createPushSwitch(NotificationType.TYPE_FIVE_MINUTES_WARNING, settings.getFiveMinutesWarning()),
                        createPushSwitch(NotificationType.TYPE_PERIOD_SUMMARY, settings.getPeriodSummary()),
                        createPushSwitch(NotificationType.TYPE_FINAL_SCORE, settings.getFinalScore())
                ))
                .build();
    }

    /**
     * Five switches for the non-game alert types, seeded the same way.
     */
    private SwitchGroupItem createOtherAlertsSection() {
        return SwitchGroupItemBase.newBuilder()
                .withTitle(ComponentFactory.createTextStyle(translator.getString(LocalizedStringKey.SETTINGS_PUSH_NOTIFICATIONS_OTHER_ALERTS_TITLE)))
                .withLabeledSwitches(Arrays.asList(
                        createPushSwitch(NotificationType.TYPE_CONTEST_AND_PROMOTIONS, settings.getContestAndPromotions()),
                        createPushSwitch(NotificationType.TYPE_NEWS, settings.getNews()),
                        createPushSwitch(NotificationType.TYPE_TICKET_SALES_AND_RELEASES, settings.getTicketSalesAndReleases()),
                        createPushSwitch(NotificationType.TYPE_CLUB_1909, settings.getLoyaltyProgram()),
                        createPushSwitch(NotificationType.TYPE_ON_THE_FLY_CHALLENGE, settings.getOnTheFlyChallenge())
                ))
                .build();
    }

    private SwitchableItem createPushSwitch(final NotificationType type, Boolean value) {
        // Each call builds a new toggle, so every rebuild of the option groups produces fresh
        // switches.
        Toggle toggle = Toggle.builder().setIsOn(value).build();

        // skip(1) ignores the current value delivered on subscription, reacting only to user changes
        toggle.observe(ToggleProperties.isOn).skip(1).subscribe(new ValidatedPairEventHandler<Boolean, SettingsPresenter>(getEventBus(), this) {
            @Override
            protected void handleValidated(Boolean isOn, SettingsPresenter presenter) {
                presenter.analytics.track(AnalyticsEvents.settingsNotificationsToggledFor(SettingsTexts.getNotificationTitleFor(type, translator, "en"), isOn));
                // applyNotificationSetting yields the updated settings for this one type; that
                // result replaces the field and is saved as a whole.
                presenter.settings = SettingsTexts.applyNotificationSetting(type, settings, isOn);
                presenter.settingsStore.saveNotificationSettings(settings);
            }
        });

        return SwitchableItemViewModel.builder()
                .withLabel(ComponentFactory.createTextStyle(SettingsTexts.getNotificationTitle(type, translator)))
                .withSwitchViewModel(toggle)
                .build();
    }

    /**
     * Wires four store streams: video quality to the picker, locale to the language toggles,
     * notification settings to a full rebind, and the analytics flag to the analytics switch.
     */
    private void subscribeToSettings() {
        settingsStore.videoQualityObservable().subscribe(new ValidatedPairEventHandler<VideoSettingsContract, SettingsPresenter>(getEventBus(), this) {
            @Override
            protected void handleValidated(VideoSettingsContract videoSettings, SettingsPresenter presenter) {
                presenter.updateVideoQualityPicker(videoSettings.getVideoQuality());
            }
        });

        settingsStore.locale().subscribe(new ValidatedPairEventHandler<Locale, SettingsPresenter>(getEventBus(), this) {
            @Override
            protected void handleValidated(Locale locale, SettingsPresenter presenter) {
                // Only the language code is compared, so any locale whose language is French (for
                // example French-Canada) selects FR, and every other locale selects EN.
                presenter.updateLanguageToggles(locale.getLanguage().equals(Locale.FRENCH.getLanguage()) ? Language.FR : Language.EN);
            }
        });

        settingsStore.notificationObservable().subscribe(new ValidatedPairEventHandler<NotificationSettings, SettingsPresenter>(getEventBus(), this) {
            @Override
            protected void handleValidated(NotificationSettings notificationSettings, SettingsPresenter presenter) {
                presenter.applySettings(notificationSettings);
            }
        });

        settingsStore.analyticsObservable().subscribe(new ValidatedPairEventHandler<Boolean, SettingsPresenter>(getEventBus(), this) {
            @Override
            protected void handleValidated(Boolean isOn, SettingsPresenter presenter) {
                presenter.applyNotificationsAllowed(isOn);
            }
        });
    }

    /**
     * Only a selectedIndex emission that differs from the quality already shown is saved and
     * tracked.
     */
    private void bindVideoQualitySelection() {
        getVideoQualitySection().getPicker().observe(TabsPropertyFields.selectedIndex).subscribe(new ValidatedPairEventHandler<Integer, SettingsPresenter>(getEventBus(), this) {
            @Override
            protected void handleValidated(Integer index, SettingsPresenter presenter) {
                // index must be a valid VideoQuality ordinal, which holds while the picker's
                // options follow the enum order.
                VideoQuality quality = VideoQuality.values()[index];
                // This filters out the emission caused by updateVideoQualityPicker. That method
                // sets shownVideoQuality before it moves the index, so a store update is not saved
                // and tracked a second time.
                if (quality == presenter.shownVideoQuality) {
                    return;
                }
                presenter.shownVideoQuality = quality;
                presenter.setVideoQuality(quality);
                analytics.track(AnalyticsEvents.settingsVideoQualityUpdated(quality));
            }
        });
    }

    private void updateVideoQualityPicker(VideoQuality quality) {
        // Assigned before setSelectedIndex, so the picker emission that follows matches and
        // bindVideoQualitySelection ignores it.
        shownVideoQuality = quality;
        ((PickerItemBase) getVideoQualitySection()).setDescription(ComponentFactory.createTextStyle(SettingsTexts.getVideoQualityDescription(quality, translator)));
        ((SelectableTabs) getVideoQualitySection().getPicker()).setSelectedIndex(quality.ordinal());
    }

    private void bindSettingsState() {
        // The stored value is set before subscribing, and skip(1) drops the value delivered on
        // subscription, so updateNotificationsAllowed sees only later toggles.
        getPushNotificationsSection().getPushNotificationsLabeledSwitch().getSwitchViewModel().setIsOn(settings.getNotificationsAllowed());

        // Without this cancel, every settings emission would stack one more handler on the same
        // master switch.
        if (notificationsSubscription != null) {
            notificationsSubscription.cancel();
        }

        notificationsSubscription = getPushNotificationsSection().getPushNotificationsLabeledSwitch().getSwitchViewModel().observe(ToggleProperties.isOn).skip(1).subscribe(new ValidatedPairEventHandler<Boolean, SettingsPresenter>(getEventBus(), this) {
            @Override
            protected void handleValidated(Boolean isOn, SettingsPresenter presenter) {
                presenter.updateNotificationsAllowed(isOn);
            }
        });
        ((LabeledSwitchSection) getPushNotificationsSection().getPushNotificationsOptionsSection()).setLabeledSwitchContainers(new ArrayList<>(Arrays.asList(createGameAlertsSection(), createOtherAlertsSection())));
    }

    /**
     * The label and its toggle get the same enabled state from areNotificationsEnabled.
     */
    private void updateSwitchState(SwitchableItem switchableItem) {
        ((SwitchableItemViewModel) switchableItem).setEnabled(areNotificationsEnabled());
        ((Toggle) switchableItem.getSwitchViewModel()).setIsEnabled(areNotificationsEnabled());
    }

    /**
     * The field is assigned first because the three calls after it read it. The order matters:
     * build the switches, set their enabled state, then set the visibility of the options section.
     */
    private void applySettings(NotificationSettings settings) {
        this.settings = settings;
        bindSettingsState();
        refreshSections();
        bindSettingsAnalytics();
    }

    /**
     * The permission state is stored before the calls below, all of which read it through
     * isPermissionAccepted.
     */
    private void applyPermissionStatus(ConsentState status) {
        notificationPermission = status;
        updateSwitchesEnabled();
        updateNotificationPermissionUi();
        refreshSections();
    }

    /**
     * Bound to the warning's button when the warning is built and again for DENIED; it forwards to
     * the view's onRefresh.
     */
    private Action createOpenSystemSettingsAction() {
        return new CallbackAction<SettingsPresenter>(this) {
            @Override
            protected void run(SettingsPresenter target) {
                SwitchGroupListener settingsListener = target.view.get();
                if (settingsListener != null) {
                    settingsListener.onRefresh();
                }
            }
        };
    }

    /**
     * Used only for NOT_DETERMINED; it forwards to the view's onShow.
     */
    private Action createEnableNotificationsAction() {
        return new CallbackAction<SettingsPresenter>(this) {
            @Override
            protected void run(SettingsPresenter target) {
                SwitchGroupListener settingsListener = target.view.get();
                if (settingsListener != null) {
                    settingsListener.onShow();
                }
            }
        };
    }

    private void setVideoQuality(VideoQuality quality) {
        settingsStore.setVideoQuality(quality);
    }

    private void onAnalyticsToggled(Boolean state) {
        setAnalyticsEnabled(state);
    }

    private void setAnalyticsEnabled(Boolean isEnabled) {
        settingsStore.setAnalyticsEnabled(isEnabled);
    }

    private Boolean areNotificationsEnabled() {
        // All three must hold. For example, settings allowing notifications with permission DENIED
        // give false, so every option switch is disabled.
        return settings != null && settings.getNotificationsAllowed() && isPermissionAccepted();
    }

    private void updateNotificationPermissionUi() {
        // Each pass sets the title text and rebinds the button with a freshly created action.
        SystemSettingsWarning warning = (SystemSettingsWarning) getPushNotificationsSection().getSystemSettingsWarningSection();

        // NOT_DETERMINED offers an enable action that calls onShow, DENIED offers
        // system settings through onRefresh, and ACCEPTED hides the warning.
        switch (notificationPermission) {
            case NOT_DETERMINED:
                warning.setIsHidden(Boolean.FALSE);
                ComponentFactory.setTextValue(warning.getTitle(), translator.getString(LocalizedStringKey.SETTINGS_NOTIFICATIONS_NOT_ACTIVATED_WARNING_TITLE));
                ComponentFactory.configureButtonText(warning.getGotoSettingsButton(), translator.getString(LocalizedStringKey.SETTINGS_ENABLE_NOTIFICATIONS).toUpperCase(), createEnableNotificationsAction(), false);
                break;

            case DENIED:
                warning.setIsHidden(Boolean.FALSE);
                ComponentFactory.setTextValue(warning.getTitle(), translator.getString(LocalizedStringKey.SETTINGS_NOTIFICATIONS_DISABLED_WARNING_TITLE));
                ComponentFactory.configureButtonText(warning.getGotoSettingsButton(), translator.getString(LocalizedStringKey.SETTINGS_GO_TO_SYSTEM_SETTINGS_BUTTON).toUpperCase(), createOpenSystemSettingsAction(), false);
                break;

            case ACCEPTED:
                warning.setIsHidden(Boolean.TRUE);
                break;
        }
    }


    private PushNotificationsSettings createPushNotificationsSection() {
        // The master switch is turned on by bindSettingsState and enabled by updateSwitchesEnabled
        // once permission is ACCEPTED.
        return PushNotificationsSettingsSection.newBuilder()
                .setPushNotificationsLabeledSwitch(ComponentFactory.createTextImage(translator.getString(LocalizedStringKey.SETTINGS_PUSH_NOTIFICATIONS_SWITCH_TITLE), false, false))
                .setPushNotificationsDescription(ComponentFactory.createTextStyle(translator.getString(LocalizedStringKey.SETTINGS_PUSH_NOTIFICATIONS_SWITCH_DESCRIPTION)))
                .setSystemSettingsWarningSection(createEnableNotificationsSection())
                .setPushNotificationsOptionsSection(createNotificationsHeader())
                .build();
    }



    private void onLanguageSelected(Language language) {
        // Tapping the language that is already selected does nothing and shows no dialog.
        if (currentLanguage() == language) {
            return;
        }
        // The toggles move before confirmation; onNavigate either keeps them or flips them back.
        // Without an attached view they stay moved and no dialog appears.
        updateLanguageToggles(language);
        final SwitchGroupListener SettingsListener = view.get();
        if (SettingsListener == null) {
            return;
        }

        SettingsListener.showConfirmationDialog(ConfirmDialog.createParams(
                LocalizedStringKey.SETTINGS_CHANGE_LANGUAGE_TITLE,
                LocalizedStringKey.SETTINGS_CHANGE_LANGUAGE_MESSAGE,
                LocalizedStringKey.GENERIC_CONFIRM,
                LocalizedStringKey.GENERIC_CANCEL
        ));
    }

    /**
     * Both buttons are set on each call, so exactly one of them is selected.
     */
    private void updateLanguageToggles(Language selected) {
        ((ButtonViewModelImpl) getLanguageSection().getEnglishButton()).setSelected(selected == Language.EN);
        ((ButtonViewModelImpl) getLanguageSection().getFrenchButton()).setSelected(selected == Language.FR);
    }

    private Language currentLanguage() {
        // Only the English button is read; any state in which it is not selected counts as FR.
        return getLanguageSection().getEnglishButton().isSelected() ? Language.EN : Language.FR;
    }


    public boolean canGoBack() {
        return false;
    }

    public void attachView(SwitchGroupListener view) {
        // Replaces the held reference; callbacks pick up the new view through get().
        this.view = new WeakRef<>(view);
    }

    @Override
    public void trackScreen() {
        analytics.track(AnalyticsEvents.screenViewed("Settings"));
    }

    @Override
    public void save() {
        // Resets both the stored notification settings and the permission source; new values come
        // back through the existing subscriptions.
        settingsStore.resetNotificationSettings();
        notificationPermissionSource.reset();
    }

    @Override
    public void attachView(ResultHandler view) {
        // The cast requires the view to implement SwitchGroupListener; any other ResultHandler
        // throws ClassCastException.
        attachView((SwitchGroupListener) view);
    }

    private void subscribeNotificationPermission() {
        // Every permission emission goes through applyPermissionStatus.
        notificationPermissionSource.getObservable().subscribe(new ValidatedPairEventHandler<ConsentState, SettingsPresenter>(getEventBus(), this) {
            @Override
            protected void handleValidated(ConsentState consentState, SettingsPresenter presenter) {
                presenter.applyPermissionStatus(consentState);
            }

        });
    }

    private boolean isPermissionAccepted() {
        return notificationPermission == ConsentState.ACCEPTED;
    }

    /**
     * The master switch depends only on permission, not on settings, so users can turn
     * notifications on once permission is ACCEPTED.
     */
    private void updateSwitchesEnabled() {
        ((SwitchableItemViewModel) getPushNotificationsSection().getPushNotificationsLabeledSwitch()).setEnabled(isPermissionAccepted());
        ((Toggle) getPushNotificationsSection().getPushNotificationsLabeledSwitch().getSwitchViewModel()).setIsEnabled(isPermissionAccepted());
    }

    private void applyNotificationsAllowed(Boolean isEnabled) {
        // Driven by the store's analytics flag. Setting the switch here happens after the skip(1)
        // in createAnalyticsSection, so the change passes through that handler.
        final LabeledSwitchItem analyticsSection = getAnalyticsSection();
        analyticsSection.getLabeledSwitch().getSwitchViewModel().setIsOn(isEnabled);
    }

    private void updateNotificationsAllowed(Boolean allowed) {
        // The event is tracked before the settings are rebuilt, carrying only the new flag.
        analytics.track(AnalyticsEvents.settingsNotificationsToggled(allowed));
        // Copies the current settings and changes only the allowed flag; settings must already be
        // non-null.
        NotificationSettings2.NotificationSettingsBuilder builder = NotificationSettings2.builder(settings);
        settings = builder.withNotificationsAllowed(allowed).build();
        settingsStore.saveNotificationSettings(settings);
        // Re-evaluates which switches are enabled and whether the options are shown, without
        // rebuilding the switches.
        refreshSections();
        bindSettingsAnalytics();
    }

    private void refreshSections() {
        // Each container is cast to SwitchGroupItem, which holds for the groups installed by
        // bindSettingsState.
        Stream.of(getPushNotificationsSection().getPushNotificationsOptionsSection().getLabeledSwitchContainers())
                .forEach(item -> bindSectionSwitches((SwitchGroupItem) item));
    }

    private void bindSectionSwitches(SwitchGroupItem item) {
        ((SwitchGroupItemBase) item).setEnabled(areNotificationsEnabled());
        Stream.of(item.getLabeledSwitches()).forEach(labeledSwitch -> updateSwitchState((SwitchableItem) labeledSwitch));
    }

}
