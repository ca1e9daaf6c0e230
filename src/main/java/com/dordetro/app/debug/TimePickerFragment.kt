/*
 * Shows a TimePickerDialog opened on the hour and minute of selectedDate, in the device's 12- or
 * 24-hour mode. It hands the chosen hour and minute to onTimeSelected, and the caller merges them
 * into a date.
 */
package com.dordetro.app.debug

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Date

/**
 * DialogFragment for selecting a time.
 */
class TimePickerFragment(var onTimeSelected: (Int, Int) -> Unit = { _, _ -> }) : DialogFragment(),
	TimePickerDialog.OnTimeSetListener {

	var selectedDate: Date = Calendar.getInstance().time

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val calendar = Calendar.getInstance()
		calendar.time = selectedDate
		val hour = calendar.get(Calendar.HOUR_OF_DAY)
		val minute = calendar.get(Calendar.MINUTE)
		return TimePickerDialog(activity, this, hour, minute, DateFormat.is24HourFormat(activity))
	}

	// hourOfDay runs from 0 to 23 in both modes, so a 9:30 PM pick arrives as 21 and 30.
	override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
		onTimeSelected(hourOfDay, minute)
	}

}
