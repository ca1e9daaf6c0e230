/*
 * Shows a branded quick-login screen and starts ModernAccountsLoginActivity on a button tap or
 * automatically. newInstance stores the backend in the arguments, and getBackend reads it back to
 * choose host or team resource strings for the title, subtitle and info box. onViewCreated fills
 * the color and string fields first, then setViews writes every view, then autoTeamLogin may
 * navigate away at once. Texts pass through the LocalizationMap, and all but the title have "%s"
 * replaced with the configured team display name. The handleUrlClicks extension routes links in
 * the HTML info body to a callback.
 */
package com.dranotix.presencesdk.login

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.ColorUtils
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.dranotix.presencesdk.PresenceSDK
import com.dranotix.presencesdk.R
import com.dranotix.presencesdk.localization.LocalizationFacade
import com.dranotix.presencesdk.localization.LocalizationMap
import com.dranotix.presencesdk.localization.WildCardReplacer
import com.dranotix.presencesdk.util.PresenceSdkBrandingColor
import com.dranotix.presencesdk.util.PresenceSdkThemeUtil
import com.dranotix.presencesdk.util.StringReader
import com.dranotix.tickets.util.TmxWebUriHelper
import com.dranotix.presencesdk.util.dpToPx
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan

class QuickModernAccountsLoginFragment : Fragment() {
    /**
     * Stays 0 until onViewCreated sets it, so every view setter must run after that.
     */
    private var brandingColor = 0
    private var textColor = 0
    /**
     * Both lateinit fields are set in onViewCreated before setViews; calling a setter earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var stringReader: StringReader
    private lateinit var localizationMap: LocalizationMap
    private val wildCardReplacer = WildCardReplacer()

    /**
     * Falls back to HOST when the arguments are absent or hold something that is not a
     * BackendName, as when the fragment is built without newInstance.
     */
    private fun getBackend(): TMLoginApi.BackendName {
        return (arguments?.getSerializable("BACKEND_TYPE") as? TMLoginApi.BackendName)
            ?: TMLoginApi.BackendName.HOST
    }

    private fun getStringWithTeamName(string: String): String {
        // For example, "Welcome %s fans" with team "Example FC" becomes "Welcome Example FC fans".
        return wildCardReplacer.replace(string, getTeamName())
    }

    private fun getTeamName(): String {
        val config = ConfigManager.getInstance(requireContext())
        return config.teamDisplayName
    }

    /**
     * Unlike the subtitle and info texts, the title never gets the team-name substitution.
     */
    private fun getTitleString(): String {
        return if (getBackend() == TMLoginApi.BackendName.HOST) {
            stringReader.read(R.string.host_quick_launch_title)
        } else {
            stringReader.read(R.string.team_quick_launch_title)
        }
    }

    private fun setTitle() {
        val titleString = getTitleString()
        val localizedTitle = localizationMap.getString(titleString)
        requireView().findViewById<TextView>(R.id.presence_sdk_tv_title_ql).apply {
            this.text = localizedTitle
        }
        requireView().findViewById<TextView>(R.id.presence_sdk_tv_title_ql).setTextColor(textColor)
    }

    private fun getSubtitleString(): String {
        return if (getBackend() == TMLoginApi.BackendName.HOST) {
            stringReader.read(R.string.host_quick_launch_subtitle)
        } else {
            stringReader.read(R.string.team_quick_launch_subtitle)
        }
    }

    private fun setSubtitleText() {
        val subtitleString = getSubtitleString()
        val localizedSubtitle = localizationMap.getString(subtitleString)
        requireView().findViewById<TextView>(R.id.presence_sdk_tv_subtitle_ql).apply {
            this.text = getStringWithTeamName(localizedSubtitle)
        }
        requireView().findViewById<TextView>(R.id.presence_sdk_tv_subtitle_ql).setTextColor(textColor)
    }

    private fun getInfoBodyString(): String {
        return if (getBackend() == TMLoginApi.BackendName.HOST) {
            stringReader.read(R.string.host_quick_launch_info_body)
        } else {
            stringReader.read(R.string.team_quick_launch_info_body)
        }
    }

