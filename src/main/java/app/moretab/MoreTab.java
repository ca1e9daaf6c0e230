/*
 * Builds and drives the More tab's view model. The constructor fills the builder with localized
 * text, version and country labels, an ad banner, legal links and a header card, then subscribes
 * to the card data source. Every button holds a CallbackAction whose invoke casts its target back
 * to MoreTab and calls a static bridge, which calls the private handler. Card data results switch
 * the header between the login section, a loading state, the member card and an error row.
 * Handlers that open pages or show messages go through the attached view and do nothing until
 * setView or attachView has run. needsRefresh ties an opened portal page to a card refresh on the
 * next onStart.
 */
package app.moretab;

import ads.AdSize;
import action.Action;
import action.CallbackAction;
import analytics.AnalyticsEventTrigger;
import app.analytics2.AnalyticsEvents;
import app.api.LoyaltyWebsiteAuthenticatedUrlResponse;
import app.auth2.GraphqlService;
import app.button.ErrorItem;
import app.button.MessageSink;
import app.button.Outcome;
import app.button.ResultHandler;
import app.club.ClubViewModel;
import app.club.ClubViewState;
import te.ComponentFactory;
import app.config2.AppConfig;
import app.constants.LocalizedStringKey;
import app.deeplink2.LocaleUtils;
import app.deeplink2.NotificationViewModel;
import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;
import app.graph.User;
import app.home2.AccountViewImpl;
import app.home2.HomeView;
import app.home2.HomeViewImpl;
import app.home2.LoginView;
import app.home2.LoginViewImpl;
import app.home2.MemberCard;
import app.home2.MemberCardImpl;
import id.ImageResource;
import app.listener2.ResultListener;
import localization.LocalizedStringSource;
import app.operation.DefaultResultApi;
import app.operation.ErrorInfo;
import app.remote.AuthErrorListener;
import app.remote.RemoteService;
import app.repository.DataSource;
import app.repository.ResourceFactory;
import app.route.Route;
import app.sso.BaseAuthenticationState;
import app.sso.LoggedState;
import ticketing2.TicketProvider;
import app.tracking3.AnalyticsTracker;
import app.viewmodel2.Tag;
import app.webview.WebViewModel;
import consent.ConsentSettings;
import profile.ProfileResponse;

/**
 * Passes itself to the balance view model as its navigation listener in buildBalanceCard, and to
 * the remote service in connectAccount; several interface callbacks below have empty bodies.
 */
public class MoreTab extends MoreTabImpl implements ResultListener, AuthErrorListener {
   private final LocalizedStringSource strings;
   private final AnalyticsTracker analytics;
   private final AppConfig repository;
   /**
    * Supplies the authenticated portal URL through fetchDefault in loadAuthUrl.
    */
   private final GraphqlService sessionState;
   /**
    * Provides the login state stream observed after the login page opens, and receives this object
    * in connectAccount.
    */
   private final RemoteService navigator;
   private final ComponentFactory factory;
   /**
    * Used only as the observeOn target, so the URL result is handled where the scheduler delivers
    * it.
    */
   private final NotificationViewModel scheduler;
   /**
    * Created once here; refreshed on retry and on the onStart that follows an opened portal page,
    * with results flowing into applyCardData.
    */
   private final DataSource cardSource;
   /**
    * Stays null until setView runs; every handler that needs the screen checks it and silently
    * does nothing while it is null.
    */
   private MoreTabListener view = null;
   /**
    * Set when the portal web view opens and cleared in onStart, so the card reloads once after the
    * user returns.
    */
   private boolean needsRefresh = false;

