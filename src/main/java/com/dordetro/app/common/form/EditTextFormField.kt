/*
 * Builds a labelled text input from an inflated layout and its styled XML attributes. The init
 * block colours the label and value text, tints the clear button and reads the required flag. bind
 * then connects a FormField model to the layout, while label, value and error expose the inflated
 * views.
 */
package com.dordetro.app.common.form

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.content.res.getColorOrThrow
import androidx.core.widget.ImageViewCompat
import app.databinding.SearchBarBinding2
import form.field.FormField
import form.field.FormFieldLabels
import app.resources.ResourceIdGroupOne
import app.resources.StyleableAttrs
import ui.statusbar.resColor

class EditTextFormField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : BaseFormField<FormField>(context, attrs, defStyleAttr) {

    /**
     * Declared before init, so the layout is already inflated and attached to this view when init
     * styles it.
     */
    private val binding = SearchBarBinding2.inflate(LayoutInflater.from(context), this, true)

    private val required: Boolean

    val label: TextView
        get() = binding.resultText

    val value: EditText
        get() = binding.searchInput

    val error: TextView
        get() = binding.hintText

    val isRequired: Boolean
        get() = required

    init {
        val attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.editTextFormField)

        // The label colour has no default, so getColorOrThrow throws if it is missing; the value
        // colour and icon tint fall back to resource colours.
        binding.resultText.setTextColor(attributes.getColorOrThrow(StyleableAttrs.labelTextColor))
        binding.searchInput.setTextColor(attributes.getColor(StyleableAttrs.valueTextColor, resColor(ResourceIdGroupOne.defaultValueTextColor)))

        required = attributes.getBoolean(StyleableAttrs.required, false)

        ImageViewCompat.setImageTintList(
            binding.clearButton,
            ColorStateList.valueOf(attributes.getColor(StyleableAttrs.iconTint,
                resColor(ResourceIdGroupOne.defaultIconTint)))
        )

        // Recycled only after the last attribute read, because the typed array cannot be used once
        // it is recycled.
        attributes.recycle()
    }

    fun bind(formFieldViewModel: FormFieldLabels) {
        // Any FormFieldLabels that is not a FormField makes this cast throw ClassCastException.
        binding.setViewModel(formFieldViewModel as FormField)
    }
}
