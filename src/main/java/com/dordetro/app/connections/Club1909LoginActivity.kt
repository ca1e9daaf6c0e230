/*
 * Runs a three-page login flow (login, reset-password request, reset-password confirmation) inside
 * one container, swapping pages with fades whenever the view model's current page changes.
 * onCreate binds the layout, resolves the view model, shows the first page and installs an insets
 * listener that tracks keyboard visibility. Each page builder subscribes to its fields' focus
 * events, and a focused field is scrolled to the top of the scroll view, either at once if the
 * keyboard is up or once the insets listener sees the keyboard appear. Focus subscriptions for the
 * shown page live in one group that is cancelled and replaced on each page change and cancelled on
 * destroy.
 */
package com.dordetro.app.connections

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.deeplink2.DialogView
import app.deeplink2.NotificationViewModel
import app.resources.AppModule
import app.resources.ResourceIdGroupTwo
import app.resources.ResourceIdTable
import app.route.Route
import app.databinding.EditFormBinding
import app.databinding.FormBinding
import app.databinding.ScrollableBinding
import app.databinding.ToolbarLayoutBinding
import navigation.getRoute
import com.dordetro.app.BaseActivity
import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.scratch.core.event.SubscriptionGroup
import viewmodelprovider.LifecycleViewModelProvider
import viewmodelprovider.ViewModelFactory
import viewmodelprovider.ViewModelKeyedProvider
import login.club.ClubLoginPage
import login.club.ClubLoginProperties
import login.club.ClubLoginState
import ui.statusbar.ContextUtils
import ui.statusbar.StatusBarHelper
import ui.statusbar.setMarginTop

@StabilityInferred(parameters = 0)
class Club1909LoginActivity : BaseActivity<DialogView>(), DialogView {
    private lateinit var binding: ScrollableBinding
    private lateinit var viewModel: ClubLoginState

    /**
     * Holds only the shown page's focus subscriptions; showPage swaps in a new group, which is why
     * it is a var.
     */
    private var pageSubscriptions = SubscriptionGroup()

    /**
     * The latest scroll request made while the keyboard was hidden; it is not cleared after
     * posting, so each later hidden-to-shown keyboard change posts it again.
     */
    private var pendingScrollRunnable: Runnable? = null
    /**
     * Keyboard visibility from the previous insets dispatch, used both to detect the
     * hidden-to-shown change and to choose between scrolling now and deferring.
     */
    private var imeVisible = false

    /**
     * Every focus and page subscription is observed on this queue before touching views; it must
     * be assigned before showPage runs in onCreate, or the lateinit access throws.
     */
    lateinit var uiQueue: NotificationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        AppModule.getInstance().injectMembers(this)
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBarStyle(window, false)

        binding = DataBindingUtil.setContentView(this, ResourceIdTable.activityClub1909Login)
        // The view model is keyed by its class's canonical name; a lifecycle-bound provider is
        // used when a lifecycle exists, otherwise the keyed one.
        viewModel = ViewModelProvider(this, ViewModelFactory(viewModelFactory, ClubLoginState::class.java, lifecycle, getRoute()))
            .let { modelProvider -> if (lifecycle == null) modelProvider.get(ClubLoginState::class.java.canonicalName ?: "", ViewModelKeyedProvider::class.java).viewModel as ClubLoginState else modelProvider.get(ClubLoginState::class.java.canonicalName ?: "", LifecycleViewModelProvider::class.java).apply { bindLifecycle(lifecycle) }.viewModel as ClubLoginState }
        viewModel.setView(this)

        binding.setViewModel(viewModel)

        // The first page is rendered directly here, which is why the page-change observer in
        // onStartSubscriptions skips its first emission.
        showPage(viewModel.currentPage)