   MoreTab(LocalizedStringSource strings, AnalyticsTracker analytics, AppConfig repository, ComponentFactory factory, ConsentSettings consent, ResourceFactory resourceFactory, GraphqlService gate, RemoteService navigator, NotificationViewModel scheduler) {
      this.strings = strings;
      this.analytics = analytics;
      this.repository = repository;
      this.sessionState = gate;
      this.navigator = navigator;
      this.factory = factory;
      this.scheduler = scheduler;
      this.cardSource = resourceFactory.createWrappedSource();
      // The version label prefixes "v" and the build label wraps the country code in parentheses:
      // version 3.2 and country CA give "v3.2" and "(CA)". The developer logo variant depends on
      // whether the strings are for a French region.
      this.builder().setSections(factory.create(SectionList.class)).setPromoText(ComponentFactory.createTextStyleTrue(strings.getString(LocalizedStringKey.POWERED_BY))).setPromoLogo(ComponentFactory.createResourceImageDefault()).setVersionNumber(ComponentFactory.createTextStyle("v" + consent.getVersion())).setBuildNumber(ComponentFactory.createTextStyle("(" + consent.getCountryCode() + ")")).setDeveloperLogo(ComponentFactory.createResourceImageFromIcon(LocaleUtils.isFrenchRegion(strings) ? ImageResource.DRALANOR_LOGO_FR : ImageResource.DRALANOR_LOGO_EN)).setHeader(this.buildClubCard()).setAd(ComponentFactory.buildAdBanner(LocalizedStringKey.AD_UNIT_ID_MORE_TABLET, strings, factory, AdSize.LARGE_BANNER_TABLET, true)).setTermsAndConditions(ComponentFactory.createNamedButtonAction(strings.getString(LocalizedStringKey.TERMS_CONDITIONS), this.termsAndConditionsAction())).setPrivacyPolicy(ComponentFactory.createNamedButtonAction(strings.getString(LocalizedStringKey.PRIVACY_POLICY), this.privacyPolicyAction())).build();
      // Must run after build(), because applyCardData reads getHeader() and would fail if a result
      // arrived before the header existed.
      this.observeCardData();
   }


   /**
    * Shows the generic error title with the authenticated-URL fetch message; it does nothing
    * without a view.
    */
   private void showError() {
      ResultHandler handler = this.view;
      if (handler != null) {
         handler.showMessage(Outcome.ERROR, this.strings.getString(LocalizedStringKey.GENERIC_ERROR_MESSAGE), this.strings.getString(LocalizedStringKey.CLUB1909_FETCH_AUTHENTICATED_URL_ERROR));
      }

   }


   /**
    * The login section starts hidden; applyCardData reveals it only when profile data reports the
    * user as logged out. Title and button labels are uppercased, and each button reaches its
    * handler through a static bridge.
    */
   private LoginView buildLoginCard() {
      return LoginViewImpl.builder().setHidden(Boolean.TRUE).setLogo(ComponentFactory.createResourceImageFromIcon(ImageResource.CLUB_1909_LOGO)).setTitle(ComponentFactory.createTextStyle(this.strings.getString(LocalizedStringKey.CLUB1909_LOGIN_TITLE).toUpperCase())).setDescription(ComponentFactory.createTextStyle(this.strings.getString(LocalizedStringKey.CLUB1909_LOGIN_DESCRIPTION))).setAboutButton(ComponentFactory.createNamedButtonAction(this.strings.getString(LocalizedStringKey.CLUB1909_ABOUT), new CallbackAction(this) {
         @Override
         protected void invoke(Object target) {
            this.onTap((MoreTab)target);
         }

         protected void onTap(MoreTab self) {
            MoreTab.onAboutTapped(self);
         }
      })).setAboutButtonIndicator(ComponentFactory.createResourceImageFromIcon(ImageResource.ICN_RIGHT_ARROW)).setLoginButton(ComponentFactory.createNamedRow(this.strings.getString(LocalizedStringKey.CONNECTIONS_CONNECT_BUTTON).toUpperCase(), new CallbackAction(this) {
         @Override
         protected void invoke(Object target) {
            this.onTap((MoreTab)target);
         }

         protected void onTap(MoreTab self) {
            MoreTab.onConnectTapped(self);
         }
      })).setRegisterButton(ComponentFactory.createNamedButtonAction(this.strings.getString(LocalizedStringKey.CLUB1909_REGISTER).toUpperCase(), new CallbackAction(this) {
         @Override
         protected void invoke(Object target) {
            this.onTap((MoreTab)target);
         }

         protected void onTap(MoreTab self) {
            MoreTab.onRegisterTapped(self);
         }
      })).build();
   }

