/*
 * Shows the daily quiz rules as an HTML page, giving the base page activity a ChallengeView view
 * model that is built from the route it is passed.
 */
package com.dordetro.app.challenges

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.dordetro.app.htmlpage.HTMLPageActivity
import viewmodelprovider.LifecycleViewModelProvider
import viewmodelprovider.ViewModelFactory
import viewmodelprovider.ViewModelKeyedProvider
import app.resources.AppModule
import app.route.Route
import challenges.ChallengeView

class DailyQuizRulesActivity : HTMLPageActivity<ChallengeView>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Members are injected before super.onCreate, so the viewModelFactory used in
        // createViewModel is set during the base class's creation.
        AppModule.getInstance().injectMembers(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Follows the same holder lookup as the challenges list, but keyed by ChallengeView and with
     * the extra route passed to the factory.
     */
    override fun createViewModel(extraRoute: Route): ChallengeView {
        // The view model is kept in a holder keyed by its class; with a lifecycle the holder is bound to it
        val factory = viewModelFactory
        val activityLifecycle: Lifecycle? = lifecycle
        val provider = ViewModelProvider(
            this,
            ViewModelFactory(factory, ChallengeView::class.java, activityLifecycle, extraRoute)
        )
        val key = ChallengeView::class.java.canonicalName ?: ""
        return if (activityLifecycle == null) {
            provider.get(key, ViewModelKeyedProvider::class.java).viewModel as ChallengeView
        } else {
            val holder = provider.get(key, LifecycleViewModelProvider::class.java)
            holder.bindLifecycle(activityLifecycle)
            holder.viewModel as ChallengeView
        }
    }
}
