/*
 * Inflates a row of ticket action buttons (send, sell, experience, more options) into this layout,
 * then wires them to a presenter and themes them once setViews is called. Each constructor calls
 * init, which only inflates, so the lateinit view fields stay unset until setViews runs; every
 * other public method touches those fields and throws UninitializedPropertyAccessException if
 * called before it. Send and sell each pair a button with a progress bar: showing progress blanks
 * the label, and hiding it reloads the label from resources. Visibility is toggled on wrapper
 * frames, while enabled state is set on the buttons.
 */
package com.dranotix.presencesdk.event_tickets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.google.android.material.button.MaterialButton
import com.dranotix.presencesdk.R
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.presencesdk.util.PresenceSdkBrandingColor
import com.dranotix.presencesdk.util.PresenceSdkTheme
import com.dranotix.presencesdk.util.PresenceSdkThemeUtil
import com.dranotix.presencesdk.util.TypeFaceUtil

class ModuleSendSellButtons : LinearLayout {
    private lateinit var btnMoreOptions: MaterialButton
    private lateinit var btnSendTickets: MaterialButton
    private lateinit var flSellTicketsWrapper: FrameLayout
    private lateinit var btnSellTickets: MaterialButton
    private lateinit var flExperienceWrapper: FrameLayout
    private lateinit var btnExperience: MaterialButton
    private lateinit var flMoreOptionsWrapper: FrameLayout
    private lateinit var btnSendProgress: ProgressBar
    private lateinit var btnSellProgress: ProgressBar

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    /**
     * Builds one ColorStateList shared by every given button: the enabled state gets the branding
     * color and the disabled state gets that color at 0.5 alpha. Text color comes from the theme
     * and is the same in both states.
     */
    private fun setButtonTheme(vararg buttons: Button) {
        val brandingColor = PresenceSdkBrandingColor.getBrandingOrTMColor(context)
        val theme: PresenceSdkTheme = PresenceSdkThemeUtil.getTheme(context)
        val textColor = theme.color
        val disabledColor = CommonUtils.getColorWithAlpha(brandingColor, 0.5f)
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),   // enabled
            intArrayOf(-android.R.attr.state_enabled)   // disabled
        )
        val colors = intArrayOf(brandingColor, disabledColor)
        val tintList = ColorStateList(states, colors)
        buttons.forEach {
            it.backgroundTintList = tintList
            it.setTextColor(textColor)
        }
    }

    /**
     * Uses the same theme color as the button text, so a spinner matches the label it temporarily
     * replaces.
     */
    private fun tintProgressIndicators() {
        val theme: PresenceSdkTheme = PresenceSdkThemeUtil.getTheme(context)
        val color = theme.color
        btnSendProgress.progressTintList = ColorStateList.valueOf(color)
        btnSellProgress.progressTintList = ColorStateList.valueOf(color)
    }

    /**
     * True clears the label so only the spinner shows. False restores the fixed string resource,
     * not whatever text the button held before.
     */
    fun setResaleButtonProgress(isVisible: Boolean) {
        when (isVisible) {
            true -> {
                btnSellTickets.text = ""
            }

            false -> {
                btnSellTickets.setText(R.string.presence_sdk_sell_tickets)
            }
        }
        btnSellProgress.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setTransferButtonProgress(isVisible: Boolean) {
        when (isVisible) {
            true -> {
                btnSendTickets.text = ""
            }

            false -> {
                btnSendTickets.setText(R.string.presence_sdk_send_tickets)
            }
        }
        btnSendProgress.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * Must run before any other public method, since it assigns every lateinit field. Each click
     * handler forwards to the presenter with no arguments.
     */
    fun setViews(presenter: TmxTicketsPagerContract.Presenter) {
        btnSendTickets = findViewById(R.id.presence_sdk_btn_send_tickets)
        btnSendTickets.setOnClickListener { presenter.onSendTicketsClicked() }
        btnSendProgress = findViewById(R.id.presence_sdk_btn_send_progress)
        flSellTicketsWrapper = findViewById(R.id.presence_sdk_fl_sell_tickets_wrapper)
        btnSellTickets = findViewById(R.id.presence_sdk_btn_sell_tickets)
        btnSellTickets.setOnClickListener { presenter.onSellTicketsClicked() }
        btnSellProgress = findViewById(R.id.presence_sdk_btn_sell_progress)
        flExperienceWrapper = findViewById(R.id.presence_sdk_fl_experience_wrapper)
        btnExperience = findViewById(R.id.presence_sdk_btn_experience)
        btnExperience.setOnClickListener { presenter.onExperienceClicked() }
        flMoreOptionsWrapper = findViewById(R.id.presence_sdk_fl_more_options_wrapper)
        btnMoreOptions = findViewById(R.id.presence_sdk_btn_more_options)
        btnMoreOptions.setOnClickListener { presenter.onMoreOptionsClicked() }
        // The more options button gets the same tint, but it is not in the typeface list below.
        setButtonTheme(
            btnSendTickets,
            btnSellTickets,
            btnExperience,
            btnMoreOptions
        )
        tintProgressIndicators()
        // Only these three buttons get the custom typeface.
        val buttons = mutableListOf<View>(
            btnSellTickets,
            btnSendTickets,
            btnExperience
        )
        TypeFaceUtil.setTypeFace(buttons)
    }

    fun setSendTicketsState(isEnabled: Boolean) {
        btnSendTickets.isEnabled = isEnabled
    }

    fun setSellButtonState(isEnabled: Boolean) {
        btnSellTickets.isEnabled = isEnabled
    }

    fun setExperienceButtonState(isEnabled: Boolean) {
        btnExperience.isEnabled = isEnabled
    }

    /**
     * Writes the send button's screen x and y into the caller's array, which must have at least
     * two elements.
     */
    fun getSendBtnLocationOnScreen(screenPos: IntArray) {
        btnSendTickets.getLocationOnScreen(screenPos)
    }

    fun getSendTicketsButton(): Button {
        return btnSendTickets
    }

    /**
     * Adds the inflated layout as children of this view; the ids looked up in setViews must exist
     * in it.
     */
    fun init() {
        inflate(context, R.layout.presence_sdk_action_buttons_events, this)
    }

    /**
     * Hides or shows the wrapper frame rather than the button, so anything inside the frame
     * changes with it. GONE also frees its space in the row.
     */
    fun displaySellActionButton(isVisible: Boolean) {
        flSellTicketsWrapper.visibility = if (isVisible) VISIBLE else GONE
    }

    fun displayExperienceActionButton(isVisible: Boolean) {
        flExperienceWrapper.visibility = if (isVisible) VISIBLE else GONE
    }

    fun displayMoreOptionsButton(isVisible: Boolean) {
        flMoreOptionsWrapper.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setMoreOptionsButtonState(isEnabled: Boolean) {
        btnMoreOptions.isEnabled = isEnabled
    }
}