   /**
    * The name and member number both start as the placeholder text and the QR code as an empty
    * string; applyCardData overwrites them once a user with a loyalty program arrives.
    */
   private MemberCard buildBalanceCard() {
      String balancePlaceholder = this.strings.getString(LocalizedStringKey.CLUB1909_BALANCE_PLACEHOLDER);
      ClubViewState clubState = this.factory.create(ClubViewState.class);
      ((ClubViewModel)clubState).setNavigationListener(this);
      return MemberCardImpl.builder().setHidden(Boolean.TRUE).setMemberNumberLabel(ComponentFactory.createTextStyle(this.strings.getString(LocalizedStringKey.CLUB1909_MEMBER_NUMBER).toUpperCase())).setName(ComponentFactory.createTextStyle(balancePlaceholder)).setBalance(clubState).setMemberNumberValue(ComponentFactory.createTextStyle(balancePlaceholder)).setQrCode("").build();
   }

   /**
    * True only for LOGGED_IN or NOT_LOGGED_IN; every other login state is filtered out in
    * observeLoginState.
    */
   private static boolean isSettledState(BaseAuthenticationState state) {
      return state.getLoggedState() == LoggedState.LOGGED_IN || state.getLoggedState() == LoggedState.NOT_LOGGED_IN;
   }

   /**
    * The account container starts hidden with its loading flags created from false. The error
    * row's retry button reloads the card data, and the account button starts the authenticated URL
    * load.
    */
   private HomeView buildClubCard() {
      return HomeViewImpl.builder().setCardContainer(AccountViewImpl.builder().setHidden(Boolean.TRUE).setLoading(ComponentFactory.createNegatedState(false)).setClub1909MemberCard(this.buildBalanceCard()).setError(ComponentFactory.createImageTextRowWithSubtitle(this.strings.getString(LocalizedStringKey.CARD_FETCH_ERROR).toUpperCase(),
            ImageResource.ICN_COMMON_ALERT, true, this.strings.getString(LocalizedStringKey.GENERIC_RETRY).toUpperCase(), this.retryAction())).setShowAccountLoading(ComponentFactory.createNegatedState(false)).setShowAccountButtonIndicator(ComponentFactory.createResourceImageFromIcon(ImageResource.ICN_RIGHT_ARROW)).setShowAccountButton(ComponentFactory.createNamedButtonAction(this.strings.getString(LocalizedStringKey.CLUB1909_GOTO_ACCOUNT), new CallbackAction(this) {
         @Override
         protected void invoke(Object target) {
            this.onTap((MoreTab)target);
         }

         protected void onTap(MoreTab self) {
            MoreTab.startLoadAuth(self);
         }
      })).build()).setClub1909LoginSection(this.buildLoginCard()).build();
   }

   private Action privacyPolicyAction() {
      return new CallbackAction(this) {
         @Override
         protected void invoke(Object target) {
            this.onTap((MoreTab)target);
         }

         protected void onTap(MoreTab self) {
            MoreTab.onPrivacyPolicyTapped(self);
         }
      };
   }

   /**
    * Despite its name, this loads the localized terms URL; it is wired to the terms and conditions
    * button through termsAndConditionsAction.
    */
   private void showPromoLogo() {
      MoreTabListener sink = this.view;
      if (sink != null) {
         sink.loadUrl(this.repository.getTermsUrl(LocaleUtils.isFrenchRegion(this.strings)));
      }
   }

