/*
 * Wires the assign feature by hand and keeps the results in fields of one process-wide object. It
 * builds three chains: assign details, sender and pending list. Each chain runs from a Retrofit
 * service or local cache sources, through a repository and use cases, to a ViewModel that is
 * scoped to the given activity. init must run before initAssignDetails, initAssignSender or
 * initPendingAssigns, because each of them reads psdkBridge, a lateinit field. navHostController
 * should be set before the navigators are built, because each navigator receives the value the
 * field holds at that moment. Every use case that takes a post-execution thread gets the same
 * shared instance.
 */
package com.dranotix.tickets.newarchitecture.assign.core.di

import android.util.Patterns
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.dranotix.tickets.newarchitecture.assign.common.domain.executor.PostExecutionThreadImpl
import com.dranotix.tickets.newarchitecture.assign.common.psdkbridge.PSDKBridge
import com.dranotix.tickets.newarchitecture.assign.core.navigation.AssignDetailsNavigatorImpl
import com.dranotix.tickets.newarchitecture.assign.core.navigation.PendingAssignsNavigatorImpl
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.data.AssignDetailsRepositoryImpl
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.usecases.AcceptAssign
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.usecases.GetAssignDetails
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.navigation.AssignDetailsNavigator
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.network.AssignDetailsNetworkImpl
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.network.AssignDetailsService
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.presentation.AssignDetailsViewModel
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.cache.PendingAssignsCacheImpl
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.data.PendingAssignsRepositoryImpl
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.domain.usecases.GetPendingAssigns
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.navigation.PendingAssignsNavigator
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.network.PendingAssignsNetworkImpl
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.network.PendingAssignsService
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.presentation.PendingAssignsViewModel
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.AssignSenderCacheImpl
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources.AssignSource
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources.TicketsSource
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources.contact.ContactsPrefsManagerImpl
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources.contact.ContactsSource
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.AssignSenderRepositoryImpl
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.AbortAssignUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.AreAllTicketsAssigned
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.CanDeleteOwnerTicketsUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.CanLaunchTransferFlowFromStep1UseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.CanLaunchTransferFlowFromStep3UseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.ConfirmAssigneeUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.ConfirmOwnerTicketsUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.ContactValidator
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.DeleteAssigneeUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetAcceptTicketsMessageUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetAllTicketsUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetAssigneesUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetAvailableAndConfirmedTicketsForAssignee
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetCurrentStepUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetEventUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetOwnerDependantsUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetOwnerTicketUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetRecentContactsUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetTicketsCancelledMessageUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetTicketsForAssigneeDependants
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetTicketsForAssigneeUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetTicketsForOwnerDependantsUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetTransferSentMessageUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.ResetOwnerTicketsUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.SaveNewContactUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.SelectAssigneeTicketUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.SelectContactUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.SelectOwnerTicketUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.SetAssignInProgressUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.StoreEventUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.UnselectAssigneeTicketUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.UnselectContactUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.UnselectOwnerTicketUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.navigation.AssignSenderNavigationManager
import com.dranotix.tickets.newarchitecture.assign.features.sender.navigation.AssignSenderNavigationManagerImpl
import com.dranotix.tickets.newarchitecture.assign.features.sender.network.AssignSenderNetworkImpl
import com.dranotix.tickets.newarchitecture.assign.features.sender.network.AssignSenderService
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderViewModel
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.TransferRequestManager
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.TransferRequestManagerImpl

/**
 * Because this is a Kotlin object, its fields outlive any single activity, and each init call
 * overwrites the values stored by the previous call. Reading a lateinit field before the init that
 * assigns it throws UninitializedPropertyAccessException.
 */
object AssignInjector {

    /**
     * Created once, when the object is first accessed. It is then passed to every use case here
     * that accepts a post-execution thread, across all three feature chains.
     */
    private val postExecutionThread = PostExecutionThreadImpl()

