/*
 * Hosts the ticket action buttons (send, sell, experience, more options) inflated from one layout,
 * and gives the presenter small methods to toggle their visibility, enabled state and loading
 * spinners. The constructors only inflate the layout; setViews must run next, since it binds every
 * lateinit field, wires clicks to the presenter and applies the theme colors. Each later call
 * touches those fields, so calling one before setViews throws an uninitialized-property error.
 * Transfer and resale intents are built by the passed TransferSellHandler, not by this view.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar

import com.google.android.material.button.MaterialButton
import com.dranotix.tickets.R
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.TMTicketsBrandingColor
import com.dranotix.tickets.util.TMTicketsThemeUtil

class ModuleSendSellButtons : LinearLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private lateinit var btnSendTickets: MaterialButton
    private lateinit var btnSellTickets: MaterialButton
    private lateinit var btnSendProgress: ProgressBar
    private lateinit var btnSellProgress: ProgressBar
    private lateinit var flSellTicketsWrapper: FrameLayout
    private lateinit var btnExperience: MaterialButton
    private lateinit var btnMoreOptions: MaterialButton
    private lateinit var flExperienceWrapper: FrameLayout
    private lateinit var flMoreOptionsWrapper: FrameLayout

    /**
     * Attaches the inflated layout as children of this LinearLayout, so the IDs looked up in
     * setViews resolve only after this has run.
     */
    fun init() {
        inflate(context, R.layout.tickets_action_buttons_events, this)
    }

    /**
     * The non-null assertions make a layout missing any of these IDs fail here, at binding time,
     * rather than on a later click.
     */
    fun setViews(presenter: TmxTicketsPagerContract.Presenter) {
        btnSendTickets = findViewById<MaterialButton>(R.id.tickets_btn_send_tickets)!!
        btnSendTickets.setOnClickListener { presenter.handleTransfer() }

        btnSendProgress = findViewById<ProgressBar>(R.id.tickets_btn_send_progress)!!

        flSellTicketsWrapper = findViewById<FrameLayout>(R.id.tickets_fl_sell_tickets_wrapper)!!
        btnSellTickets = findViewById<MaterialButton>(R.id.tickets_btn_sell_tickets)!!
        btnSellTickets.setOnClickListener { presenter.handleSell() }

        btnSellProgress = findViewById<ProgressBar>(R.id.tickets_btn_sell_progress)!!

        flExperienceWrapper = findViewById<FrameLayout>(R.id.tickets_fl_experience_wrapper)!!
        btnExperience = findViewById<MaterialButton>(R.id.tickets_btn_experience)!!
        btnExperience.setOnClickListener { presenter.experienceBtnClick() }

        flMoreOptionsWrapper = findViewById<FrameLayout>(R.id.tickets_fl_more_options_wrapper)!!
        btnMoreOptions = findViewById<MaterialButton>(R.id.tickets_btn_more_options)!!
        btnMoreOptions.setOnClickListener { presenter.onMoreOptionsTapped() }
        setButtonTheme(btnSendTickets, btnSellTickets, btnExperience, btnMoreOptions)
        tintProgressIndicators()
    }

    /**
     * Both tints share one ColorStateList: an enabled button gets the branding color, a disabled
     * one the same color at half alpha, so disabling needs no recoloring.
     */
    private fun setButtonTheme(vararg buttons: Button) {
        val textColor = TMTicketsThemeUtil.getTheme(context).color
        val buttonColor = TMTicketsBrandingColor.getBrandingOrTMColor(context)
        val color = intArrayOf(
            buttonColor,
            // Disabled State
            CommonUtils.getColorWithAlpha(buttonColor, 0.50f)
        )
        // Matching takes the first state set that fits, and the two sets are exclusive, so each
        // button resolves to exactly one of the two colors.
        val state = arrayOf(
            intArrayOf(
                // Enabled State
                android.R.attr.state_enabled
            ),
            // Disabled State
            intArrayOf(
                -android.R.attr.state_enabled
            )
        )
        val colorList = ColorStateList(state, color)
        buttons.forEach {
            it.backgroundTintList = colorList
            it.setTextColor(textColor)
        }
    }

    /**
     * Spinners use the theme text color, matching the button labels they stand in for while
     * loading.
     */
    private fun tintProgressIndicators() {
        val color = TMTicketsThemeUtil.getTheme(context).color
        btnSendProgress.progressTintList = ColorStateList.valueOf(color)
        btnSellProgress.progressTintList = ColorStateList.valueOf(color)
    }

    /**
     * Hiding the wrapper removes the sell button and its progress bar together, unlike
     * setSellButtonVisibility, which affects the button alone.
     */
    fun displaySellActionButton(shouldDisplay: Boolean) {
        flSellTicketsWrapper.visibility =
            if (shouldDisplay) View.VISIBLE else View.GONE
    }

    fun displayExperienceActionButton(shouldDisplay: Boolean) {
        flExperienceWrapper.visibility =
            if (shouldDisplay) View.VISIBLE else View.GONE
    }

    fun setSendButtonVisibility(isVisible: Boolean) {
        btnSendTickets.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setSellButtonVisibility(isVisible: Boolean) {
        btnSellTickets.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setExperienceButtonState(isEnabled: Boolean) {
        btnExperience.isEnabled = isEnabled
    }

    fun setMoreOptionsButtonState(isEnabled: Boolean) {
        btnMoreOptions.isEnabled = isEnabled
    }

    fun displayMoreOptionsButton(shouldBeVisible: Boolean) {
        flMoreOptionsWrapper.visibility =
            if (shouldBeVisible) View.VISIBLE else View.GONE
    }

    /**
     * Replaces the presenter's handleSell listener set in setViews and forces the button on,
     * overriding any earlier setSellButtonState(false).
     */
    fun setupSellForSeatgeek(clickListener: View.OnClickListener) {
        btnSellTickets.isEnabled = true
        btnSellTickets.setOnClickListener(clickListener)
    }

    fun setSellButtonState(isEnabled: Boolean) {
        btnSellTickets.isEnabled = isEnabled
    }

    fun setSendTicketsState(isEnabled: Boolean) {
        btnSendTickets.isEnabled = isEnabled
    }

    /**
     * Returns whatever the handler gives, possibly null; this view neither starts nor checks the
     * intent.
     */
    fun startTransfer(
        eventId: String,
        transferSellHandler: TransferSellHandler
    ): Intent? {
        return transferSellHandler.transfer(eventId)
    }

    fun startResale(
        eventId: String,
        transferSellHandler: TransferSellHandler
    ): Intent? {
        return transferSellHandler.sell(eventId)
    }

    /**
     * While loading the label is blanked so the spinner shows on an empty button; clearing the
     * flag restores the fixed send string, not any custom text set elsewhere.
     */
    fun setTransferButtonProgress(isLoading: Boolean) {
        if (isLoading) btnSendTickets.text = "" else btnSendTickets.setText(R.string.tickets_send_tickets)
        btnSendProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun setResaleButtonProgress(isLoading: Boolean) {
        if (isLoading) btnSellTickets.text = "" else btnSellTickets.setText(R.string.tickets_sell_tickets)
        btnSellProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Writes the button's x and y screen position into the first two entries of the caller's
     * array, which must hold at least two ints.
     */
    fun getSendBtnLocationOnScreen(screenPos: IntArray) {
        btnSendTickets
            .getLocationOnScreen(screenPos)
    }

    val sendTicketsButton: Button
        get() = btnSendTickets

}
