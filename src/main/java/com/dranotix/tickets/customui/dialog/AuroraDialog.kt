package com.dranotix.tickets.customui.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.dranotix.tickets.R

/**
 * A message dialog of the tickets screens: a title, a text, an optional disclaimer line under the
 * text, and buttons that close it.
 */
class AuroraDialog(private val context: Context) {

    enum class ButtonStyle {
        COLOR
    }

    private var title: CharSequence? = null
    private var text: CharSequence? = null
    private var showDisclaimer = false
    private val buttons = mutableListOf<String>()

    fun setShowDisclaimer(show: Boolean) {
        showDisclaimer = show
    }

    fun setTitle(title: CharSequence) {
        this.title = title
    }

    fun setText(text: CharSequence) {
        this.text = text
    }

    fun addButton(label: String, style: ButtonStyle) {
        buttons.add(label)
    }

    /**
     * The (coloured) button is the positive one and closes the dialog.
     */
    fun show() {
        val message = if (showDisclaimer) {
            "${text ?: ""}\n\n${context.getString(R.string.tickets_aurora_dialog_disclaimer)}"
        } else {
            text
        }
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
        buttons.forEachIndexed { index, label ->
            when (index) {
                0 -> builder.setPositiveButton(label) { dialog, _ -> dialog.dismiss() }
                1 -> builder.setNegativeButton(label) { dialog, _ -> dialog.dismiss() }
                else -> builder.setNeutralButton(label) { dialog, _ -> dialog.dismiss() }
            }
        }
        builder.show()
    }
}
