/*
 * Lets a debug user set a date and time through two picker dialogs, choose a config name, edit a
 * debug authentication token, toggle a verification switch and view values read from
 * DebugSessionManager. onCreate injects dependencies, inflates the binding and then wires each
 * section in turn. selectedDate is the state both pickers merge into, and each change is passed to
 * debugService.setCurrentDate. Several controls end the process with exitProcess(0).
 */
package com.dordetro.app.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import te.ComponentFactory
import app.config2.AppConfig
import app.config2.ProductionConfig
import app.config2.StagingConfig
import app.config2.StagingEnvironmentConfig
import app.databinding.FormToolbarBinding
import app.preferences.PreferenceStore
import app.resources.AppModule
import app.resources.ResourceIdTable
import app.resources.StringIdTable
import app.debug.DebugSessionManager
import ui.statusbar.ContextUtils
import ui.statusbar.StatusBarHelper
import util.strings.BrowserLauncher
import id.ImageResource
import util.StringUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.system.exitProcess

/**
 * Debug activity for overriding the current date and time, the environment config and debug settings.
 */
class DebugActivity : AppCompatActivity() {

	@Inject
	lateinit var debugService: DebugSessionManager

	@Inject
	lateinit var config: AppConfig

	@Inject
	lateinit var keyValueStorage: PreferenceStore

	private lateinit var binding: FormToolbarBinding
	/**
	 * Holds the date and time being edited. It is set in initViews, replaced by each picker
	 * callback or by reset, and shown in hintView (date) and rowTenView (time).
	 */
	private lateinit var selectedDate: Date
	private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
	private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

	/**
	 * Built with the activity, before onCreate runs. The lambda touches binding and selectedDate
	 * only when a date is picked, and by then initViews has set both.
	 */
	private val datePickerFragment = DatePickerFragment { date ->
		// Preserve the time part of `selectedDate` when updating the date from picker.
		val pickedCalendar = Calendar.getInstance()
		pickedCalendar.time = date

		val currentCalendar = Calendar.getInstance()
		currentCalendar.time = selectedDate

		// Suppose selectedDate is at 14:05 and another day is picked. The result is that day,
		// still at 14:05.
		currentCalendar.set(Calendar.YEAR, pickedCalendar.get(Calendar.YEAR))
		currentCalendar.set(Calendar.MONTH, pickedCalendar.get(Calendar.MONTH))
		currentCalendar.set(Calendar.DAY_OF_MONTH, pickedCalendar.get(Calendar.DAY_OF_MONTH))

		selectedDate = currentCalendar.time
		binding.hintView.text = dateFormat.format(selectedDate)
		debugService.setCurrentDate(selectedDate)
	}

	private val timePickerFragment = TimePickerFragment { hourOfDay, minute ->
		// Preserve the date part of `selectedDate` when updating the time from picker.
		val calendar = Calendar.getInstance()
		calendar.time = selectedDate
		// Seconds and milliseconds are kept, so a 9:30 pick turns 14:05 into 09:30 on the same
		// day.
		calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
		calendar.set(Calendar.MINUTE, minute)
		selectedDate = calendar.time
		binding.rowTenView.text = timeFormat.format(selectedDate)
		debugService.setCurrentDate(selectedDate)
	}
	private var notificationToken = ""

	/**
	 * Lifecycle onCreate — sets up bindings, listeners and data.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection comes first, so debugService, config and keyValueStorage are set before any
		// setup call reads them.
		AppModule.getInstance().injectMembers(this)
		super.onCreate(savedInstanceState)
		StatusBarHelper.applyStatusBarStyle(window, true)
		binding = DataBindingUtil.setContentView(this, ResourceIdTable.debugLayout)

		initViews()
		setupClipboard()
		setupConfigSpinner()
		bindTokenAndLogout()
		setupDebugSwitch()
		displayDebugInfo()
	}

	/**
	 * Lifecycle onDestroy — unbinds the view binding.
	 */
	override fun onDestroy() {
		super.onDestroy()
		binding.unbind()
	}

