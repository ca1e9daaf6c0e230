/*
 * Drives the connections page for two ticket providers, Club 1909 and Ticketmaster. onLoad builds
 * the model in one transaction (toolbar, header, one service row per provider, a hidden
 * link-status item and an ad banner). It then subscribes to each provider's authentication state,
 * to both states combined, and to the raw data source; onStart adds a subscription to the wrapped
 * source. Each state update rebinds that provider's row, and the combined pair shows or hides the
 * header and status and compares the two e-mails. Taps and results reach the page through the
 * ScreenCallbacks held in presenterRef.
 */
package app.connections;

import app.remote.AuthErrorListener;
import app.remote.RemoteService;

import action.Action;
import action.CallbackAction;

import app.tracking3.AnalyticsTracker;

import app.sso.BaseAuthenticationState;

import app.auth3.AuthenticationStatus;

import app.indicator.ButtonViewModelImpl;

import color.Color2;

import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.button.Button2;
import te.ComponentFactory;
import app.button.ImageSource;
import app.button.Outcome;
import app.button.ResultHandler;

import app.config2.AppConfig;

import app.graph.ButtonBlock;
import app.graph.GraphSettings;

import app.api.HasContestAuthenticatedWebsiteUrl;

import app.repository.DataSource;
import app.repository.ResourceFactory;

import app.model.detail.SimpleDialog;

import app.events2.PairCombineObservable;
import app.events2.ResultState;
import com.dralanor.scratch.core.event.AbstractObserver;
import app.events2.ValidatedPairEventHandler;

import app.auth2.GraphqlService;

import id.ImageResource;

import localization.LocalizedStringSource;

import analytics.AnalyticsEventTrigger;

import app.operation.DefaultResultApi;
import app.operation.ErrorInfo;

import app.deeplink2.HtmlUtils;
import app.deeplink2.LocaleUtils;
import app.deeplink2.NotificationViewModel;

import profile.ProfileResponse;

import ref.WeakRef;

import app.constants.LocalizedStringKey;
import app.constants.ThemeColors;

import app.route.Route;

import items.BindableItem;

import app.model.state.TextModel;

import ticketing2.TicketProvider;

import app.ui.cell.NavigationBarItem;

import app.analytics2.AnalyticsEvents;

import util.ListUtils;
import util.StringUtils;

import app.viewmodel2.Tag;

import app.webview.WebViewModel;

import java.util.Arrays;

public class ConnectionsPresenter extends ConnectionsModel implements BindableItem, AuthErrorListener {
    private final RemoteService backend;
    private final LocalizedStringSource strings;
    private final AppConfig accountApi;
    private final AnalyticsTracker analytics;
    private final GraphqlService featureFlags;
    private final NotificationViewModel scheduler;
    private final ComponentFactory adConfig;
    /**
     * Both sources are created once from the ResourceFactory in the constructor; rawSource feeds
     * the row sub-texts and wrappedSource the terms-of-use check.
     */
    private final DataSource rawSource;
    private final DataSource wrappedSource;
    /**
     * Starts as an empty WeakRef, so every handler that reads it returns early until setPresenter
     * or attach supplies the page; each setPresenter replaces it.
     */
    private WeakRef presenterRef;
    /**
     * Separate from the model queue returned by getEvents: it holds only the wrapped-source
     * subscription, is replaced in onStart, and is cancelled by onDetach and cancel.
     */
    private SubscriptionGroup events = new SubscriptionGroup();

    ConnectionsPresenter(
            RemoteService backend,
            LocalizedStringSource strings,
            AppConfig accountApi,
            ResourceFactory resourceFactory,
            AnalyticsTracker analytics,
            GraphqlService featureFlags,
            NotificationViewModel scheduler,
            ComponentFactory adConfig
    ) {
        this.backend = backend;
        this.strings = strings;
        this.accountApi = accountApi;
        this.analytics = analytics;
        this.featureFlags = featureFlags;
        this.scheduler = scheduler;
        this.adConfig = adConfig;
        this.rawSource = resourceFactory.createRawSource();
        this.wrappedSource = resourceFactory.createWrappedSource();
        this.presenterRef = new WeakRef();
    }

