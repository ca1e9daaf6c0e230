/*
 * Drives the tickets tab. The constructor builds the screen model with a toolbar, a wallet header,
 * a hidden empty tickets list, a loading state and an error row. It then subscribes to three
 * feeds: the account states of two ticket providers, the FAQ config, and the tickets and
 * other-options results combined and observed on the scheduler. Each combined result rebuilds the
 * list as one next-event item followed by an options header and one card per option, and sets
 * which of list, loading or error row shows. refresh() turns on seen tracking and sends screen
 * analytics. The view is held weakly, and UI callbacks return early once it is gone.
 */
package app.tickets;

import app.graph.AppConfig;
import app.graph.PromotionBanner;
import app.graph.ContentType2;
import app.graph.PromotionalContent;
import app.graph.Prompt;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.events2.ResultState;
import app.events2.PairCombineObservable;
import app.events2.ValidatedPairEventHandler;

import app.deeplink2.NotificationViewModel;
import app.deeplink2.ActionHandler;
import app.deeplink2.LaunchSource;
import app.deeplink2.ListMerger;
import app.deeplink2.LocaleUtils;

import app.remote.AuthErrorListener;
import app.remote.RemoteService;
import action.Action;
import action.CallbackAction;
import app.tracking3.AnalyticsTracker;
import app.sso.BaseAuthenticationState;
import app.repository.DataSource;
import app.repository.ResourceFactory;
import app.carddetails.CardDetailsPresenter;
import app.model.DialogFactory;
import app.operation.ErrorInfo;
import app.status.NotPendingPredicate;
import id.ImageResource;
import app.constants.LocalizedStringKey;
import app.viewmodel2.Tag;
import ticketing2.TicketProvider;
import ref.WeakRef;
import analytics.AnalyticsEventTrigger;
import app.route.Route;
import com.annimon.stream.Stream;
import localization.LocalizedStringSource;
import time.Clock;
import app.analytics2.AnalyticsEvents;
import te.ComponentFactory;
import app.button.ErrorItem;
import app.button.ErrorState;
import app.button.LoadingIndicator;
import app.button.Outcome;
import app.button.ResultHandler;
import util.ListUtils;
import util.StringUtils;
import app.webview.WebViewModel;

public class TicketsTabPresenter extends TicketsScreenModel implements ErrorState, TicketsWalletListener, AuthErrorListener
{
	/**
	 * Login status of the second provider (TICKETMASTER_ARCHTICS) from the latest account pair;
	 * null until the first pair arrives.
	 */
	private ConnectionState connectionState;
	/**
	 * Login status of the first provider (CLUB_1909_AX2); onWalletClicked uses it to choose
	 * between the login dialog and the wallet.
	 */
	private ConnectionState previousConnectionState;

	/**
	 * Starts empty, so callbacks that fire before attachView find no view and do nothing.
	 */
	private WeakRef viewRef = new WeakRef();
	private final AnalyticsTracker analytics;
	private final app.config2.AppConfig authService;
	private final Clock dateTimeUtils;
	private final NotificationViewModel viewModelScheduler;
	private final LocalizedStringSource stringResolver;
	private final DataSource faqDataSource;
	private final ComponentFactory viewModelFactory;
	private final ActionHandler navigator;
	private final DataSource optionsDataSource;
	private final DataSource ticketsDataSource;
	/**
	 * Tracking ids whose seen event has already been sent; nothing in this class removes ids, so
	 * each product is reported once per presenter.
	 */
	private final Set trackedTicketIds;
	private final RemoteService accountRepository;
	/**
	 * True between refresh and onStop; seen tracking is skipped while false.
	 */
	private boolean isActive;
	/**
	 * Last second-provider account state, or null before any account pair has arrived.
	 */
	private BaseAuthenticationState currentAccountState;
	/**
	 * Set when refresh runs before any account state has arrived, so the next account event is
	 * tracked once.
	 */
	private boolean awaitingAccountEvent;

