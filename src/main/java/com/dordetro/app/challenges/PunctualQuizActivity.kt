package com.dordetro.app.challenges

import adapter.GenericViewModelAdapter
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewStubProxy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.card2.ScreenActionHandler
import app.card2.ScreenContent
import app.card2.ScreenType
import app.databinding.AbstractQuizBinding
import app.deeplink2.NotificationViewModel
import app.model.TitleItem
import app.resources.AppModule
import app.resources.ResourceIdTable
import app.route.Route
import app.ui2.RouteBundleKt
import com.dordetro.app.common.dialog.TextDialogFragment
import navigation.getRoute
import viewmodelprovider.LifecycleViewModelProvider
import viewmodelprovider.ViewModelFactory
import viewmodelprovider.ViewModelKeyedProvider

/**
 * One-off quiz screen (surprise or rendez-vous), opened with the route that
 * PunctualQuizPresenter.createSurpriseRoute / createRendezVousRoute build. The presenter is the
 * ScreenContent bound in AppScope; QuestionQuizActivity switches between info, loading, question
 * and result as its state changes.
 */
class PunctualQuizActivity : QuestionQuizActivity<ScreenActionHandler>(), ScreenActionHandler {

    lateinit var uiQueue: NotificationViewModel

    private lateinit var binding: AbstractQuizBinding
    private lateinit var viewModel: ScreenContent

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so viewModelFactory and uiQueue are set.
        AppModule.getInstance().injectMembers(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, ResourceIdTable.PUNCTUAL_QUIZ_ACTIVITY)

        val activityLifecycle: Lifecycle? = lifecycle
        // The route is handed to the presenter's onCreate, which reads the quiz type and points.
        val provider = ViewModelProvider(
            this,
            ViewModelFactory(viewModelFactory, ScreenContent::class.java, activityLifecycle, getRoute())
        )
        val key = ScreenContent::class.java.canonicalName ?: ""
        viewModel = if (activityLifecycle == null) {
            provider.get(key, ViewModelKeyedProvider::class.java).viewModel as ScreenContent
        } else {
            val holder = provider.get(key, LifecycleViewModelProvider::class.java)
            holder.bindLifecycle(activityLifecycle)
            holder.viewModel as ScreenContent
        }
        viewModel.attachView(this)
        binding.setViewModel(viewModel)
        // The question card's answers (TitleItem rows) fill this list when a question is shown.
        binding.details.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.details.recyclerView.adapter = GenericViewModelAdapter<TitleItem>(ResourceIdTable.QUESTION_QUIZ_CHOICE)

        bindViewModel(
            viewModel, viewModel, uiQueue,
            binding.playerInfo, binding.details, binding.infoBoxHolder,
            subscriptionManager
        )
        // The presenter starts in INFO; the state observer skips that first value.
        showInfo()
    }

    /**
     * Shows the intro card of the quiz type: the rendez-vous info in one stub, the surprise info
     * in the other, each bound to its card model (variable 5).
     */
    override fun showInfo() {
        val info = viewModel.info ?: return
        val rendezvous = info.type == ScreenType.RENDEZVOUS
        val stub: ViewStubProxy = if (rendezvous) binding.optionsStub else binding.resultStub
        val card = if (rendezvous) info.rendezvous else info.surprise
        if (!stub.isInflated) {
            stub.viewStub?.layoutResource =
                if (rendezvous) ResourceIdTable.QUESTION_RENDEZVOUS_INFO else ResourceIdTable.QUESTION_SURPRISE_INFO
            // The card is set as soon as the stub's binding exists, before the screen's binding runs it.
            stub.setOnInflateListener { _, _ -> stub.binding?.setVariable(5, card) }
            stub.viewStub?.inflate()
        }
        stub.binding?.setVariable(5, card)
        stub.binding?.executePendingBindings()
        crossSlideViews(stub.root)
    }

    /**
     * The rules dialog (SimpleDialog params) that the presenter asks for.
     */
    override fun handle(route: Route) {
        TextDialogFragment().also { f ->
            f.arguments = RouteBundleKt.toBundle(route)
        }.show(supportFragmentManager, "textDialog")
    }

    override val viewBinding: AbstractQuizBinding get() = binding

    override val presenter: ScreenContent get() = viewModel
}