   private Action termsAndConditionsAction() {
      return new CallbackAction(this) {
         @Override
         protected void invoke(Object target) {
            this.onTap((MoreTab)target);
         }

         protected void onTap(MoreTab self) {
            MoreTab.showPromoLogoStatic(self);
         }
      };
   }

   private Action retryAction() {
      return new CallbackAction(this) {
         @Override
         protected void invoke(Object target) {
            this.onTap((MoreTab)target);
         }

         protected void onTap(MoreTab self) {
            MoreTab.refreshOnRetry(self);
         }
      };
   }

   /**
    * Results do not come back here; they arrive through the subscription set up in
    * observeCardData.
    */
   private void refreshPage() {
      this.cardSource.refresh(this.getEventBus());
   }

   /**
    * Tracks the portal opening, shows the loading state, then handles just one result from the
    * GraphQL service in applyAuthUrlResult.
    */
   private void loadAuthUrl() {
      this.analytics.track(AnalyticsEvents.club1909PortalOpened());
      // Paired with setLoadingState(false) at the end of applyAuthUrlResult, which runs on both
      // the success and error branches.
      this.setLoadingState(true);
      // first() limits each tap to a single handled result, even if the service emits more.
      this.sessionState.fetchDefault().first().observeOn(this.scheduler).subscribe(new ValidatedPairEventHandler(this.getEventBus(), this) {
         @Override
         protected void handleValidated(Object value, Object target) {
            this.onAuthUrl((DefaultResultApi)value, (MoreTab)target);
         }

         protected void onAuthUrl(DefaultResultApi result, MoreTab self) {
            MoreTab.onAuthUrlResult(self, result);
         }
      });
   }

   /**
    * Subscribed once from the constructor; each ResultState the source emits, including later
    * refreshes, goes to applyCardData.
    */
   private void observeCardData() {
      this.cardSource.data().subscribe(new ValidatedPairEventHandler(this.getEventBus(), this) {
         @Override
         protected void handleValidated(Object value, Object target) {
            this.onCardData((ResultState)value, (MoreTab)target);
         }

         protected void onCardData(ResultState response, MoreTab self) {
            MoreTab.onCardDataChanged(self, response);
         }
      });
   }

   /**
    * Records both the screen view and the about event before loading the localized home URL;
    * nothing happens without a view.
    */
   private void openAboutPage() {
      if (this.view != null) {
         this.analytics.track(AnalyticsEvents.screenViewed("Club 1909 Portal About"));
         this.analytics.track(AnalyticsEvents.club1909AboutOpened());
         this.view.loadUrl(this.repository.getHomeUrl(LocaleUtils.isFrenchRegion(this.strings)));
      }

   }

   private void openPrivacyPolicy() {
      MoreTabListener sink = this.view;
      if (sink != null) {
         sink.loadUrl(this.repository.getPrivacyPolicyUrl(LocaleUtils.isFrenchRegion(this.strings)));
      }
   }

   private void observeLoginState() {
      // Stops listening once the login flow reaches a settled state.
      this.navigator.fetch(TicketProvider.CLUB_1909_AX2).skip(1).filter(state -> isSettledState((BaseAuthenticationState)state)).subscribe(new ValidatedPairEventHandler(this.getEventBus(), this) {
         @Override
         protected void handleValidated(Object value, Object target) {
            this.onSettled((BaseAuthenticationState)value, (MoreTab)target);
         }

         protected void onSettled(BaseAuthenticationState state, MoreTab self) {
            this.getSubscription2().cancel();
         }
      });
   }

   /**
    * Passes the same flag to the loading indicator, the account button and its arrow, so all three
    * flip together when a URL load starts or ends.
    */
   private void setLoadingState(boolean loading) {
      ComponentFactory.setNegatedFlag(this.getHeader().getCardContainer().getShowAccountLoading(), loading);
      ComponentFactory.setButtonVisible(this.getHeader().getCardContainer().getShowAccountButton(), loading);
      ComponentFactory.setImageFlag(this.getHeader().getCardContainer().getShowAccountButtonIndicator(), loading);
   }



