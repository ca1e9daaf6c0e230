/*
 * Builds one ticket's barcode page in code and leaves every decision to TmxTicketBarcodePresenter,
 * which fills the page by calling the View methods below. The ticket arrives serialized in the
 * arguments; onViewCreated builds seat labels from it and from string resources, binds the
 * presenter and the wallet buttons, then starts the presenter and applies colours. Each entry
 * method clears the entry column before refilling it, so the last one called decides what it
 * shows, while the detail methods only append to the details column. onDestroyView drops the
 * presenter before the views are destroyed.
 */
package com.dranotix.tickets.event_tickets

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dranotix.presencesdk.event_tickets.TMXSeatData
import com.dranotix.tickets.R
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.ui.TicketPreviewUI
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import qr.QrBitmapEncoder

/**
 * One barcode page of the ticket access screen, driven by [TmxTicketBarcodePresenter]: heading,
 * seat, the entry code (barcode, delivery type, delayed notice or assign preview), the fan's name
 * and reference, seat restrictions, entry gate and the wallet buttons.
 */
class TmxTicketBarcodeView : Fragment(), TmxTicketBarcodeContract.View {

    companion object {
        private const val ARG_TICKET = "event_ticket"
        /**
         * Width and height, in pixels, of the QR matrix encoded for the barcode.
         */
        private const val BARCODE_SIZE = 600

        @JvmStatic
        fun newInstance(ticket: TmxEventTicketsResponseBody.EventTicket): TmxTicketBarcodeView =
            TmxTicketBarcodeView().apply { arguments = Bundle().apply { putSerializable(ARG_TICKET, ticket) } }
    }