	/**
	 * The screen model is applied before the subscriptions start, so handlers that fire at once
	 * can cast and update the tickets list, loading and error members. One factory supplies all
	 * three sources: raw for the FAQ config, simple for other options, basic for tickets.
	 */
	TicketsTabPresenter(LocalizedStringSource stringResolver, AnalyticsTracker analytics, RemoteService accountRepository, ComponentFactory viewModelFactory, ActionHandler navigator, app.config2.AppConfig authService, Clock dateTimeUtils, NotificationViewModel viewModelScheduler, ResourceFactory ticketsDataSourceFactory)
	{
		this.isActive = false;
		this.trackedTicketIds = new HashSet();
		this.stringResolver = stringResolver;
		this.analytics = analytics;
		this.accountRepository = accountRepository;
		this.navigator = navigator;
		this.authService = authService;
		this.dateTimeUtils = dateTimeUtils;
		this.viewModelFactory = viewModelFactory;
		this.viewModelScheduler = viewModelScheduler;

		this.faqDataSource = ticketsDataSourceFactory.createRawSource();
		this.optionsDataSource = ticketsDataSourceFactory.createSimpleSource();
		this.ticketsDataSource = ticketsDataSourceFactory.createBasicSource();

		this.newBuilder()
		    .withHeaderViewModel(this.createToolbar())
		    .withQuickActionHeaderViewModel(this.createLoginDialog())
		    .withTicketsList(this.createEmptyTicketsList())
		    .withLoading(ComponentFactory.createNegatedState(true))
		    .withError(ComponentFactory.createImageTextRow(stringResolver.getString(LocalizedStringKey.TICKETS_LIST_ERROR), ImageResource.ICN_COMMON_ALERT, true))
		    .apply();
		this.subscribeAccounts(this.accountRepository);
		this.subscribeFaqData();
		this.subscribeTicketData();
	}

	private HeaderViewModel createToolbar()
	{
		// The title is upper-cased with the default locale before it is styled.
		return HeaderModel.newBuilder()
		    .withTitle(ComponentFactory.createTextStyle(this.stringResolver.getString(LocalizedStringKey.TICKETS_TITLE).toUpperCase()))
		    .withFaqButton(ComponentFactory.createFilledButtonStyle())
		    .withBackButton(ComponentFactory.createFilledButtonStyle())
		    .build();
	}

	private ActionButtonsViewModel createLoginDialog()
	{
		// The factory is asked for ActionButtonsViewModel but the result is cast to TicketsWalletViewModel;
		// any other type throws ClassCastException.
		TicketsWalletViewModel viewModel = (TicketsWalletViewModel)this.viewModelFactory.create(ActionButtonsViewModel.class);
		viewModel.setListener(this);
		return viewModel;
	}

	private Action createOpenTicketAction(PromotionBanner ticket)
	{
		return new CallbackAction<TicketsTabPresenter>(this){
			@Override
			protected void perform(TicketsTabPresenter presenter)
			{
				TicketsTabPresenter.forwardOpenTicket(presenter, ticket);
			}
		};
	}

	private Action createFaqAction(String link)
	{
		return new CallbackAction<TicketsTabPresenter>(this){
			@Override
			protected void perform(TicketsTabPresenter presenter)
			{
				TicketsTabPresenter.forwardWebLink(presenter, link);
			}
		};
	}

	/**
	 * Swaps the argument order so it fits the (index, item) lambda of mapIndexed in buildOptions.
	 */
	private TicketOptionItem createTicketOption(int ticketIndex, PromotionBanner ticket)
	{
		return this.createTicketEntry(ticket, ticketIndex);
	}

	/**
	 * Tracks the tap, then pins the product route built from the same tracking id that the
	 * analytics event carries.
	 */
	private void openTicketDetails(PromotionBanner ticket)
	{
		CardItem view = (CardItem)this.viewRef.get();
		if (view == null) {
			return;
		}
		this.analytics.track(AnalyticsEvents.ticketsProductTapped(ticket.getName(), ticket.getTrackingId()));
		view.onPin(CardDetailsPresenter.createTicketProductRoute(ticket.getTrackingId()));
	}

	private void trackAccount(BaseAuthenticationState connectionState)
	{
		this.analytics.track(AnalyticsEvents.ticketsLoginStatusViewed(connectionState));
	}

	private void subscribeFaqData()
	{
		// Every FAQ result with non-null data reconfigures the FAQ button; results without data
		// leave it as it was.
		this.faqDataSource.data().subscribe(this.getCancellableQueue(), this, (state, presenter) -> TicketsTabPresenter.applyFaqData((ResultState)state, (TicketsTabPresenter)presenter));
	}

