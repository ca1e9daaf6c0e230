package com.dranotix.tickets.base

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the SDK's bottom sheets: a sheet that opens expanded at the height a subclass sets.
 */
open class TmxBaseBottomSheetFragment : BottomSheetDialogFragment() {

    private var heightDp: Float = 0f

    /**
     * Height of the sheet in dp, applied when the sheet is shown; 0 keeps the content's height.
     */
    fun setHeight(heightDp: Float) {
        this.heightDp = heightDp
    }

    /**
     * Lets the member drag the sheet down to close it.
     */
    fun enableDragging() = setDraggable(true)

    fun disableDragging() = setDraggable(false)

    /**
     * While locked (a request runs), the sheet can be neither dragged, cancelled nor closed with back.
     */
    fun setDialogLocked(locked: Boolean) {
        isCancelable = !locked
        setDraggable(!locked)
    }

    private fun setDraggable(draggable: Boolean) {
        val sheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(sheet).isDraggable = draggable
    }

    override fun onStart() {
        super.onStart()
        val sheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        if (heightDp > 0f) {
            sheet.layoutParams = sheet.layoutParams.apply {
                height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, resources.displayMetrics).toInt()
            }
        } else {
            sheet.layoutParams = sheet.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        }
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
