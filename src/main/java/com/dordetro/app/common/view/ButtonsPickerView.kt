/*
 * Horizontal list of button models shown through a GenericViewModelAdapter. setViewModel submits
 * the buttons of a TabsView and hides the view according to that model's hidden state.
 */
package com.dordetro.app.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIdTable
import adapter.GenericViewModelAdapter
import app.indicator.ButtonViewModel
import bindable.BindableModel
import tabs.TabsView
import visibility.ViewVisibility

class ButtonsPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {
    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = GenericViewModelAdapter<ButtonViewModel>(ResourceIdTable.BUTTON_ITEM, false)
        // With no item animator and no clipping, list updates are not animated and items may draw
        // past their bounds and the padding.
        itemAnimator = null
        isNestedScrollingEnabled = false
        clipChildren = false
        clipToPadding = false
    }

    fun setViewModel(buttonsPickerViewModel: TabsView) {
        @Suppress("UNCHECKED_CAST")
        (adapter as GenericViewModelAdapter<ButtonViewModel>).submitList(buttonsPickerViewModel.buttons)
        // Assumes every TabsView passed in is also a BindableModel.
        ViewVisibility.setVisibilityHidden(this, (buttonsPickerViewModel as BindableModel).isHidden())
    }
}