    /**
     * Assigned only in initAssignDetails, so it stays uninitialized until that method has run at
     * least once.
     */
    lateinit var assignDetailsNavigator: AssignDetailsNavigator

    /**
     * Assigned only in initPendingAssigns. Reading it earlier throws.
     */
    lateinit var pendingAssignNavigator: PendingAssignsNavigator

    /**
     * Assigned only in initTicketsPreview. Each call there replaces it with a new instance.
     */
    lateinit var senderTransferHelper: TransferRequestManager

    /**
     * Internal, so only code in the same module can read it. Like senderTransferHelper, it is set
     * only by initTicketsPreview.
     */
    internal lateinit var senderNavigationManager: AssignSenderNavigationManager

    /**
     * Nothing in this object assigns this field. The navigators receive its current value, which
     * may be null, when they are constructed. Assigning a new controller afterwards does not
     * update navigators that already exist; the matching init has to run again.
     */
    var navHostController: NavHostController? = null

    /**
     * Set by init. initAssignDetails, initAssignSender and initPendingAssigns all use it to get
     * Retrofit, user data or callbacks. The lambdas built in initAssignDetails read this field
     * when they are invoked, so a later init call changes which bridge they use.
     */
    lateinit var psdkBridge: PSDKBridge

    /**
     * Holds whatever ViewModelProvider returned for the last activity passed to initAssignDetails.
     */
    lateinit var assignDetailsViewModel: AssignDetailsViewModel

    /**
     * Holds the sender ViewModel from the last initAssignSender call, scoped to that call's
     * activity.
     */
    lateinit var assignSenderViewModel: AssignSenderViewModel

    /**
     * Holds the pending-list ViewModel from the last initPendingAssigns call.
     */
    lateinit var pendingAssignViewModel: PendingAssignsViewModel

    /**
     * Stores the bridge and does nothing else. Calling it again replaces the bridge for later init
     * calls and for the lambdas that read this field.
     */
    fun init(psdkBridge: PSDKBridge) {
        this.psdkBridge = psdkBridge
    }

    fun initAssignDetails(activity: ComponentActivity) {
        // Retrofit generates an implementation of the service interface. Every call therefore goes
        // through the bridge's configured client.
        val service = psdkBridge.getRetrofit().create(AssignDetailsService::class.java)
        // The network layer gets a callback that turns a response into an event description
        // through the bridge. The callback runs per response, not here.
        val network = AssignDetailsNetworkImpl(service) { response ->
            psdkBridge.getEventDetailsDescription(response)
        }
        val repository = AssignDetailsRepositoryImpl(network)
        // Both use cases share one repository and the shared post-execution thread, so they work
        // against the same data source.
        val getAssignDetailsUseCase = GetAssignDetails(repository, postExecutionThread)
        val acceptAssignUseCase = AcceptAssign(repository, postExecutionThread)
        // A new ViewModel and its whole chain are built on every call. ViewModelProvider consults
        // the factory only when the activity's store holds no AssignDetailsViewModel yet.
        // Otherwise the stored instance is returned and the one built here goes unused.
        val assignDetailsViewModel = AssignDetailsViewModel(getAssignDetailsUseCase, acceptAssignUseCase)

        // The explicit this is required because the local val above shadows the field of the same
        // name.
        this.assignDetailsViewModel = ViewModelProvider(
            activity,
            AssignDetailsViewModel.Factory(assignDetailsViewModel)
        )[AssignDetailsViewModel::class.java]

        // The navigator keeps the activity and the current navHostController. Its callback
        // forwards event details to the bridge, which opens the tickets screen for that event.
        assignDetailsNavigator = AssignDetailsNavigatorImpl(
            activity = activity,
            navHostController = navHostController,
            goToMyTickets = { eventDetails -> psdkBridge.openTicketsScreenByEvent(eventDetails) }
        )
    }

