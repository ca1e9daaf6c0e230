package adapter

import android.view.ViewGroup
import androidx.databinding.Observable
import app.databinding.RecyclerViewBinding
import app.resources.ResourceIdTable
import app.settings3.SettingsConfig
import dp.BindingListAdapter

/**
 * The settings screen's list: the push notifications switch, its warning unless hidden, its alert groups
 * while shown, then the language section, each bound to its section layout (the analytics and video
 * quality sections are the screen's own includes).
 */
class SettingsAdapter : GenericViewModelAdapter<Any>({ section ->
    when (section) {
        is app.deeplink2.SwitchableItem -> ResourceIdTable.COMMON_LABELED_SWITCH
        is app.ui.settings.SystemSettingsWarningSection -> ResourceIdTable.SETTINGS_WARNING_SECTION
        is app.settings3.SwitchGroupItem -> ResourceIdTable.SETTINGS_SWITCH_SECTION
        else -> ResourceIdTable.SETTINGS_LANGUAGE_SECTION
    }
}) {
    /** An alert group lists its switches in its own list. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingListAdapter.BindingViewHolder =
        super.onCreateViewHolder(parent, viewType).also {
            (it.binding as? RecyclerViewBinding)?.recyclerView?.adapter = GenericViewModelAdapter<Any>(ResourceIdTable.COMMON_LABELED_SWITCH)
        }

    /** The list follows the warning (the permission) and the alert groups (the stored settings and the switch). */
    fun bind(viewModel: SettingsConfig) {
        val changed = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = submit(viewModel)
        }
        viewModel.pushNotificationsSection.systemSettingsWarningSection.addOnPropertyChangedCallback(changed)
        viewModel.pushNotificationsSection.pushNotificationsOptionsSection.addOnPropertyChangedCallback(changed)
        submit(viewModel)
    }

    private fun submit(viewModel: SettingsConfig) {
        val section = viewModel.pushNotificationsSection
        submitList(
            listOfNotNull(
                section.pushNotificationsLabeledSwitch,
                section.systemSettingsWarningSection.takeUnless { it.isHidden() == true },
                *section.pushNotificationsOptionsSection.takeUnless { it.isHidden() == true }?.labeledSwitchContainers.orEmpty().toTypedArray(),
                viewModel.languageSection
            )
        )
    }
}