    private MessageScreen createHeader() {
        // Title and description come from localized strings; updateAccountStates hides this header
        // as soon as either account is logged in.
        return MessageScreenImpl.newBuilder()
                .withTitle(ComponentFactory.createTextStyle(this.strings.getString(LocalizedStringKey.CONNECTIONS_HEADER_TITLE)))
                .withDescription(ComponentFactory.createTextStyle(this.strings.getString(LocalizedStringKey.CONNECTIONS_HEADER_DESCRIPTION)))
                .build();
    }

    private void observeAccountStates() {
        // Combines the two providers' state streams so updateAccountStates receives both states
        // together; the first element is Club 1909 and the second Ticketmaster, the order
        // applyAccountPair relies on.
        new PairCombineObservable(
                this.backend.fetch(TicketProvider.CLUB_1909_AX2),
                this.backend.fetch(TicketProvider.TICKETMASTER_ARCHTICS))
                .subscribe(getEvents(), this,
                        (pair, presenter) -> applyAccountPair((PairCombineObservable.PairValue) pair, (ConnectionsPresenter) presenter));
    }

    private ContentScreen createNotLinkedStatus() {
        // Starts hidden, with the not-linked logo and label on a transparent background;
        // updateAccountStates reveals it only when both accounts are logged in, and its info
        // button opens the link explanation through showAccountInfo.
        return StatusItem.builder()
                .statusLabel(ComponentFactory.createTextStyle(this.strings.getString(LocalizedStringKey.CONNECTIONS_STATUS_NOT_LINKED)))
                .statusLogo(ComponentFactory.createResourceImageFromIcon(ImageResource.ICN_STATUS_ACCOUNT_NOT_LINKED))
                .backgroundColor(ThemeColors.transparent)
                .infoButton(ComponentFactory.createIconButtonStyle(ImageResource.ICN_ACCOUNT_STATUS_LINK_INFO, this.createAccountInfoAction()))
                .isHidden(Boolean.TRUE)
                .build();
    }

    private NavigationBarItem createConnectionsToolbar() {
        // The title is uppercased here; the toolbar's back action leaves the page through
        // finishWithRoute.
        String title = this.strings.getString(LocalizedStringKey.MORE_TAB_CONNECTIONS_SECTION_TITLE).toUpperCase();
        return ComponentFactory.createToolbarHeader(
                title,
                new CallbackAction(this) {
                    @Override
                    protected void invoke(Object target) {
                        handle((ConnectionsPresenter) target);
                    }

                    protected void handle(ConnectionsPresenter presenter) {
                        // Cast to ScreenCallbacks. Null means the page has gone and the tap is
                        // ignored.
                        ResultHandler handler = (ScreenCallbacks) presenter.presenterRef.get();
                        if (handler == null)
                            return;
                        handler.finishWithRoute(AnalyticsEventTrigger.create());
                    }
                });
    }

    private void observeRawSource() {
        // Data carrying null GraphSettings is ignored; otherwise configured messages may replace
        // the row sub-texts.
        this.rawSource
                .data()
                .subscribe(new ValidatedPairEventHandler(this.getEvents(), this) {
                    @Override
                    protected void handleValidated(Object value, Object target) {
                        handleData((ResultState) value, (ConnectionsPresenter) target);
                    }

                    protected void handleData(ResultState state, ConnectionsPresenter presenter) {
                        GraphSettings config = (GraphSettings) state.getData();
                        if (config != null) {
                            presenter.applyConfigMessages(config);
                        }
                    }
                });
    }