	private TicketItemsViewModel createEmptyTicketsList()
	{
		// Placeholder list that stays hidden until both tickets and options data arrive.
		return TicketItemsViewModelImpl.builder().setItems(Collections.emptyList()).setIsHidden(Boolean.TRUE).build();
	}

	private void subscribeAccounts(RemoteService repository)
	{
		// Each validated pair goes to updateAccounts with first = CLUB_1909_AX2 state and second =
		// TICKETMASTER_ARCHTICS state.
		new PairCombineObservable(repository.fetch(TicketProvider.CLUB_1909_AX2), repository.fetch(TicketProvider.TICKETMASTER_ARCHTICS)).subscribe(new ValidatedPairEventHandler<PairCombineObservable.PairValue, TicketsTabPresenter>(this.getCancellableQueue(), this){

			@Override
			protected void handleValidated(PairCombineObservable.PairValue event, TicketsTabPresenter presenter)
			{
				TicketsTabPresenter.forwardAccounts(presenter, (BaseAuthenticationState)event.first(), (BaseAuthenticationState)event.second());
			}
		});
	}

	/**
	 * Despite its name, this action records a product-seen event rather than a click; it is
	 * skipped while inactive and sent only for the first report of a tracking id. Index 2 is sent
	 * as the string "2".
	 */
	private Action createTrackedClickAction(PromotionBanner ticket, Integer index)
	{
		return new CallbackAction<TicketsTabPresenter>(this){
			@Override
			protected void perform(TicketsTabPresenter presenter)
			{
				if (!TicketsTabPresenter.getIsActive(TicketsTabPresenter.this)) {
					return;
				}
				String ticketId = ticket.getTrackingId();
				if (!TicketsTabPresenter.getTrackedTicketIds(TicketsTabPresenter.this).contains(ticketId)) {
					TicketsTabPresenter.getTrackedTicketIds(TicketsTabPresenter.this).add(ticketId);
					TicketsTabPresenter.getAnalytics(TicketsTabPresenter.this).track(AnalyticsEvents.ticketsProductSeen(ticket.getName(), ticketId, index.toString()));
				}
			}
		};
	}

	/**
	 * Without a FAQ URL, the button keeps the plain filled style it got in createToolbar.
	 */
	private void showFaq(AppConfig appConfig)
	{
		if (appConfig.getTicketsFaqUrl() != null) {
			ComponentFactory.configureButtonStyle(this.getHeaderViewModel().getFaqButton(), ImageResource.ICN_QUESTION_MARK, this.createFaqAction(appConfig.getTicketsFaqUrl()), false);
		}
	}

	/**
	 * Each card gets two actions: one opens the product, the other reports it as seen.
	 */
	private ActionCardItem createTicketEntry(PromotionBanner ticket, Integer ticketIndex)
	{
		return new TeamActionCard(ticket, this.createOpenTicketAction(ticket), this.createTrackedClickAction(ticket, ticketIndex));
	}

	private static void applyFaqData(ResultState faqState, TicketsTabPresenter presenter)
	{
		AppConfig config = (AppConfig)faqState.getData();
		if (config != null) {
			presenter.showFaq(config);
		}
	}

	/**
	 * Counts only upcoming tickets, and only for a successful state with data; a failed or empty
	 * state reports 0. The two states are the first and second provider accounts, not earlier and
	 * later states.
	 */
	private void trackTicketsCount(BaseAuthenticationState oldState, BaseAuthenticationState newState, ResultState ticketsState)
	{
		List tickets = (List)ticketsState.getData();
		int ticketCount = ticketsState.isSuccess() && tickets != null ? NextEventFinder.filterUpcoming(tickets, this.stringResolver, this.dateTimeUtils).size() : 0;
		this.analytics.track(AnalyticsEvents.ticketsListBuyTickets(oldState, newState, ticketCount));
	}

	private void subscribeTicketData()
	{
		// observeOn moves handling to the scheduler, so list and visibility updates run there.
		new PairCombineObservable(this.ticketsDataSource.data(), this.optionsDataSource.data()).observeOn(this.viewModelScheduler).subscribe(new ValidatedPairEventHandler<PairCombineObservable.PairValue, TicketsTabPresenter>(this.getCancellableQueue(), this){

			@Override
			protected void handleValidated(PairCombineObservable.PairValue event, TicketsTabPresenter presenter)
			{
				TicketsTabPresenter.forwardTicketData(presenter, (ResultState)event.first(), (ResultState)event.second());
			}
		});
	}