   /**
    * Hands this object to the remote service, tracks and opens the login page, and only then
    * starts watching for the login flow to settle.
    */
   private void connectAccount() {
      if (this.view != null) {
         this.navigator.save(this);
         this.analytics.track(AnalyticsEvents.userLoginScreenShown(TicketProvider.TICKETMASTER_ARCHTICS));
         this.view.openLoginPage(AnalyticsEventTrigger.defaultTrigger());
         this.observeLoginState();
      }

   }

   /**
    * Opens the localized registration URL in a web view titled with the register label.
    */
   private void startRegistration() {
      if (this.view != null) {
         this.analytics.track(AnalyticsEvents.club1909RegisterOpened());
         this.view.openWebView(WebViewModel.buildParams(this.repository.getRegisterUrl(LocaleUtils.isFrenchRegion(this.strings)), this.strings.getString(LocalizedStringKey.CLUB1909_REGISTER), false));
      }

   }

   @Override
   public void onStop() {

   }


   /**
    * Chooses one of three header layouts. With profile data, loggedIn decides whether the login
    * section or the account card shows. A logged-in user with no loyalty program shows the error
    * row instead of the member card. Without data, a pending result shows the loading flag and
    * anything else shows the error row.
    */
   private void applyCardData(ResultState response) {
      ProfileResponse data = (ProfileResponse)response.getData();
      AccountViewImpl accountView = (AccountViewImpl)this.getHeader().getCardContainer();
      MemberCardImpl memberCard = (MemberCardImpl)accountView.getClub1909MemberCard();
      LoginViewImpl loginView = (LoginViewImpl)this.getHeader().getClub1909LoginSection();
      // Data takes precedence: isPending is checked only when getData() returns null.
      if (data != null) {
         boolean loggedIn = data.isLoggedIn();
         loginView.setHidden(loggedIn);
         accountView.setHidden(!loggedIn);
         ComponentFactory.setNegatedFlag(accountView.getLoading(), false);
         User user = data.getUser();
         if (user != null && user.getLoyaltyProgram() != null) {
            memberCard.setHidden(Boolean.FALSE);
            ((ErrorItem)accountView.getError()).setHidden(Boolean.TRUE);
            // Joins first and last name with one space, for example "Ana" and "Li" give "Ana Li".
            ComponentFactory.setTextValue(memberCard.getName(), user.getFirstName() + " " + user.getLastName());
            ComponentFactory.setTextValue(memberCard.getMemberNumberValue(), user.getLoyaltyProgram().getMemberNumber());
            memberCard.setQrCode(user.getLoyaltyProgram().getQrCode());
         } else {
            memberCard.setHidden(Boolean.TRUE);
            ((ErrorItem)accountView.getError()).setHidden(Boolean.FALSE);
         }
      } else if (response.isPending()) {
            loginView.setHidden(Boolean.TRUE);
            accountView.setHidden(Boolean.FALSE);
            memberCard.setHidden(Boolean.TRUE);
            ((ErrorItem)accountView.getError()).setHidden(Boolean.TRUE);
            ComponentFactory.setNegatedFlag(accountView.getLoading(), true);
      } else {
            loginView.setHidden(Boolean.TRUE);
            accountView.setHidden(Boolean.FALSE);
            ((ErrorItem)accountView.getError()).setHidden(Boolean.FALSE);
            memberCard.setHidden(Boolean.TRUE);
            ComponentFactory.setNegatedFlag(accountView.getLoading(), false);
      }
   }