    private fun getInfoTitleString(): String {
        return if (getBackend() == TMLoginApi.BackendName.HOST) {
            stringReader.read(R.string.host_quick_launch_info_title)
        } else {
            stringReader.read(R.string.team_quick_launch_info_title)
        }
    }

    private fun setBackgroundColor() {
        requireView().findViewById<ConstraintLayout>(R.id.presence_sdk_parent_ql).apply {
            this.setBackgroundColor(brandingColor)
        }
    }

    private fun setBoxBackgroundColor() {
        val infoBox = requireView().findViewById<LinearLayout>(R.id.presence_sdk_custom_msg_ql)

        // The info box layout must have a GradientDrawable background, otherwise this cast throws
        // ClassCastException.
        val drawable = infoBox.background as GradientDrawable

        val blackColor = 0xFF000000L.toInt()
        val blackPearlColor = ContextCompat.getColor(requireContext(), R.color.presence_sdk_black_pearl)

        // The branding color is used for the border unless it matches blackColor or the
        // black-pearl resource color; then the fixed fallback color is used instead.
        val colorToApply =
            if (brandingColor != blackColor && brandingColor != blackPearlColor)
                brandingColor
            else
                0xFF404040L.toInt()

        val borderSize = 1
        // The border width is 1 dp converted to pixels and truncated to an Int.
        drawable.setStroke(requireContext().dpToPx(borderSize.toFloat()).toInt(), colorToApply)

        // A ratio of 0.75 moves every channel 75% toward fully transparent zero. For example,
        // opaque 0xFFFF0000 becomes alpha 63 and red 63, giving 0x3F3F0000.
        val boxBackgroundColor = ColorUtils.blendARGB(brandingColor, Color.TRANSPARENT, 0.75F)
        drawable.setColor(boxBackgroundColor)
    }

    private fun setInfoTitle() {
        val infoTitleString = getInfoTitleString()
        val localizedInfoTitle = localizationMap.getString(infoTitleString)
        requireView().findViewById<TextView>(R.id.presence_sdk_info_title_ql).apply {
            this.text = getStringWithTeamName(localizedInfoTitle)
        }
        requireView().findViewById<TextView>(R.id.presence_sdk_info_title_ql).setTextColor(textColor)
    }

    private fun setInfoBody() {
        val infoBodyString = getInfoBodyString()
        val localizedInfoBody = localizationMap.getString(infoBodyString)

        // A blank body hides the whole info box, including the title already set, and returns
        // before the link handling and colors are applied.
        if (localizedInfoBody.isBlank()) {
            requireView().findViewById<LinearLayout>(R.id.presence_sdk_custom_msg_ql).visibility = View.GONE
            return
        }

        // Substitution runs before HTML parsing, so "%s" placeholders inside link text or
        // attributes are replaced too.
        val parsedBody = HtmlCompat.fromHtml(getStringWithTeamName(localizedInfoBody), HtmlCompat.FROM_HTML_MODE_LEGACY)

        requireView().findViewById<TextView>(R.id.presence_sdk_info_body_ql).apply {
            this.text = parsedBody
            // This must follow the text assignment, because handleUrlClicks reads the URLSpans of
            // the current text.
            handleUrlClicks {
                TmxWebUriHelper.openWebUriWebView(requireActivity(), it)
            }
        }
        requireView().findViewById<TextView>(R.id.presence_sdk_info_body_ql).setTextColor(textColor)
        // Link color is white whatever the theme's text color is.
        requireView().findViewById<TextView>(R.id.presence_sdk_info_body_ql).setLinkTextColor(Color.WHITE)
    }

    private fun setPoweredByTextColor() {
        requireView().findViewById<TextView>(R.id.presence_sdk_version_powered_by_ql).setTextColor(textColor)
    }

    @SuppressLint("SetTextI18n")
    private fun setVersion() {
        requireView().findViewById<TextView>(R.id.presence_sdk_version_ql).apply {
            // The SDK version number gets a "v" prefix.
            this.text = "v${PresenceSDK.getPresenceSDK(requireContext()).getVersionNumber()}"
        }
        requireView().findViewById<TextView>(R.id.presence_sdk_version_ql).setTextColor(textColor)
    }