	/**
	 * Waits for the first tickets result that is not pending, then tracks the ticket count once
	 * with the given account pair.
	 */
	private void subscribeFaqLookup(BaseAuthenticationState old, BaseAuthenticationState updated)
	{
		this.ticketsDataSource.data().filter(new NotPendingPredicate()).first().subscribe(new ValidatedPairEventHandler<ResultState, TicketsTabPresenter>(this.getCancellableQueue(), this){

			@Override
			protected void handleValidated(ResultState event, TicketsTabPresenter presenter)
			{
				TicketsTabPresenter.forwardTicketsCount(presenter, old, updated, event);
			}
		});
	}

	/**
	 * A null or empty options list gives an empty list. Otherwise the result is a header followed
	 * by one card per option, indexed from 0; two options give [header, card0, card1].
	 */
	private List buildOptions(List options)
	{
		if (ListUtils.isNotEmpty(options)) {
			SimpleTextItem header = new SimpleTextItem(this.stringResolver.getString(LocalizedStringKey.TICKETS_OTHER_OPTIONS));
			List optionEntries = Stream.of(ListUtils.orEmpty(options)).mapIndexed((index, ticket) -> this.createTicketOption(index, (PromotionBanner)ticket)).toList();
			return ListMerger.mergeLists(Collections.singletonList(header), optionEntries);
		}
		return Collections.emptyList();
	}

	private TicketsScreenViewModel2 createItemsViewModel(ComponentFactory viewModelFactory, List tickets)
	{
		// The factory result must be a NextEventTabViewModelImpl, or the cast throws.
		NextEventTabViewModelImpl screen = (NextEventTabViewModelImpl)viewModelFactory.create(TicketsScreenViewModel2.class);
		screen.bindEvents(new TicketItemsHolder(tickets));
		screen.setListener(this);
		return screen;
	}

	/**
	 * Both states are required. Entries are replaced only when both data lists are non-null, so a
	 * state without data keeps the previous entries. Tickets [A] with options [B, C] give
	 * [next-event item for [A], header, card B, card C].
	 */
	private void updateTicketList(ResultState ticketsState, ResultState optionsState)
	{
		if (ticketsState == null || optionsState == null) {
			return;
		}
		List tickets = (List)ticketsState.getData();
		List options = (List)optionsState.getData();
		boolean hasEntries = tickets != null && options != null;
		if (hasEntries) {
			List entries = Stream.of(new List[]{Collections.singletonList(this.createItemsViewModel(this.viewModelFactory, tickets)), this.buildOptions(options)}).flatMap(list -> Stream.of((Iterable)list)).toList();
			((TicketItemsViewModelImpl)this.getTicketsList()).setItems(entries);
		}
		// The screen counts as pending if either source is still pending.
		this.updateLoadingState(ticketsState.isPending() || optionsState.isPending(), hasEntries);
	}

	private void openWebLink(String link)
	{
		CardItem view = (CardItem)this.viewRef.get();
		if (view == null) {
			return;
		}
		this.analytics.track(AnalyticsEvents.ticketsSectionFaqOpened());
		view.openUrl(link);
	}

	/**
	 * Only the tickets source is refreshed here. The ticket-count tracking uses just the first
	 * account pair.
	 */
	private void refreshTickets()
	{
		this.ticketsDataSource.refreshIfNeeded(this.getCancellableQueue());
		this.analytics.track(AnalyticsEvents.screenViewed("Tickets Purchase Tickets"));
		new PairCombineObservable(this.accountRepository.fetch(TicketProvider.CLUB_1909_AX2), this.accountRepository.fetch(TicketProvider.TICKETMASTER_ARCHTICS)).first().subscribe(new ValidatedPairEventHandler<PairCombineObservable.PairValue, TicketsTabPresenter>(this.getCancellableQueue(), this){

			@Override
			protected void handleValidated(PairCombineObservable.PairValue event, TicketsTabPresenter presenter)
			{
				TicketsTabPresenter.forwardFaqSubscription(presenter, (BaseAuthenticationState)event.first(), (BaseAuthenticationState)event.second());
			}
		});
	}