        // Runs a pending scroll once the keyboard has just become visible.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val offsetChanged = insets.isVisible(WindowInsetsCompat.Type.ime())
            // Example: keyboard hidden, email focused, so the scroll is stored; insets then report
            // the keyboard visible (true differs from false), so it is posted; further insets with
            // the keyboard still up post nothing.
            pendingScrollRunnable?.let {
                if (offsetChanged && offsetChanged != imeVisible) {
                    binding.scrollView.post(it)
                }
            }
            // Updated only after the comparison so the check sees the previous state.
            imeVisible = offsetChanged
            insets
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the shown page's focus subscriptions; the page-change subscription belongs to the
        // base class's group.
        pageSubscriptions.cancel()
    }

    /**
     * Inflated without attaching because showPage adds it; executePendingBindings applies the
     * bindings before the first draw and fade-in.
     */
    private fun createLoginView(): FormBinding {
        val view = FormBinding.inflate(LayoutInflater.from(this), binding.container, false)
        view.setViewModel(viewModel.loginPageViewModel)
        view.executePendingBindings()

        pageSubscriptions.addSubscription(viewModel.loginPageViewModel.emailField.focusGainedObservable.observeOn(uiQueue).subscribe { _, _ ->
            scrollToEmailField(view, this)
        })
        pageSubscriptions.addSubscription(viewModel.loginPageViewModel.passwordField.focusGainedObservable.observeOn(uiQueue).subscribe { _, _ ->
            scrollToPasswordField(view, this)
        })

        return view
    }

    private fun createResetPasswordRequestView(): EditFormBinding {
        val view = EditFormBinding.inflate(LayoutInflater.from(this), binding.container, false)
        view.setViewModel(viewModel.resetPasswordRequestPageViewModel)
        view.executePendingBindings()

        pageSubscriptions.addSubscription(viewModel.resetPasswordRequestPageViewModel.emailField.focusGainedObservable.observeOn(uiQueue).subscribe { _, _ ->

            scrollToResetEmailField(view, this)
        })

        return view
    }

    /**
     * The confirmation page has two password fields, each scrolled into view on focus.
     */
    private fun createResetPasswordConfirmationView(): ToolbarLayoutBinding {
        val view = ToolbarLayoutBinding.inflate(LayoutInflater.from(this), binding.container, false)
        view.setModel(viewModel.resetPasswordConfirmationPageViewModel)
        view.executePendingBindings()

        pageSubscriptions.addSubscription(
            viewModel.resetPasswordConfirmationPageViewModel.menuItems.passwordFormFieldText.focusGainedObservable.observeOn(uiQueue)
                .subscribe { _, _ ->
                    scrollToResetPasswordField(view, this)
                })

        pageSubscriptions.addSubscription(
            viewModel.resetPasswordConfirmationPageViewModel.menuItems.passwordConfirmationFormFieldText.focusGainedObservable.observeOn(uiQueue)
                .subscribe { _, _ ->
                    scrollToPasswordConfirmationField(view, this)
                })

        return view
    }

    private fun scrollToEmailField(view: FormBinding, activity: Club1909LoginActivity) {
        scrollFieldIntoView(activity, view.emailField)
    }

    private fun scrollToPasswordField(view: FormBinding, activity: Club1909LoginActivity) {
        // When the binding has no passwordField, focusing the password does not scroll.
        view.passwordField?.let { scrollFieldIntoView(activity, it) }

    }

    private fun scrollToResetEmailField(view: EditFormBinding, activity: Club1909LoginActivity) {
        scrollFieldIntoView(activity, view.inputField)
    }

    private fun scrollToResetPasswordField(view: ToolbarLayoutBinding, activity: Club1909LoginActivity) {
        scrollFieldIntoView(activity, view.mToolbar.passwordInput)
    }

    private fun scrollToPasswordConfirmationField(view: ToolbarLayoutBinding, activity: Club1909LoginActivity) {
        // The confirmation field's focus scrolls to the binding's emailInput view.
        scrollFieldIntoView(activity, view.mToolbar.emailInput)
    }

    override fun onWindowInsetsApplied(insets: WindowInsets) {
        super.onWindowInsetsApplied(insets)

        // Keeps both buttons below the status bar: for example a 63 px top inset plus a 24 px
        // buttonTopMargin gives an 87 px top margin.
        binding.closeButton.setMarginTop(insets.systemWindowInsetTop + ContextUtils.getDimensionPixelSize(this, ResourceIdGroupTwo.buttonTopMargin))
        binding.shareButton.setMarginTop(insets.systemWindowInsetTop + ContextUtils.getDimensionPixelSize(this, ResourceIdGroupTwo.buttonTopMargin))
    }

    // Scrolls right away when the keyboard is shown, otherwise waits for it to appear.
    private fun scrollFieldIntoView(activity: Club1909LoginActivity, view: View) {
        // Posting lets the scroll run after the current layout pass; a deferred request replaces
        // any earlier one, so only the last focused field scrolls.
        if (imeVisible) {
            activity.binding.scrollView.post(createScrollRunnable(view))
        } else {
            pendingScrollRunnable = createScrollRunnable(view)
        }
    }

    private fun createScrollRunnable(view: View) = Runnable { scrollViewToField(view, this@Club1909LoginActivity) }

    private fun scrollViewToField(view: View, activity: Club1909LoginActivity) {
        val rootCoordinates = IntArray(2)
        activity.binding.overlay.getLocationOnScreen(rootCoordinates)

        val fieldCoordinates = IntArray(2)
        view.getLocationOnScreen(fieldCoordinates)

        // The field's vertical offset from the overlay: overlay at y=100 and field at y=640
        // scrolls down by 540, bringing the field level with the overlay top; a field above the
        // overlay gives a negative value and scrolls up.
        val diff = fieldCoordinates[1] - rootCoordinates[1]
        activity.binding.scrollView.smoothScrollBy(0, diff)
    }

    private fun onPageChanged(token: SCRATCHObservable.CancellableToken, page: ClubLoginPage) {
        showPage(page)
    }

    override fun onStartSubscriptions(subscriptionManager: SubscriptionGroup) {
        super.onStartSubscriptions(subscriptionManager)

        // The first emission is skipped because onCreate already rendered the initial page.
        subscriptionManager.addSubscription(
            viewModel.observe(ClubLoginProperties.currentPage)
                .skip(1)
                .observeOn(uiQueue)
                .subscribe { token, page -> onPageChanged(token, page as ClubLoginPage) }
        )
    }

    /**
     * Each view is first snapped to the opposite alpha, then animated over DURATION. On the login
     * page the close button and title fade in and the share button fades out; on the other pages
     * it is the reverse. Between the two reset pages, views snap to their start value and fade
     * back to the same end value.
     */
    private fun updatePageAnimations() {
        val isLoginPage = viewModel.currentPage === ClubLoginPage.LOGIN
        binding.closeButton.alpha = if (isLoginPage) 0f else 1f
        binding.closeButton.animate()
            .setDuration(DURATION.toLong())
            .alpha(if (isLoginPage) 1f else 0f)
        binding.shareButton.alpha = if (isLoginPage) 1f else 0f
        binding.shareButton.animate()
            .setDuration(DURATION.toLong())
            .alpha(if (isLoginPage) 0f else 1f)
        binding.titleText.alpha = if (isLoginPage) 0f else 1f
        binding.titleText.animate()
            .setDuration(DURATION.toLong())
            .alpha(if (isLoginPage) 1f else 0f)

    }

    private fun showPage(page: ClubLoginPage) {
        // The old page's focus subscriptions are cancelled before the new page subscribes, so
        // fields no longer shown cannot trigger scrolls.
        pageSubscriptions.cancel()
        pageSubscriptions = SubscriptionGroup()
        val newView = when (page) {
            ClubLoginPage.LOGIN -> createLoginView()
            ClubLoginPage.RESET_PASSWORD_REQUEST -> createResetPasswordRequestView()
            ClubLoginPage.RESET_PASSWORD_CONFIRMATION -> createResetPasswordConfirmationView()
        }

        // The new page is appended after the old one, and the container holds both until the
        // fade-in starts.
        binding.container.addView(newView.root)
        addPreDrawListener(newView.root)
        updatePageAnimations()
    }

    /**
     * Runs once just before the page's first draw, so alpha is set to 0 before anything is
     * visible, then fades to 1 over DURATION.
     */
    private fun addPreDrawListener(page: View): OneShotPreDrawListener {
        return OneShotPreDrawListener.add(page, Runnable {
            page.alpha = 0f
            page.animate()
                .setListener(object : AnimatorListenerAdapter() {

                    override fun onAnimationStart(animation: Animator) {
                        // Drops the previous page once the new one starts fading in.
                        if (binding.container.childCount > 1) {
                            // Index 0 is the oldest child, which is the page being replaced.
                            binding.container.removeViewAt(0)
                        }
                        val location = IntArray(2)
                        binding.container.getLocationOnScreen(location)
                    }
                })
                .setDuration(DURATION.toLong())
                .alpha(1f)
        })
    }

    /**
     * Only hides the keyboard, and only if the input method is accepting text and a view has
     * focus; the activity stays open.
     */
    override fun dismiss() {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputMethodManager.isAcceptingText) {
            val view = currentFocus

            if (view != null) {
                inputMethodManager.hideSoftInputFromWindow(
                    view.windowToken,
                    0
                )
            }
        }
    }

    override fun showRoute(route: Route) {
        // Leaving this screen for another route finishes the activity through finishWithRoute.
        finishWithRoute(route)
    }

    override val viewBinding: ScrollableBinding get() = binding

    override val presenter: ClubLoginState get() = viewModel

    companion object {
        /**
         * Fade length in milliseconds (800), shared by the page fade and the button and title
         * fades.
         */
        private const val DURATION: Int = 800
    }
}
