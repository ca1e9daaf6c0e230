package adapter

import app.resources.ResourceIdTable
import app.settings3.SettingsConfig

/**
 * The settings screen's list: the push notifications switch, its warning and its alert groups, then
 * the analytics, language and video quality sections, each bound to its section layout.
 */
class SettingsAdapter : GenericViewModelAdapter<Any>({ section ->
    when (section) {
        is app.deeplink2.SwitchableItem -> ResourceIdTable.COMMON_LABELED_SWITCH
        is app.ui.settings.SystemSettingsWarningSection -> ResourceIdTable.SETTINGS_WARNING_SECTION
        is app.settings3.SwitchGroupItem -> ResourceIdTable.SETTINGS_SWITCH_SECTION
        is app.settings3.LabeledSwitchItem -> ResourceIdTable.SETTINGS_LABELED_SWITCHS_CONTAINER
        is intro.IntroItem -> ResourceIdTable.SETTINGS_LANGUAGE_SECTION
        else -> ResourceIdTable.SETTINGS_PICKER_SECTION
    }
}) {
    fun bind(viewModel: SettingsConfig) {
        submitList(
            listOfNotNull(
                viewModel.pushNotificationsSection.pushNotificationsLabeledSwitch,
                viewModel.pushNotificationsSection.systemSettingsWarningSection,
                *viewModel.pushNotificationsSection.pushNotificationsOptionsSection.labeledSwitchContainers.toTypedArray(),
                viewModel.analyticsSection,
                viewModel.languageSection,
                viewModel.videoQualitySection
            )
        )
    }
}
