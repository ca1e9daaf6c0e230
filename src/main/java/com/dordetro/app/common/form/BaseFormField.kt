/*
 * Gives form field views a LinearLayout base with a type parameter bounded by FormFieldLabels;
 * @JvmOverloads generates the constructors that XML inflation calls.
 */
package com.dordetro.app.common.form

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import form.field.FormFieldLabels

abstract class BaseFormField<VM : FormFieldLabels> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
