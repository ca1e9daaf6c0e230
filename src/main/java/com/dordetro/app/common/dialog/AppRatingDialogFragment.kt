/*
 * Rating prompt dialog with two buttons: one sends the user to the app store listing and the other
 * postpones. Both report the choice and the message through the injected AppRatingListener, then
 * dismiss. The constructor's message is written into the fragment arguments at construction and
 * read back from them on each use, so it survives the framework recreating the fragment. The
 * window is made transparent, and onStart sizes it to a configured width, or to full width on
 * narrower screens.
 */
package com.dordetro.app.common.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.databinding.ItemHeaderBinding2
import intents.MarketIntents
import javax.inject.Inject
import app.constants.LocalizedStringKey
import app.rating.AppRatingListener
import app.resources.AppModule
import app.resources.DimenIdTable
import app.resources.ResourceIdGroupTwo
import screen.ScreenUtils
import localization.LocalizedStringSource
import util.StringUtils
import ui.statusbar.ContextUtils

class AppRatingDialogFragment(message: String = "") : DialogFragment() {

    @Inject
    lateinit var appRatingService: AppRatingListener

    @Inject
    lateinit var localizedStringSource: LocalizedStringSource

    private lateinit var binding: ItemHeaderBinding2

    private val dialogWidth by lazy { ContextUtils.getInteger(context, ResourceIdGroupTwo.dialogWidth) }

    private val message: String
        get() = StringUtils.nullToEmpty(arguments?.getString(MESSAGE_ARG))

    init {
        // Injection happens at construction, so both injected services are ready before any
        // lifecycle callback.
        AppModule.getInstance().injectMembers(this)
        // Inside init this name refers to the constructor parameter, not the property getter
        // above, so the caller's text is stored in the arguments.
        arguments = Bundle().apply { putString(MESSAGE_ARG, message) }
    }

    private fun postponeRating() {
        // Reports the choice with false; rateApp passes true for the same message.
        appRatingService.trackEvent(message, false)
        dismiss()
    }

    private fun rateApp() {
        appRatingService.trackEvent(message, true)
        // If starting the store activity throws, a localized error toast is shown instead, and the
        // dialog is dismissed either way.
        try {
            context?.startActivity(MarketIntents.storeIntent())
        } catch (exception: Exception) {
            Toast.makeText(
                context,
                localizedStringSource.getString(LocalizedStringKey.APP_RATING_ANDROID_ERROR),
                Toast.LENGTH_LONG,
            ).show()
        }
        dismiss()
    }

    /**
     * The clicked view is ignored; both click handlers only route to their actions.
     */
    private fun onRateClick(view: View) {
        rateApp()
    }

    private fun onPostponeClick(view: View) {
        postponeRating()
    }

    override fun getTheme(): Int = DimenIdTable.dialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ItemHeaderBinding2.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the data-binding hooks of the view being torn down; a new binding is inflated
        // if the view is created again.
        binding.unbind()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Example: with a dialogWidth of 900px, a screen 720px wide gets MATCH_PARENT and a
            // 1200px screen gets exactly 900px; the height always wraps the content.
            val width = if (ScreenUtils.screenWidth(requireContext()) < dialogWidth) ViewGroup.LayoutParams.MATCH_PARENT else dialogWidth
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // secondText starts rating and firstText postpones.
        binding.secondText.setOnClickListener(::onRateClick)
        binding.firstText.setOnClickListener(::onPostponeClick)
    }

    companion object {
        private const val MESSAGE_ARG = "messageArg"
    }
}