    private Action createAccountInfoAction() {
        return new CallbackAction(this) {
            @Override
            protected void invoke(Object target) {
                handle((ConnectionsPresenter) target);
            }

            protected void handle(ConnectionsPresenter presenter) {
                presenter.showAccountInfo();
            }
        };
    }

    private static void applyAccountPair(PairCombineObservable.PairValue pair, ConnectionsPresenter listener) {
        // Casts in the pair's order: first is Club 1909, second Ticketmaster, as built in
        // observeAccountStates.
        listener.updateAccountStates((BaseAuthenticationState) pair.first(), (BaseAuthenticationState) pair.second());
    }

    private void showAccountResult(ScreenCallbacks pageBinding, DefaultResultApi resultApi) {
        // A missing response or an empty contest URL shows the generic Club 1909 profile error;
        // otherwise the URL opens in a web view titled with the uppercased delete-account string.
        HasContestAuthenticatedWebsiteUrl response = (HasContestAuthenticatedWebsiteUrl) resultApi.getValue();
        if (response != null && StringUtils.isNotEmpty(response.getContestAuthenticatedWebsiteUrl())) {
            pageBinding.openWebView(WebViewModel.buildParams(response.getContestAuthenticatedWebsiteUrl(),
                    this.strings.getString(LocalizedStringKey.DELETE_ACCOUNT_PAGE_TITLE).toUpperCase(), false));
        } else {
            pageBinding.showMessage(Outcome.ERROR, this.strings.getString(LocalizedStringKey.GENERIC_ERROR_MESSAGE),
                    this.strings.getString(LocalizedStringKey.CLUB1909_PROFILE_ERROR));
        }
    }

    private void observeAndBind(final TicketProvider provider, final ServiceScreen serviceRow) {
        // Each new authentication state for this provider rebinds the given row through
        // bindServiceRow; the subscription sits on the model queue, not on events.
        this.backend.fetch(provider)
                .subscribe(
                        this.getEvents(),
                        this,
                        (state, presenter) -> bindServiceRow(provider, serviceRow, (BaseAuthenticationState) state, (ConnectionsPresenter) presenter));
    }

    private void handleTicketAction(TicketProvider provider, boolean isConnected, Button2 button) {
        // A tap after the page is gone does nothing.
        ScreenCallbacks pageBinding = (ScreenCallbacks) this.presenterRef.get();
        if (pageBinding == null)
            return;
        // Hands this presenter, an AuthErrorListener, to the backend before either branch runs.
        this.backend.save(this);
        // isConnected is the logged-in flag captured when the button was bound, so a tap on a
        // logged-in row calls register for that provider, while a logged-out row hands off to the
        // page.
        if (isConnected) {
            this.backend.register(provider);
        } else {
            // Club 1909 sign-in goes through the page's onError callback; Ticketmaster first flags
            // the button and then calls onResult with the provider. Any other provider throws,
            // since only these two rows are built.
            switch (provider) {
                case CLUB_1909_AX2:
                    pageBinding.onError(AnalyticsEventTrigger.create());
                    break;
                case TICKETMASTER_ARCHTICS:
                    ComponentFactory.setDelegateFlag(button, true);
                    pageBinding.onResult(provider);
                    break;
                default:
                    throw new RuntimeException("Invalid backend name");
            }
        }
    }

    private void observeWrappedSource() {
        // Results are delivered on the scheduler and tied to the events group, so this must run
        // after onStart has replaced that group; onDetach ends it.
        this.wrappedSource
                .data()
                .observeOn(this.scheduler)
                .subscribe(new ValidatedPairEventHandler(this.events, this) {
                    @Override
                    protected void handleValidated(Object value, Object target) {
                        handleResult((ResultState) value, (ConnectionsPresenter) target);
                    }

                    protected void handleResult(ResultState state, ConnectionsPresenter presenter) {
                        presenter.updateProfileState(state);
                    }
                });
    }

