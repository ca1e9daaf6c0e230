/*
 * Runs the tap action of the spinner button the user picks, and skips the first selection event
 * after binding. It works with populateSpinner through the view tag ViewIds.spinnerInitializedTag.
 * Binding sets the tag to false, the first event turns it true, and later events look up
 * viewModel.buttons at the selected position.
 */
package app.binding

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

import app.ViewIds
import tabs.TabsView
import app.indicator.ButtonViewModel

class SpinnerSelectionListener(
    private val spinner: Spinner,
    private val viewModel: TabsView
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The first selection event after binding only marks the spinner as initialized.
        if (spinner.getTag(ViewIds.spinnerInitializedTag) == true) {
            (viewModel.buttons[position] as? ButtonViewModel)?.tap?.run()
        } else {
            // Only this first event is skipped. Every later selection, even of the same position,
            // runs the tap.
            spinner.setTag(ViewIds.spinnerInitializedTag, true)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        /* no-op */
    }
}
