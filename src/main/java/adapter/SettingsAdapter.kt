package adapter

import app.resources.ResourceIdTable
import app.settings3.SettingsConfig

/**
 * The settings screen's list: one row per section of the settings view model (push notifications,
 * analytics, language, video quality), each bound to its section layout.
 */
class SettingsAdapter : GenericViewModelAdapter<Any>({ section ->
    when (section) {
        is app.ui.settings.PushNotificationsSettings -> ResourceIdTable.SETTINGS_SWITCH_SECTION
        is app.settings3.LabeledSwitchItem -> ResourceIdTable.SETTINGS_LABELED_SWITCHS_CONTAINER
        is intro.IntroItem -> ResourceIdTable.SETTINGS_LANGUAGE_SECTION
        else -> ResourceIdTable.SETTINGS_PICKER_SECTION
    }
}) {
    fun bind(viewModel: SettingsConfig) {
        submitList(
            listOfNotNull(
                viewModel.pushNotificationsSection,
                viewModel.analyticsSection,
                viewModel.languageSection,
                viewModel.videoQualitySection
            )
        )
    }
}