    private void setConnectionState(ConnectionStateImpl state, boolean isConnected) {
        // The indicator is shown only when connected, with matching text; for example, isConnected
        // false gives hidden true, connected false and the disconnected string.
        state.setHidden(!isConnected);
        state.setConnected(isConnected);
        final LocalizedStringSource localizedStringSource = this.strings;
        final LocalizedStringKey localizedStringKey = isConnected
                ? LocalizedStringKey.CONNECTIONS_STATE_CONNECTED
                : LocalizedStringKey.CONNECTIONS_STATE_DISCONNECTED;
        state.setText(localizedStringSource.getString(localizedStringKey));
    }

    private void applyConfigMessages(GraphSettings config) {
        // A null message list becomes empty. Matching ids with non-empty text overwrite sub-texts
        // by position: index 0 is the Club 1909 row and index 1 the Ticketmaster row, following
        // the list order in onLoad, so that order must not change. Unknown ids and empty texts
        // keep the defaults.
        for (ButtonBlock block : (Iterable<ButtonBlock>) ListUtils.orEmpty(config.getMessages())) {
            if ("1909_account_description".equals(block.getId()) && StringUtils.isNotEmpty(block.getText())) {
                ComponentFactory.setTextValue(((ServiceScreen) this.getConnections().get(0)).getSubText(), block.getText());
            }
            if ("ticketmaster_account_description".equals(block.getId()) && StringUtils.isNotEmpty(block.getText())) {
                ComponentFactory.setTextValue(((ServiceScreen) this.getConnections().get(1)).getSubText(), block.getText());
            }
        }
    }

    private void refreshAccountAction(TicketProvider provider, boolean isOnline) {
        ScreenCallbacks pageBinding = (ScreenCallbacks) this.presenterRef.get();
        if (pageBinding == null)
            return;
        // isOnline is the row's logged-in flag. For Club 1909 when logged in, this fetches the
        // contest entry by the configured path for the user's region and, on success on the
        // scheduler, hands it to showAccountResult; when logged out, it opens the register URL
        // directly. Other providers do nothing, matching the hidden button from
        // bindRegisterButton.
        if (isOnline && provider == TicketProvider.CLUB_1909_AX2) {
            ((com.dralanor.scratch.core.event.UserDataSource) this.featureFlags
                    .fetchByName(this.accountApi.getContestPath(LocaleUtils.isFrenchRegion(this.strings)))
                    .convert(com.dralanor.scratch.core.event.UserDataSource.fromFirst()))
                    .observeOn(this.scheduler)
                    .onSuccess(result -> this.showAccountResult(pageBinding, (DefaultResultApi) result));
        } else if (!isOnline && provider == TicketProvider.CLUB_1909_AX2) {
            pageBinding.openWebView(WebViewModel.buildParams(
                    this.accountApi.getRegisterUrl(LocaleUtils.isFrenchRegion(this.strings)),
                    this.strings.getString(LocalizedStringKey.CLUB1909_REGISTER).toUpperCase(),
                    false));
        }
    }

    private void bindActionButton(final Button2 button, final BaseAuthenticationState state, final TicketProvider provider) {
        // A single space stays as the label when the state is neither logged in nor logged out.
        String title = " ";
        if (state.isLoggedIn()) {
            title = this.strings.getString(LocalizedStringKey.CONNECTIONS_DISCONNECT_BUTTON).toUpperCase();
        } else if (state.isNotLoggedIn()) {
            title = this.strings.getString(LocalizedStringKey.CONNECTIONS_CONNECT_BUTTON).toUpperCase();
        }
        ComponentFactory.setLabelOnly(button, title);
        // A pending state sets the delegate flag, the same flag handleTicketAction sets for
        // Ticketmaster.
        ComponentFactory.setDelegateFlag(button, state.isPending());
        // The handler captures this state and button, so each rebind installs a new one and a tap
        // acts on the most recently bound state.
        ComponentFactory
                .setHandler(
                        button,
                        new CallbackAction(this) {
                            @Override
                            protected void invoke(Object target) {
                                handle((ConnectionsPresenter) target);
                            }

                            protected void handle(ConnectionsPresenter presenter) {
                                presenter.handleTicketAction(provider, state.isLoggedIn(), button);
                            }
                        });
    }