	/**
	 * Initializes form views (toolbar, date/time pickers and reset action).
	 */
	private fun initViews() {
		// A null from getCurrentDate falls back to the current time.
		selectedDate = debugService.getCurrentDate() ?: Calendar.getInstance().time
		binding.hintView.text = dateFormat.format(selectedDate)
		binding.rowTenView.text = timeFormat.format(selectedDate)
		binding.setFormModel(
			ComponentFactory.createToolbarRow(
				ComponentFactory.createTextStyle("DEBUG"),
				ComponentFactory.createIconButtonStyle(
					ImageResource.ICN_CLOSE
				) { finish() }

			)
		)
		binding.hintView.setOnClickListener {
			// The fragment reads selectedDate only in onCreateDialog, so it is copied just before
			// show. The dialog then opens on the current value.
			datePickerFragment.selectedDate = selectedDate
			datePickerFragment.show(supportFragmentManager, "datePicker")
		}
		binding.rowTenView.setOnClickListener {
			timePickerFragment.selectedDate = selectedDate
			timePickerFragment.show(supportFragmentManager, "timePicker")
		}
		// A picker still open at a rotation is re-created without a callback, so it gets this one.
		(supportFragmentManager.findFragmentByTag("datePicker") as? DatePickerFragment)?.onDateSelected = datePickerFragment.onDateSelected
		(supportFragmentManager.findFragmentByTag("timePicker") as? TimePickerFragment)?.onTimeSelected = timePickerFragment.onTimeSelected
		binding.footerSubtitleView.setOnClickListener {
			// Passing null clears the stored date, and the views fall back to now, the same
			// fallback initViews uses.
			debugService.setCurrentDate(null)
			selectedDate = Calendar.getInstance().time
			binding.hintView.text = dateFormat.format(selectedDate)
			binding.rowTenView.text = timeFormat.format(selectedDate)
		}
	}

	private fun setupConfigSpinner() {
		binding.detailView.setOnClickListener { exitProcess(0) }
		val spinner = binding.spinnerField
		val spinnerItems = listOf(
			"qa",
			"staging",
			"production",
			"ci"
		)
		val spinnerAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, spinnerItems)
		spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
			override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
				// The list text is stored, not the index. Position 2 writes "production" under
				// PREFERRED_CONFIG_KEY.
				keyValueStorage.putString("PREFERRED_CONFIG_KEY", spinnerItems[position])
			}

			override fun onNothingSelected(parent: AdapterView<*>?) {}

		}
		spinner.adapter = spinnerAdapter
		// The initial selection is deferred with post and depends on the config type:
		// StagingEnvironmentConfig gives 1, ProductionConfig 2, StagingConfig 3 and anything else
		// 0. The checks run in order, so the first matching type wins.
		spinner.post {
			spinner.setSelection(
				when (config) {
					is StagingEnvironmentConfig -> 1
					is ProductionConfig -> 2
					is StagingConfig-> 3
					else -> 0
				}
			)
		}
	}

	private fun setupDebugSwitch(){
		binding.enableSwitch.isChecked = debugService.isAlwaysVerifyAx2Token()
		binding.enableSwitch.setOnCheckedChangeListener { _, isChecked ->
			debugService.setAlwaysVerifyAx2Token(isChecked)
		}
		binding.switchLabelView.setOnClickListener { exitProcess(0) }
	}

	private fun displayDebugInfo() {
		binding.rowTwoView.text = debugService.getEnvironmentName()
		binding.rowFourView.text = debugService.getApiUrl()
		binding.rowSixView.text = debugService.getApiKey()
		binding.rowEightView.text = debugService.getClientId()
	}

	private fun setupClipboard(){
		val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
		binding.valueView.setOnClickListener {
			// Copies whatever notificationToken holds at tap time. This is the empty string until
			// a token event has delivered a value.
			clipboard.setPrimaryClip(ClipData.newPlainText("Notification token", notificationToken))
			Toast.makeText(this, ContextUtils.getString(this, StringIdTable.copyNotificationToken), Toast.LENGTH_SHORT).show()
		}
		binding.switchSubtitleView.setOnClickListener {
			BrowserLauncher.openUrl(
				this,
				null,
				ContextUtils.getString(this, StringIdTable.shareNotificationToken),
				notificationToken
			)
		}
		// The first token that passes StringUtils.hasText is kept and shown in rowElevenView. The
		// subscription is then cancelled, so later token events are ignored.
		debugService.getTokenEvent().subscribe { subscriptionToken, token ->
			if (StringUtils.hasText(token as String?)) {
				notificationToken = token!!
				binding.rowElevenView.text = notificationToken
				subscriptionToken.cancel()
			}
		}
	}

	private fun bindTokenAndLogout() {
		binding.inputField.setText(debugService.getDebugAuthenticationToken())
		binding.titleView.setOnClickListener {
			// Saves the edited text before the process ends.
			debugService.setDebugAuthenticationToken(binding.inputField.text.toString())
			exitProcess(0)
		}
	}
}