    /**
     * Created fresh in each onViewCreated and dropped in onDestroyView.
     */
    private lateinit var presenter: TmxTicketBarcodePresenter
    private lateinit var page: LinearLayout
    private lateinit var progress: ProgressBar
    private lateinit var heading: TextView
    private lateinit var seats: TextView
    private lateinit var entry: LinearLayout
    private lateinit var details: LinearLayout
    private lateinit var saveToPhone: Button
    private lateinit var googleWallet: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Vertical column whose children are centred horizontally; used for the page and for the
        // entry and details sections.
        fun column() = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; gravity = Gravity.CENTER_HORIZONTAL }
        page = column()
        progress = ProgressBar(context)
        heading = TextView(context).apply { gravity = Gravity.CENTER; textSize = 20f }
        seats = TextView(context).apply { gravity = Gravity.CENTER }
        entry = column()
        details = column()
        saveToPhone = Button(context).apply { setText(R.string.tickets_save_to_phone); visibility = View.GONE }
        googleWallet = Button(context).apply { setText(R.string.tickets_save_to_google_wallet); visibility = View.GONE }
        // The order added is the order on screen, top to bottom; the wallet buttons start hidden
        // until the presenter shows them.
        listOf(progress, heading, seats, entry, details, saveToPhone, googleWallet).forEach { page.addView(it) }
        return page
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast holds for fragments made by newInstance, which store the ticket under this key.
        val ticket = requireArguments().getSerializable(ARG_TICKET) as TmxEventTicketsResponseBody.EventTicket
        val context = requireContext()
        // Ticket-specific labels come from the ticket's own label fields through
        // getDisplayTextForLabel, while the defaults and the general admission text come from
        // string resources.
        val labels = object : SeatSupressionLabels {
            override val displaySeatLabel: String = getDisplayTextForLabel(ticket.mSeatLabel)
            override val displayRowLabel: String = getDisplayTextForLabel(ticket.mRowLabel)
            override val displaySectionLabel: String = getDisplayTextForLabel(ticket.mSectionLabel)
            override val defaultSeatLabel: String = context.getString(R.string.tickets_seat_label)
            override val defaultRowLabel: String = context.getString(R.string.tickets_row_label)
            override val generalAdmission: String = context.getString(R.string.tickets_general_admission_label)
            override val defaultSectionLabel: String = context.getString(R.string.tickets_section_label)
        }
        presenter = TmxTicketBarcodePresenter(TmxTicketBarcodeModel(ticket), ConfigManager.getInstance(context), labels)
        presenter.setView(this)
        // Taps only notify the presenter, which then calls displayAndroidPay or
        // displayGoogleWallet back on this view.
        saveToPhone.setOnClickListener { presenter.saveToAndroidPayClicked() }
        googleWallet.setOnClickListener { presenter.saveToGoogleWalletClicked() }
        // Start fills the page first; colour is applied only after it.
        presenter.start(false, resources)
        presenter.handleLiveNationColorization()
    }

    override fun onDestroyView() {
        // Dropped before super so the presenter stops calling into views that are being destroyed.
        presenter.dropView()
        super.onDestroyView()
    }

    private fun addText(parent: LinearLayout, text: CharSequence?) {
        // Null or empty text adds no view, so missing values leave no blank rows.
        if (!text.isNullOrEmpty()) parent.addView(TextView(requireContext()).apply { this.text = text; gravity = Gravity.CENTER })
    }

    override fun showProgress(show: Boolean) {
        progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun displayTicketHeading(heading: String?) {
        this.heading.text = heading
    }

    override fun displaySuperBowlTicket(section: String?, row: String?, seat: String?, delivery: TmxEventTicketsResponseBody.Delivery?) {
        // Missing parts are left out: section "101", no row and seat "5" give "101   5".
        heading.text = listOfNotNull(section, row, seat).joinToString("   ")
        displaySecuredEntryView(delivery?.mBarcode, false)
    }

    override fun displayAssignTicket(ticketPreview: TicketPreviewUI) {
        entry.removeAllViews()
        addText(entry, ticketPreview.title)
        addText(entry, ticketPreview.subtitle)
    }

    override fun displayDeliverableTicket(deliveryServiceType: String, isSoftRefresh: Boolean) {
        entry.removeAllViews()
        addText(entry, getString(R.string.tickets_ticket_delivery, deliveryServiceType))
    }

    override fun displayDelayedTicket() {
        entry.removeAllViews()
        addText(entry, getString(R.string.tickets_ticket_delayed))
    }

    override fun displaySecuredEntryView(barcodeNumber: String?, isThirdParty: Boolean) {
        entry.removeAllViews()
        // A null or empty barcode leaves the entry column empty.
        if (barcodeNumber.isNullOrEmpty()) return
        // ZXing encodes the text into a square QR bit matrix, which QrBitmapEncoder turns into the
        // bitmap shown above the barcode text.
        val matrix = MultiFormatWriter().encode(barcodeNumber, BarcodeFormat.QR_CODE, BARCODE_SIZE, BARCODE_SIZE)
        entry.addView(ImageView(requireContext()).apply { setImageBitmap(QrBitmapEncoder.toBitmap(matrix)) })
        addText(entry, barcodeNumber)
    }

    override fun displaySaveToPhoneButton(show: Boolean) {
        saveToPhone.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun displayGoogleWalletButton(show: Boolean) {
        googleWallet.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun disableScreenCapture() {
        // FLAG_SECURE applies to the whole activity window, not just this page, so the screen
        // cannot be captured or shown in screenshots.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun displaySeatRestrictions(seatRestrictions: List<TMXSeatData.SeatRestriction>) {
        // Each restriction adds one "label: value" row under the details already shown.
        seatRestrictions.forEach { addText(details, "${it.label}: ${it.value}") }
    }

    override fun displayCustomerReferenceNumber(referenceNumber: String) = addText(details, referenceNumber)

    override fun displayCustomerName(name: String) = addText(details, name)

    override fun displayEntryGate(entryGate: String) = addText(details, getString(R.string.tickets_entry_info) + ": " + entryGate)

    override fun displaySeatSupressionViews(seats: SeatSupressionManager.Result) {
        // Only parts with a non-empty value are shown. With section 101, an empty row and seat 5
        // the text is "title 101   title 5", each title being the part's own; a general admission
        // banner adds the label and three spaces in front.
        val banner = if (seats.specialCase.showGASideBanner) getString(R.string.tickets_general_admission_label) + "   " else ""
        this.seats.text = banner + listOf(seats.section, seats.row, seats.seat)
            .filter { it.value.isNotEmpty() }
            .joinToString("   ") { "${it.title} ${it.value}" }
    }

    override fun isAppSupportingColorization(): Boolean = true

    override fun applyLiveNationColorization(background: String?, label: String?, foreground: String?) {
        // Adds the leading '#' when absent, so "FF0000" is parsed as "#FF0000"; a null value or
        // one Color.parseColor rejects yields null and leaves that view's colour unchanged.
        fun color(value: String?): Int? = try { value?.let { Color.parseColor(if (it.startsWith("#")) it else "#$it") } } catch (e: IllegalArgumentException) { null }
        color(background)?.let { page.setBackgroundColor(it) }
        color(label)?.let { heading.setTextColor(it) }
        color(foreground)?.let { seats.setTextColor(it) }
    }

    override fun displayAndroidPay(saveUrl: String?, eventId: String?) {
        // A null URL does nothing; otherwise the URL is opened with an ACTION_VIEW intent.
        saveUrl ?: return
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(saveUrl)))
    }

    /** A wallet that must be bound first signs in through the host activity when it can. */
    override fun displayGoogleWallet(saveUrl: String?, eventTicket: TmxEventTicketsResponseBody.EventTicket) {
        val jwt = eventTicket.mDelivery?.androidWalletJwt
        val host = activity
        // Signing in needs both a host activity that implements GoogleWalletCallback and a
        // non-empty wallet JWT; otherwise the save URL is opened as for Android Pay, and a null
        // ticket id is passed as an empty string.
        if (host is TmxSingleTicketView.GoogleWalletCallback && !jwt.isNullOrEmpty()) {
            host.launchSignInWithGoogle(jwt, eventTicket.mTicketId.orEmpty())
        } else {
            displayAndroidPay(saveUrl, eventTicket.mEventId)
        }
    }
}