    private void bindRegisterButton(ButtonViewModelImpl button, final boolean isOnline, final TicketProvider provider) {
        final LocalizedStringSource localizedStringSource = this.strings;
        // Logged-in rows offer delete account and logged-out rows offer register; the tap passes
        // the same flag on to refreshAccountAction.
        final String title = isOnline
                ? localizedStringSource.getString(LocalizedStringKey.CONNECTIONS_DELETE_ACCOUNT_BUTTON)
                : localizedStringSource.getString(LocalizedStringKey.CLUB1909_REGISTER);
        // only the Club 1909 row offers register / delete account
        button.setHidden(provider != TicketProvider.CLUB_1909_AX2);
        button.setTitle(title.toUpperCase());
        button.setTap(
                new CallbackAction(this) {
                    @Override
                    protected void invoke(Object target) {
                        handle((ConnectionsPresenter) target);
                    }

                    protected void handle(ConnectionsPresenter presenter) {
                        presenter.refreshAccountAction(provider, isOnline);
                    }
                });
    }

    private void updateAccountStates(BaseAuthenticationState clubState, BaseAuthenticationState ticketmasterState) {
        // The header hides once either account is logged in; the status stays hidden unless both
        // are. Example: Club logged in and Ticketmaster not gives visible true and usable true, so
        // the header and status are both hidden and the method returns.
        boolean visible = clubState.isLoggedIn() || ticketmasterState.isLoggedIn();
        boolean usable = !clubState.isLoggedIn() || !ticketmasterState.isLoggedIn();
        MessageScreenImpl block = (MessageScreenImpl) this.getHeader();
        StatusItem status = (StatusItem) this.getStatusLink();
        block.setHidden(visible);
        status.setIsHidden(usable);
        // the link status is only computed when both accounts are connected with known e-mails
        if (usable || StringUtils.isEmpty(clubState.getEmail()) || StringUtils.isEmpty(ticketmasterState.getEmail()))
            return;
        // The e-mails are compared with HtmlUtils.matchesWildcard, club e-mail first; the one
        // result sets the flag, background, logo and label together.
        boolean isLinked = HtmlUtils.matchesWildcard(clubState.getEmail(), ticketmasterState.getEmail());
        status.setAreAccountLinked(isLinked);
        Color2 backgroundColor = isLinked
                ? ThemeColors.white
                : ThemeColors.transparent;
        status.setBackgroundColor(backgroundColor);
        ImageSource logo = status.getLogo();
        ImageResource iconResource = isLinked
                ? ImageResource.ICN_STATUS_ACCOUNT_LINKED
                : ImageResource.ICN_STATUS_ACCOUNT_NOT_LINKED;
        ComponentFactory.setImageIcon(logo, iconResource);
        final LocalizedStringSource localizedStringSource = this.strings;
        final LocalizedStringKey localizedStringKey = isLinked
                ? LocalizedStringKey.CONNECTIONS_STATUS_LINKED
                : LocalizedStringKey.CONNECTIONS_STATUS_NOT_LINKED;
        TextModel serviceTitle = status.getServiceTitle();
        ComponentFactory.setTextValue(serviceTitle, localizedStringSource.getString(localizedStringKey));
    }

    private void updateProfileState(ResultState state) {
        // Calls onProgress only for a logged-in profile that has not accepted the terms of use;
        // null data or a missing page does nothing.
        ProfileResponse response = (ProfileResponse) state.getData();
        ScreenCallbacks pageBinding = (ScreenCallbacks) this.presenterRef.get();
        if (pageBinding != null && response != null && response.isLoggedIn() && !response.isTermsOfUseAccepted()) {
            pageBinding.onProgress(AnalyticsEventTrigger.create());
        }
    }

