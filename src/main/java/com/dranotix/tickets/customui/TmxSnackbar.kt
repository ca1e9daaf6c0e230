/*
 * Shows a dismissible error banner with two text lines, an optional numeric error code and one
 * action button. The make factory builds an instance, fills the views, and stores the top offset
 * and an optional retry callback. show later adds the view to a container and dismiss removes it.
 * Both post their work to the parent's queue, so neither takes effect at once.
 */
package com.dranotix.tickets.customui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.dranotix.tickets.R
import com.dranotix.tickets.util.Log

/**
 * Tmx specific banner to surface error messages
 */
class TmxSnackbar private constructor(private val parent: ViewGroup) {

    enum class ButtonType {
        BUTTON_OK,
        BUTTON_RETRY
    }

    /**
     * The views are lazy, but initTmxSnackbar touches the button and close views during
     * construction, so inflation happens as soon as the object is built.
     */
    private val inflater by lazy {
        parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
    /**
     * Inflating with attachToRoot false gives the view layout params that match the parent without
     * adding it; adding is left to show.
     */
    private val view: View by lazy {
        inflater.inflate(R.layout.tickets_banner_panel, parent, false)
    }
    private val text1View: AppCompatTextView by lazy {
        view.findViewById<AppCompatTextView>(R.id.tickets_banner_text1)!!
    }
    private val text2View: AppCompatTextView by lazy {
        view.findViewById<AppCompatTextView>(R.id.tickets_banner_text2)!!
    }
    private val errorCodeTxtView: AppCompatTextView by lazy {
        view.findViewById<AppCompatTextView>(R.id.tickets_banner_error_code_textId)!!
    }
    private val buttonView: AppCompatTextView by lazy {
        view.findViewById<AppCompatTextView>(R.id.tickets_banner_button)!!
    }
    private val closeView: ImageView by lazy {
        view.findViewById<ImageView>(R.id.tickets_banner_close)!!
    }
    private var vShift: Int = 0
    /**
     * Held per banner. make sets it only for a retry button with a callback.
     */
    private var action: (() -> Unit)? = null

    init {
        initTmxSnackbar()
    }

    private fun initTmxSnackbar() {
        if (parent.context == null) {
            Log.e(BANNERS_TAG, "error creating TmxSnackbar - parent has no context")
            return
        }
        // The callback runs before the banner is dismissed, and every button tap dismisses the
        // banner whether or not a callback was set.
        buttonView.setOnClickListener {
            action?.invoke()
            dismiss()
        }
        closeView.setOnClickListener {
            dismiss()
        }
    }

    private fun setButtonType(type: ButtonType) {
        when (type) {
            ButtonType.BUTTON_OK -> {
                buttonView.setText(R.string.tickets_okay)
                // Only the OK type hides the close icon; a retry banner keeps it, so the user can
                // close the banner without retrying.
                closeView.visibility = View.GONE
            }
            ButtonType.BUTTON_RETRY -> {
                buttonView.setText(R.string.tickets_operation_retry)
            }
            else -> {
                // do nothing;
            }
        }
    }

    private fun setCodeError(d: Double) {
        // Any non-zero code is shown truncated toward zero, so 404.9 displays as Error: 404. Zero
        // and NaN fail both comparisons and leave the code view at its layout default.
        if (d > 0 || d < 0) {
            errorCodeTxtView.text = "Error: ${d.toInt()}"
            errorCodeTxtView.visibility = View.VISIBLE
        }
    }

    private fun setFirstLine(s: String?) {
        text1View.text = s
    }

    private fun setSecondLine(s: String?) {
        text2View.text = s
    }

    fun dismiss() {
        Log.d(BANNERS_TAG, "Dismiss banner")
        // The view is removed from whichever group currently holds it, which may not be the
        // constructor's parent.
        parent.post {
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }
        }
    }

    /**
     * Because show posts the addView call, this stays false until that posted work has run.
     */
    fun isShown(): Boolean {
        return view.parent != null
    }

    fun show(parent: ViewGroup) {
        // Call this only when the banner is not already shown, since adding a view that already
        // has a parent throws.
        parent.post {
            parent.addView(view)
            if (parent is FrameLayout) {
                val params = view.layoutParams as FrameLayout.LayoutParams
                params.topMargin = vShift
                view.layoutParams = params
            } else if (parent is CoordinatorLayout) {
                val params = view.layoutParams as CoordinatorLayout.LayoutParams
                params.topMargin = vShift
                view.layoutParams = params
            } else {
                Log.e(BANNERS_TAG, "cannot add margin to ${parent.javaClass.name}")
            }
        }
    }

    companion object {
        const val BANNERS_TAG = "ErrorBanners"

        @JvmStatic
        @JvmOverloads
        fun make(
            parent: ViewGroup,
            message1: String,
            message2: String,
            codeError: Double,
            buttonType: ButtonType,
            vShift: Int,
            callback: (() -> Unit)? = null
        ): TmxSnackbar {
            val tmxSnackbar = TmxSnackbar(parent)
            tmxSnackbar.setFirstLine(message1)
            tmxSnackbar.setSecondLine(message2)
            tmxSnackbar.setCodeError(codeError)
            tmxSnackbar.setButtonType(buttonType)
            tmxSnackbar.vShift = vShift
            // A callback passed with an OK button is dropped, so that button only dismisses the
            // banner.
            if (buttonType == ButtonType.BUTTON_RETRY && callback != null) {
                tmxSnackbar.action = callback
            }
            return tmxSnackbar
        }
    }
}