	/**
	 * oldState is the CLUB_1909_AX2 account and newState the TICKETMASTER_ARCHTICS account, as
	 * subscribeAccounts passes them; the names do not mean earlier and later.
	 */
	private void updateAccounts(BaseAuthenticationState oldState, BaseAuthenticationState newState)
	{
		// Kept so a later refresh can track it right away.
		this.currentAccountState = newState;
		// Tracking deferred by refresh fires once, then the flag clears.
		if (this.awaitingAccountEvent) {
			this.trackAccount(newState);
			this.awaitingAccountEvent = false;
		}

		this.connectionState = newState.isLoggedIn() ? ConnectionState.CONNECTED : ConnectionState.NOT_CONNECTED;
		this.previousConnectionState = oldState.isLoggedIn() ? ConnectionState.CONNECTED : ConnectionState.NOT_CONNECTED;
	}

	/**
	 * Exactly one of the three is shown. With entries the list shows; without entries and still
	 * pending the loading state shows; without entries and not pending the error row shows.
	 */
	private void updateLoadingState(boolean pending, boolean hasEntries)
	{
		boolean showEmptyState;
		showEmptyState = !hasEntries && !pending;
		boolean showLoading = !showEmptyState && !hasEntries;
		boolean showList = !showEmptyState && !showLoading;
		((ErrorItem)this.getError()).setHidden(!showEmptyState);
		((LoadingIndicator)this.getLoading()).setHidden(!showLoading);
		((TicketItemsViewModelImpl)this.getTicketsList()).setIsHidden(!showList);
	}

	/**
	 * Package-visible static bridges let the anonymous handlers and actions reach private members;
	 * each one only delegates.
	 */
	static AnalyticsTracker getAnalytics(TicketsTabPresenter ticketsTabPresenter)
	{
		return ticketsTabPresenter.analytics;
	}

	@Override
	public void refresh()
	{
		// Enables seen tracking until onStop.
		this.isActive = true;

		// Track the account state now if it is known, otherwise once it arrives
		if (this.currentAccountState != null) {
			this.trackAccount(this.currentAccountState);
		} else {
			this.awaitingAccountEvent = true;
		}

		// Both screen events are sent on every refresh, before the tickets reload starts.
		this.analytics.track(AnalyticsEvents.screenViewed("Tickets"));
		this.analytics.track(AnalyticsEvents.ticketsSectionViewed());
		this.refreshTickets();
	}

	@Override
	public void onStop()
	{
		// Cards reporting after this point are no longer counted as seen.
		this.isActive = false;
		this.accountRepository.update(this);
	}

	@Override
	public void onLinkClicked(String eventTitle)
	{
		CardItem view = (CardItem)this.viewRef.get();
		if (view == null) {
			return;
		}
		// Sends the tapped event title to the view's showError after tracking the tap.
		this.analytics.track(AnalyticsEvents.ticketBuyTapped(eventTitle, null, "Upcoming event"));
		view.showError(eventTitle);
	}

	@Override
	public void onBackClicked()
	{
		CardItem view = (CardItem)this.viewRef.get();
		if (view == null) {
			return;
		}
		view.replaceRoute(AnalyticsEventTrigger.create());
	}

	@Override
	public void onWalletClicked()
	{
		CardItem view = (CardItem)this.viewRef.get();
		if (view == null) {
			return;
		}
		this.analytics.track(AnalyticsEvents.ticketsSectionMobileWalletOpened());
		// Only a first-provider account known to be logged out gets the login dialog; while that
		// state is still null, the wallet deep link opens.
		if (this.previousConnectionState == ConnectionState.NOT_CONNECTED) {
			this.accountRepository.save(this);
			view.presentRoute(DialogFactory.create(LocalizedStringKey.CLUB1909_LOGIN_DESCRIPTION));
		} else {
			this.navigator.handleAction("habs://mobileorder/wallet", view, this.getCancellableQueue(), LaunchSource.IN_APP);
		}
	}

	@Override
	public void onTicketsClicked()
	{
		this.analytics.track(AnalyticsEvents.ticketsSectionMyTicketsOpened());
		CardItem view = (CardItem)this.viewRef.get();
		// The tap is always tracked, but the dialog is dismissed only with a view and after an
		// account pair has arrived.
		if (view != null && this.connectionState != null) {
			view.dismissDialog();
		}
	}