    private void showAccountInfo() {
        // getActive reads the status item's areAccountLinked flag, set by updateAccountStates and
        // defaulted to false by the status builder; it selects the link or unlink title and
        // content.
        ScreenCallbacks pageBinding = (ScreenCallbacks) this.presenterRef.get();
        if (pageBinding == null)
            return;
        pageBinding.onDismiss(SimpleDialog.createParams(
                this.getStatusLink().getActive().booleanValue()
                        ? LocalizedStringKey.CONNECTIONS_STATUS_ACCOUNT_LINK_INFO_TITLE
                        : LocalizedStringKey.CONNECTIONS_STATUS_ACCOUNT_UNLINK_INFO_TITLE,
                this.getStatusLink().getActive().booleanValue()
                        ? LocalizedStringKey.CONNECTIONS_STATUS_ACCOUNT_LINK_INFO_CONTENT
                        : LocalizedStringKey.CONNECTIONS_STATUS_ACCOUNT_UNLINK_INFO_CONTENT));
    }

    private ServiceScreen createServiceRow(TicketProvider provider, LocalizedStringKey titleKey, Tag icon, LocalizedStringKey subtextKey) {
        // The row starts with a placeholder button label, empty name and e-mail, and a hidden,
        // disconnected indicator; real values arrive through bindRow.
        ServiceScreenImpl serviceRow = ServiceScreenImpl.newBuilder()
                .withServiceTitle(ComponentFactory.createTextStyle(this.strings.getString(titleKey).toUpperCase()))
                .withPrimaryButton(ComponentFactory.createNamedRowFlags(" ", true, false))
                .withSecondaryButton(ComponentFactory.createFilledButtonStyle())
                .withName(ComponentFactory.createDefaultTextStyleFlat())
                .withLogo(ComponentFactory.createResourceImageFromIcon(icon))
                .withEmail(ComponentFactory.createDefaultTextStyleFlat())
                .withSubText(ComponentFactory.createTextStyle(this.strings.getString(subtextKey)))
                .withConnectedState(this.createConnectionState())
                .build();

        // Subscribing here, before onLoad commits the model, works because bindRow touches only
        // this row, never model fields.
        this.observeAndBind(provider, serviceRow);
        return serviceRow;
    }

    private ConnectionState createConnectionState() {
        return ConnectionStateImpl.newBuilder()
                .withConnected(Boolean.FALSE)
                .withLoading(Boolean.FALSE)
                .withHidden(Boolean.TRUE)
                .build();
    }

    private void bindRow(BaseAuthenticationState state, final TicketProvider provider, final ServiceScreen serviceRow) {
        // Null names and e-mails become empty strings, and the flag passed with them is set when
        // the user is not logged in.
        boolean loggedIn = state.isLoggedIn();
        ComponentFactory.setTextAndFlag(serviceRow.getName(), StringUtils.orEmpty(state.getFullName()), !loggedIn);
        ComponentFactory.setTextAndFlag(serviceRow.getEmail(), StringUtils.orEmpty(state.getEmail()), !loggedIn);
        this.setConnectionState((ConnectionStateImpl) serviceRow.getConnectedState(), loggedIn);
        this.bindActionButton((Button2) serviceRow.getPrimaryButton(), state, provider);
        // The logged-in flag also serves as isOnline for the secondary button.
        this.bindRegisterButton((ButtonViewModelImpl) serviceRow.getSecondaryButton(), loggedIn, provider);
    }

    private static void bindServiceRow(TicketProvider provider, ServiceScreen row, BaseAuthenticationState state, ConnectionsPresenter listener) {
        listener.bindRow(state, provider, row);
    }