   /**
    * Opens the portal only when a view is attached, the result reports isPending, and both the
    * value and its URL are non-null. Any other combination shows the error message.
    */
   private void applyAuthUrlResult(DefaultResultApi result) {
      if (this.view != null && result.isPending() && result.getValue() != null && ((LoyaltyWebsiteAuthenticatedUrlResponse)result.getValue()).getLoyaltyWebsiteAuthenticatedUrl() != null) {
         // Marks the card for a reload in onStart, after the user leaves the portal web view.
         this.needsRefresh = true;
         this.analytics.track(AnalyticsEvents.screenViewed("Club 1909 Portal"));
         this.view.openWebView(WebViewModel.buildParams(((LoyaltyWebsiteAuthenticatedUrlResponse)result.getValue()).getLoyaltyWebsiteAuthenticatedUrl(), this.strings.getString(LocalizedStringKey.CLUB1909_PAGE_TITLE).toUpperCase(), false));
      } else {
         this.showError();
      }

      this.setLoadingState(false);
   }

   @Override
   public void onNavigate(Route route) {

   }

   @Override
   public Tag getTabEvent() {
      return ImageResource.TAB_ICON_MORE;
   }

   @Override
   public String getTabTitle() {
      return this.strings.getString(LocalizedStringKey.TAB_MORE_TITLE);
   }


   @Override
   public void onComplete() {

   }

   /**
    * Always false, whether or not a URL load is in progress.
    */
   @Override
   public boolean isLoading() {
      return false;
   }

   /**
    * Tracks the screen view on every start. The flag is cleared before refreshing, so one portal
    * visit triggers exactly one reload.
    */
   @Override
   public void onStart() {
      this.analytics.track(AnalyticsEvents.screenViewed("More"));
      if (this.needsRefresh) {
         this.needsRefresh = false;
         this.cardSource.refresh(this.getEventBus());
      }

   }

   /**
    * Ignores the given text and shows the fixed fetch-error message through showError().
    */
   @Override
   public void showMessage(String message) {
      this.showError();
   }

   /**
    * Shows the same fixed messages as showError(), returning early when no view is attached.
    */
   @Override
   public void onError(ErrorInfo errorInfo) {
      ResultHandler handler = this.view;
      if (handler == null) {
         return;
      }
      handler.showMessage(Outcome.ERROR, this.strings.getString(LocalizedStringKey.GENERIC_ERROR_MESSAGE), this.strings.getString(LocalizedStringKey.CLUB1909_FETCH_AUTHENTICATED_URL_ERROR));
   }

   /**
    * Ignores the message and starts a new authenticated URL load.
    */
   @Override
   public void showError(String message) {
      this.loadAuthUrl();
   }

   /**
    * Also hands the view to the section list. The cast assumes the factory's SectionList is a
    * MoreTabPresenter. Passing null detaches the view, and the handlers then become no-ops.
    */
   public void setView(MoreTabListener view) {
      this.view = view;
      ((MoreTabPresenter)this.getSections()).setListener(view);
   }

   /**
    * A ResultHandler that is not a MoreTabListener fails the cast with ClassCastException.
    */
   @Override
   public void attachView(ResultHandler view) {
      this.setView((MoreTabListener) view);
   }

   /**
    * Static bridges called from the CallbackAction and ValidatedPairEventHandler subclasses; each
    * forwards to its private counterpart so those subclasses can reach private methods.
    */
   static void refreshOnRetry(MoreTab tab) {
      tab.refreshPage();
   }

   static void onAboutTapped(MoreTab tab) {
      tab.openAboutPage();
   }

   static void onConnectTapped(MoreTab tab) {
      tab.connectAccount();
   }

   static void onRegisterTapped(MoreTab tab) {
      tab.startRegistration();
   }

   static void startLoadAuth(MoreTab tab) {
      tab.loadAuthUrl();
   }

   static void onCardDataChanged(MoreTab tab, ResultState response) {
      tab.applyCardData(response);
   }

   static void onAuthUrlResult(MoreTab tab, DefaultResultApi result) {
      tab.applyAuthUrlResult(result);
   }

   static void onPrivacyPolicyTapped(MoreTab tab) {
      tab.openPrivacyPolicy();
   }

   static void showPromoLogoStatic(MoreTab tab) {
      tab.showPromoLogo();
   }
}
