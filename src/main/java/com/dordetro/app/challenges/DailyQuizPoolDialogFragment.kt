/*
 * Shows a dialog that cannot be cancelled and draws its content with Compose from pool data passed
 * in the fragment arguments as JSON. newInstance encodes the data into the bundle, and the lazy
 * presenter decodes it the first time it is needed. createController hands that presenter to the
 * base class. The window has a transparent background and a width limited to a themed maximum. A
 * navigation event dismisses the dialog, and showRules opens the rules page.
 */
package com.dordetro.app.challenges

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.compose.ui.platform.ComposeView
import com.dordetro.app.common.BaseViewModelDialogFragment
import kotlinx.serialization.json.Json
import app.quiz.pooldialog.DailyQuizPoolDialogNavigationData
import app.quiz.pooldialog.PoolDialogPresenter
import app.quiz.pooldialog.PoolDialogState
import app.quiz.pooldialog.PoolDialogView
import app.resources.DimenIdTable
import app.resources.ResourceIdGroupTwo
import screen.ScreenUtils
import ui.statusbar.ContextUtils
import app.challenges.ui.DailyQuizPoolDialogContentView

class DailyQuizPoolDialogFragment : BaseViewModelDialogFragment<PoolDialogPresenter, PoolDialogState, PoolDialogView>(), PoolDialogView {

    /**
     * Resolved lazily because the context exists only once the fragment is attached.
     */
    private val maxWidth by lazy { ContextUtils.resolveInt(context, ResourceIdGroupTwo.dialogMaxWidth) }

    private val presenter by lazy {
        obtainViewModelWithData(PoolDialogPresenter::class, readNavigationData()) as PoolDialogPresenter
    }

    init {
        isCancelable = false
    }

    companion object Factory {
        fun newInstance(navigationData: DailyQuizPoolDialogNavigationData) = DailyQuizPoolDialogFragment().apply {
            this.arguments = Bundle().apply {
                putString(
                    "navigationDataArg",
                    Json.encodeToString(DailyQuizPoolDialogNavigationData.serializer(), navigationData)
                )
            }
        }
    }

    /**
     * Returns null when there are no arguments or no stored string; malformed JSON makes
     * decodeFromString throw.
     */
    private fun readNavigationData() = arguments?.getString("navigationDataArg")?.let { json ->
        Json.decodeFromString(DailyQuizPoolDialogNavigationData.serializer(), json)
    }

    override fun onNavigationEvent() {
        dismiss()
    }

    override fun showRules() {
        startActivity(Intent(context, DailyQuizRulesActivity::class.java))
    }

    override fun getTheme(): Int {
        return DimenIdTable.poolDialogTheme
    }

    override fun createController(): PoolDialogPresenter {
        return this.presenter
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background lets the Compose content draw its own shape.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                DailyQuizPoolDialogContentView(viewModel)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // With a maximum of 600 and a screen width of 400 the dialog fills the width; with a
        // screen width of 800 it is 600 wide. The height always wraps the content.
        dialog?.window?.setLayout(if (ScreenUtils.screenWidth(requireContext()) < maxWidth) MATCH_PARENT else maxWidth, WRAP_CONTENT)
    }
}