    @Override
    public void onDetach() {
        // Ends only the wrapped-source subscription; the model queue from getEvents keeps the
        // others until cancel.
        this.events.cancel();
    }

    @Override
    public void onResume(Route route) {
    }

    public void onLoad(Route route) {
        // Every model field is staged on one builder and committed together by apply.
        this.builder()
                .toolbar(this.createConnectionsToolbar())
                .header(this.createHeader())
                .connections(Arrays.asList(new ServiceScreen[]{
                        this.createServiceRow(TicketProvider.CLUB_1909_AX2, LocalizedStringKey.CONNECTIONS_CLUB_1909_SERVICE_TITLE, ImageResource.MY_ACCOUNTS_CLUB_1909_LOGO, LocalizedStringKey.CONNECTIONS_CLUB_1909_SUBTEXT),
                        this.createServiceRow(TicketProvider.TICKETMASTER_ARCHTICS, LocalizedStringKey.CONNECTIONS_TICKETMASTER_SERVICE_TITLE, ImageResource.MY_ACCOUNTS_TICKETMASTER_LOGO, LocalizedStringKey.CONNECTIONS_TICKETMASTER_SUBTEXT)}))
                .statusLink(this.createNotLinkedStatus())
                .ad(ComponentFactory.createBanner(LocalizedStringKey.AD_UNIT_ID_MY_ACCOUNT, this.strings, this.adConfig))
                .apply();
        this.backend.observeState()
                .subscribe(new AbstractObserver(this.getEvents()) {
                    @Override
                    protected void onValue(Object value) {
                        handleStatus((AuthenticationStatus) value);
                    }

                    protected void handleStatus(AuthenticationStatus status) {
                        AuthenticationStatus undefined = AuthenticationStatus.UNDEFINED;
                    }
                });
        // These run after apply because their handlers read the connection rows, header and status
        // link from the model.
        this.observeRawSource();
        this.observeAccountStates();
    }

    @Override
    public void onCreate(Object value) {
        // Expects a Route; any other value fails the cast.
        this.onLoad((Route) value);
    }

    public void setPresenter(ScreenCallbacks pageBinding) {
        // Replaces the reference rather than updating it; handlers treat a null result from it as
        // a page that has gone.
        this.presenterRef = new WeakRef(pageBinding);
    }

    @Override
    public void cancel() {
        // Cancels the store queue through super, then the events group, so both subscription
        // groups end.
        super.cancel();
        this.events.cancel();
    }

    @Override
    public boolean isBackable() {
        return false;
    }

    @Override
    public void onStart() {
        // Runs on every start; the new events group must exist before observeWrappedSource
        // subscribes to it.
        this.analytics.track(AnalyticsEvents.screenViewed("My Accounts"));
        this.events = new SubscriptionGroup();
        this.observeWrappedSource();
    }

    @Override
    public void onError(ErrorInfo info) {
        ResultHandler handler = (ScreenCallbacks) this.presenterRef.get();
        if (handler == null)
            return;
        // Code 400 maps to the authentication error text; every other code shows the
        // authenticated-URL fetch error.
        if (info.getCode() == 400) {
            handler.showMessage(Outcome.ERROR, this.strings.getString(LocalizedStringKey.GENERIC_ERROR_MESSAGE),
                    this.strings.getString(LocalizedStringKey.CLUB1909_AUTHENTICATION_ERROR_MESSAGE_DESCRIPTION));
        } else {
            handler.showMessage(Outcome.ERROR, this.strings.getString(LocalizedStringKey.GENERIC_ERROR_MESSAGE),
                    this.strings.getString(LocalizedStringKey.CLUB1909_FETCH_AUTHENTICATED_URL_ERROR));
        }
    }

    /**
     * The handler must be a ScreenCallbacks; anything else fails the cast.
     */
    @Override
    public void attach(ResultHandler handler) {
        this.setPresenter((ScreenCallbacks) handler);
    }
}