    /**
     * Builds the sender chain. Three cache sources feed one cache, a Retrofit-backed network layer
     * is added beside it, and both go into a repository that every sender use case shares.
     */
    fun initAssignSender(activity: ComponentActivity) {
        val ticketsSource = TicketsSource()
        val assignSource = AssignSource()
        // The contact preferences are keyed by the current user's mailOrPhone, so recent contacts
        // are kept apart per signed-in user. getCurrentUser is queried again for each argument
        // that needs it.
        val contactsPrefsManager =
            ContactsPrefsManagerImpl(context = activity, userMail = psdkBridge.getCurrentUser().mailOrPhone)
        val contactsSource = ContactsSource(
            userMail = psdkBridge.getCurrentUser().mailOrPhone,
            contactsPrefsManager = contactsPrefsManager
        )
        // The cache only combines the three sources created above. None of them is shared with any
        // other chain in this object.
        val assignSenderCache = AssignSenderCacheImpl(
            ticketsSource = ticketsSource,
            assignSource = assignSource,
            contactsSource = contactsSource
        )
        val assignSenderService: AssignSenderService = psdkBridge.getRetrofit().create(AssignSenderService::class.java)
        val assignSenderNetwork = AssignSenderNetworkImpl(assignSenderService)
        // The repository receives both the local cache and the remote layer. All sender use cases
        // go through this single instance.
        val assignSenderRepository = AssignSenderRepositoryImpl(
            cache = assignSenderCache,
            remote = assignSenderNetwork
        )

        // As with the details chain, an existing sender ViewModel in the activity's store is
        // returned in preference to the one built here.
        assignSenderViewModel = getAssignSenderViewModel(
            activity = activity,
            assignRepository = assignSenderRepository
        )
    }

