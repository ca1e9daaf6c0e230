/*
 * Shows a DatePickerDialog opened on the day in selectedDate and passes the picked day to
 * onDateSelected as a Date. Set selectedDate before show, because onCreateDialog reads it only
 * once, to fill the initial year, month and day.
 */
package com.dordetro.app.debug

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Date

/**
 * DialogFragment for selecting a date.
 */
class DatePickerFragment(
	var onDateSelected: (Date) -> Unit = {}
) : DialogFragment(), DatePickerDialog.OnDateSetListener {

	var selectedDate: Date = Calendar.getInstance().time

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val calendar = Calendar.getInstance()
		calendar.time = selectedDate
		val year = calendar.get(Calendar.YEAR)
		val month = calendar.get(Calendar.MONTH)
		val day = calendar.get(Calendar.DAY_OF_MONTH)
		return DatePickerDialog(requireContext(), this, year, month, day)
	}

	// The result starts from the current instant and only its year, month and day are replaced, so
	// it carries the time of the pick. Month is zero-based, as in Calendar.MONTH.
	override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
		val calendar = Calendar.getInstance()
		calendar.set(Calendar.YEAR, year)
		calendar.set(Calendar.MONTH, month)
		calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
		onDateSelected(calendar.time)
	}
}