    private fun setButton() {
        val teamName = getTeamName()
        requireView().findViewById<Button>(R.id.presence_sdk_btn_sign_in_ql).apply {
            // The team name is inserted through Android string formatting of the resource, not
            // through WildCardReplacer.
            this.text = getString(R.string.presence_sdk_sign_in_team_button_modern_accounts, teamName)
        }
        setButtonColor()
        requireView().findViewById<Button>(R.id.presence_sdk_btn_sign_in_ql)
                .setOnClickListener { goToModernAccountsActivity() }
    }

    private fun setButtonColor() {
        // The tint comes from getBrandingOrTMColor, not from the brandingColor field used
        // elsewhere.
        val tmColorBranded = PresenceSdkBrandingColor.getBrandingOrTMColor(requireContext())

        val btnSignIn = requireView().findViewById<Button>(R.id.presence_sdk_btn_sign_in_ql).apply {
            this.setTextColor(textColor)
        }
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.presence_sdk_action_buttons_events_selector)

        drawable?.let {
            // SRC_IN keeps the drawable's shape and alpha and paints it with the tint color.
            it.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(tmColorBranded, BlendModeCompat.SRC_IN)
        }

        // If getDrawable returned null, this clears the button background.
        btnSignIn.background = drawable
    }

    private fun goToModernAccountsActivity() {
        val intent = Intent(requireActivity(), ModernAccountsLoginActivity::class.java)
        // The activity receives the start flag and the same backend this fragment was created
        // with, as a Serializable extra.
        intent.putExtra("start_modern_accounts", true)
        intent.putExtra("backend", getBackend())
        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.presence_sdk_quick_modern_accounts_activity, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These fields must be filled before setViews, because every setter reads them.
        val theme = PresenceSdkThemeUtil.getTheme(requireContext())
        textColor = theme.getColor()

        // This call takes the nullable context, while the others use requireContext.
        brandingColor = PresenceSdkBrandingColor.getBrandingColor(context)
        stringReader = StringReader(requireContext())
        localizationMap = LocalizationFacade(requireContext()).buildLocalization()
        setViews()
        // Runs after the views are set up, so with autoQuickLogin enabled the screen is built and
        // the activity is started again each time onViewCreated runs.
        autoTeamLogin()
    }

    private fun autoTeamLogin() {
        val config = ConfigManager.getInstance(requireContext())
        if (config.autoQuickLogin) {
            goToModernAccountsActivity()
        }
    }

    private fun setViews() {
        setTitle()
        setSubtitleText()
        setBackgroundColor()
        // The box is styled before setInfoBody, which may hide it again when the body text is
        // blank.
        setBoxBackgroundColor()
        setInfoTitle()
        setInfoBody()
        setPoweredByTextColor()
        setVersion()
        setButton()
    }

    companion object {
        fun newInstance(backend: TMLoginApi.BackendName): QuickModernAccountsLoginFragment {
            val fragment = QuickModernAccountsLoginFragment()
            val args = Bundle()
            // The key must match the one getBackend reads, or the fragment falls back to HOST.
            args.putSerializable("BACKEND_TYPE", backend)
            fragment.arguments = args
            return fragment
        }
    }
}

private const val BACKEND_TYPE = "BACKEND_TYPE"

// Replaces every URLSpan in the text with a clickable span that reports the URL to the callback.
internal fun TextView.handleUrlClicks(onClicked: ((String) -> Unit)? = null) {
    val spannable: Spannable = SpannableStringBuilder.valueOf(text)
    // getSpans returns an array snapshot, so spans can be added and removed while looping over it.
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { urlSpan ->
        spannable.setSpan(object: ClickableSpan() {
            override fun onClick(widget: View) {
                // When no callback is given, links still lose their URLSpan, so tapping them does
                // nothing.
                onClicked?.invoke(urlSpan.url)
            }
        }, spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Removing the URLSpan leaves only the new ClickableSpan on that range, so
        // LinkMovementMethod runs the callback instead of the URLSpan's own click handling.
        spannable.removeSpan(urlSpan)
    }
    // valueOf may return a copy of the shown text, so the edited spannable is set back on the
    // view.
    text = spannable
    // Without LinkMovementMethod the TextView does not pass taps on to ClickableSpans.
    movementMethod = LinkMovementMethod.getInstance()
}