    /**
     * Builds the sender ViewModel, giving each use case the same repository. Only the confirm,
     * reset and delete use cases also receive the shared post-execution thread.
     */
    private fun getAssignSenderViewModel(
        activity: ComponentActivity,
        assignRepository: AssignSenderRepository
    ): AssignSenderViewModel {
        // The contact validator's currentUserMail is the user's email when it is neither null nor
        // blank, otherwise the phone when that is not blank, otherwise an empty string. For
        // example, a blank email with phone 555 gives 555. Any non-blank email wins whatever the
        // phone holds. showNonSelectableForTransfer is the negation of assignFlowEnabled, so it is
        // true when that flag is false.
        return ViewModelProvider(
            activity,
            AssignSenderViewModel.Factory(
                AssignSenderViewModel(
                    getAllTicketsUseCase = GetAllTicketsUseCase(repository = assignRepository),
                    selectOwnerTicketUseCase = SelectOwnerTicketUseCase(repository = assignRepository),
                    getTicketsForOwnerDependantsUseCase = GetTicketsForOwnerDependantsUseCase(
                        repository = assignRepository
                    ),
                    unselectOwnerTicketUseCase = UnselectOwnerTicketUseCase(repository = assignRepository),
                    confirmOwnerTicketsUseCase = ConfirmOwnerTicketsUseCase(
                        repository = assignRepository,
                        postExecutionThread = postExecutionThread
                    ),
                    resetOwnerTicketsUseCase = ResetOwnerTicketsUseCase(
                        repository = assignRepository,
                        postExecutionThread = postExecutionThread
                    ),
                    selectAssigneeTicketUseCase = SelectAssigneeTicketUseCase(repository = assignRepository),
                    unselectAssigneeTicketUseCase = UnselectAssigneeTicketUseCase(repository = assignRepository),
                    getTicketsForAssigneeUseCase = GetTicketsForAssigneeUseCase(repository = assignRepository),
                    getAvailableAndConfirmedTicketsForAssignee = GetAvailableAndConfirmedTicketsForAssignee(repository = assignRepository),
                    contactValidatorUseCase = ContactValidator(
                        currentUserMail = psdkBridge.getCurrentUser().email.takeIf { !it.isNullOrBlank() } ?: psdkBridge.getCurrentUser().phone.takeIf { !it.isNullOrBlank() }.orEmpty(),
                        emailPattern = Patterns.EMAIL_ADDRESS,
                        phonePattern = Patterns.PHONE
                    ),
                    getRecentContactsUseCase = GetRecentContactsUseCase(repository = assignRepository),
                    selectContactUseCase = SelectContactUseCase(repository = assignRepository),
                    getTicketsForAssigneeDependants = GetTicketsForAssigneeDependants(repository = assignRepository),
                    unselectContactUseCase = UnselectContactUseCase(repository = assignRepository),
                    confirmAssigneeUseCase = ConfirmAssigneeUseCase(
                        repository = assignRepository,
                        postExecutionThread = postExecutionThread
                    ),
                    getAssigneesUseCase = GetAssigneesUseCase(repository = assignRepository),
                    deleteAssigneeUseCase = DeleteAssigneeUseCase(
                        repository = assignRepository,
                        postExecutionThread = postExecutionThread
                    ),
                    areAllTicketsAssigned = AreAllTicketsAssigned(repository = assignRepository),
                    canDeleteOwnerTicketsUseCase = CanDeleteOwnerTicketsUseCase(repository = assignRepository),
                    canLaunchTransferFlowFromStep1 = CanLaunchTransferFlowFromStep1UseCase(
                        repository = assignRepository
                    ),
                    canLaunchTransferFlowFromStep3 = CanLaunchTransferFlowFromStep3UseCase(
                        repository = assignRepository
                    ),
                    getCurrentStepUseCase = GetCurrentStepUseCase(repository = assignRepository),
                    saveNewContactUseCase = SaveNewContactUseCase(repository = assignRepository),
                    getOwnerTicketUseCase = GetOwnerTicketUseCase(repository = assignRepository),
                    getOwnerDependantsUseCase = GetOwnerDependantsUseCase(repository = assignRepository),
                    abortAssignUseCase = AbortAssignUseCase(repository = assignRepository),
                    getAcceptTicketsMessageUseCase = GetAcceptTicketsMessageUseCase(
                        repository = assignRepository
                    ),
                    getTransferSentMessageUseCase = GetTransferSentMessageUseCase(
                        repository = assignRepository
                    ),
                    getTicketsCancelledMessageUseCase = GetTicketsCancelledMessageUseCase(repository = assignRepository),
                    storeEventUseCase = StoreEventUseCase(repository = assignRepository),
                    setAssignInProgress = SetAssignInProgressUseCase(repository = assignRepository),
                    getEvent = GetEventUseCase(repository = assignRepository),
                    showNonSelectableForTransfer = !psdkBridge.assignFlowEnabled
                )
            )
        )[AssignSenderViewModel::class.java]
    }


    /**
     * Builds the pending-list chain inline. A new cache and network layer are created on every
     * call, but they are used only if the activity's store has no PendingAssignsViewModel yet.
     */
    fun initPendingAssigns(activity: ComponentActivity) {
        pendingAssignViewModel = ViewModelProvider(
            activity, PendingAssignsViewModel.Factory(
                PendingAssignsViewModel(
                    getPendingAssigns = GetPendingAssigns(
                        pendingAssignsRepository = PendingAssignsRepositoryImpl(
                            cache = PendingAssignsCacheImpl(),
                            network = PendingAssignsNetworkImpl(
                                pendingAssignsService = psdkBridge.getRetrofit().create(
                                    PendingAssignsService::class.java
                                )
                            )
                        ),
                        postExecutionThread = postExecutionThread
                    )
                )
            )
        )[PendingAssignsViewModel::class.java]
        // Receives the current navHostController value, so the controller must be set before this
        // call for navigation to have one.
        pendingAssignNavigator = PendingAssignsNavigatorImpl(navHostController)
    }

    /**
     * Needs neither an activity nor the bridge. Each call replaces both helpers with fresh
     * instances, so earlier references held elsewhere keep pointing to the old ones.
     */
    fun initTicketsPreview() {
        senderTransferHelper = TransferRequestManagerImpl()
        senderNavigationManager = AssignSenderNavigationManagerImpl()
    }
}