	@Override
	public void navigateTo(Route route)
	{
		CardItem view = (CardItem)this.viewRef.get();
		if (view == null) {
			return;
		}
		// A login result pops to the route; a register result opens the register page, with its
		// URL chosen by whether the region is French. Any other or missing result does nothing.
		String result = route.getParam("club1909LoginDialogResult");
		if ("club1909LoginDialogResultLogin".equals(result)) {
			view.popToRoute(route);
		} else if ("club1909LoginDialogResultRegister".equals(result)) {
			boolean french = LocaleUtils.isFrenchRegion(this.stringResolver);
			view.openWebView(WebViewModel.buildParams(this.authService.getRegisterUrl(french), this.stringResolver.getString(LocalizedStringKey.CLUB1909_REGISTER), false));
		}
	}

	@Override
	public void onError(ErrorInfo error)
	{
		ResultHandler view = (ResultHandler)this.viewRef.get();
		if (view == null) {
			return;
		}
		view.showMessage(Outcome.ERROR, this.stringResolver.getString(LocalizedStringKey.GENERIC_ERROR_MESSAGE), this.stringResolver.getString(LocalizedStringKey.CLUB1909_FETCH_AUTHENTICATED_URL_ERROR));
	}

	@Override
	public boolean isBackHandled()
	{
		return false;
	}

	@Override
	public Tag getTabEvent()
	{
		return ImageResource.TAB_ICON_TICKET;
	}

	@Override
	public String getTabTitle()
	{
		return this.stringResolver.getString(LocalizedStringKey.TAB_TICKET_TITLE);
	}

	@Override
	public void onActionClicked(String title, PromotionalContent promo, String location)
	{
		CardItem view = (CardItem)this.viewRef.get();
		Prompt button = promo.getActionButton();
		ContentType2 type = promo.getContentType();
		if (view == null || button == null || type == null) {
			return;
		}
		switch (type) {
			case DETAILS: {
				view.onPin(CardDetailsPresenter.createPromoRoute(title, promo.getPromotionalNightCategory().getTrackingId(), location));
				break;
			}
			case LINK: {
				String action = button.getAction();
				if (StringUtils.isNotEmpty(action)) {
					this.navigator.handleAction(action, view, this.getCancellableQueue(), LaunchSource.IN_APP);
				}
			}
		}
		this.analytics.track(AnalyticsEvents.ticketBuyTapped(title, promo.getPromotionalNightCategory(), "Upcoming event"));
	}

	@Override
	public void attachView(ResultHandler view)
	{
		// The view must be a CardItem, or the cast throws ClassCastException.
		this.setView((CardItem)view);
	}

	public void setView(CardItem view)
	{
		// Replaces the reference, so callbacks stop reaching any previously attached view.
		this.viewRef = new WeakRef(view);
	}

	static void forwardTicketsCount(TicketsTabPresenter ticketsTabPresenter, BaseAuthenticationState oldState, BaseAuthenticationState newState, ResultState ticketsState)
	{
		ticketsTabPresenter.trackTicketsCount(oldState, newState, ticketsState);
	}

	static void forwardOpenTicket(TicketsTabPresenter ticketsTabPresenter, PromotionBanner promotionBanner)
	{
		ticketsTabPresenter.openTicketDetails(promotionBanner);
	}

	static void forwardWebLink(TicketsTabPresenter ticketsTabPresenter, String link)
	{
		ticketsTabPresenter.openWebLink(link);
	}

	static void forwardFaqSubscription(TicketsTabPresenter ticketsTabPresenter, BaseAuthenticationState oldState, BaseAuthenticationState newState)
	{
		ticketsTabPresenter.subscribeFaqLookup(oldState, newState);
	}

	static void forwardTicketData(TicketsTabPresenter ticketsTabPresenter, ResultState ticketsState, ResultState optionsState)
	{
		ticketsTabPresenter.updateTicketList(ticketsState, optionsState);
	}

	static void forwardAccounts(TicketsTabPresenter ticketsTabPresenter, BaseAuthenticationState oldState, BaseAuthenticationState newState)
	{
		ticketsTabPresenter.updateAccounts(oldState, newState);
	}

	static boolean getIsActive(TicketsTabPresenter ticketsTabPresenter)
	{
		return ticketsTabPresenter.isActive;
	}

	static Set getTrackedTicketIds(TicketsTabPresenter ticketsTabPresenter)
	{
		return ticketsTabPresenter.trackedTicketIds;
	}

	/**
	 * Login status derived from an account state's isLoggedIn().
	 */
	private static enum ConnectionState {

		NOT_CONNECTED,
		CONNECTED;

		private ConnectionState()
		{
		}
	}

}
