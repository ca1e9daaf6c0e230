/*
 * Drives the club card from profile data. The constructor writes the initial button, text, image
 * and loading properties in one transaction, then subscribes to the profile source, and each
 * profile that arrives with data reshapes the card through updateUi. Taps run CallbackActions that
 * call back through static helpers into openClub1909Page or fetchAuthenticatedUrl. Both report to
 * a navigation listener held in a WeakRef and return early while none is set. The URL fetch raises
 * the loading state, and its result handler lowers it.
 */
package app.club;

import app.graph.LoyaltyCard;

import app.repository.DataSource;
import app.repository.ResourceFactory;

import java.text.NumberFormat;

import app.auth2.GraphqlService;

import app.operation.DefaultResultApi;

import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;

import app.deeplink2.NotificationViewModel;
import app.deeplink2.LocaleUtils;

import action.Action;
import action.CallbackAction;
import app.analytics2.AnalyticsEvents;
import app.indicator.ButtonViewModelImpl;
import id.ImageResource;
import localization.LocalizedStringSource;
import app.api.LoyaltyWebsiteAuthenticatedUrlResponse;
import app.listener2.ResultListener;
import profile.ProfileResponse;
import ref.WeakRef;
import app.constants.LocalizedStringKey;
import app.tracking3.AnalyticsTracker;
import te.ComponentFactory;

public class ClubViewModel extends ClubViewModelBase {
    private WeakRef viewListener = new WeakRef();
    private final AnalyticsTracker accountService;
    private final GraphqlService loyaltyStore;
    private final NumberFormat pointsFormat;
    private final DataSource userDataStore;
    private final NotificationViewModel scheduler;
    private final LocalizedStringSource translations;

    public ClubViewModel(AnalyticsTracker accountService, LocalizedStringSource translations, ResourceFactory httpStore, GraphqlService loyaltyStore, NotificationViewModel scheduler) {
        this.translations = translations;
        this.accountService = accountService;
        this.loyaltyStore = loyaltyStore;
        // One wrapped profile source per view model: loadUserData subscribes to it and refresh
        // asks it to reload.
        this.userDataStore = httpStore.createWrappedSource();
        this.scheduler = scheduler;
        // Points are formatted with the number format of the translation locale; for example, 1234
        // points read as 1,234 under an English locale.
        this.pointsFormat = NumberFormat.getNumberInstance(LocaleUtils.getLocale(translations));
        // The login label is upper-cased with the default locale. createLogoTapAction is called
        // twice, so the logo and the login button get separate action objects. Loading starts from
        // createNegatedState(true), where GuestViewModel passes false.
        edit().withClub1909Logo(ComponentFactory.createIconButtonStyle(ImageResource.CLUB_1909_LOGO, createLogoTapAction())).withPointsBalance(ComponentFactory.createTextStyleTrue(translations.getString(LocalizedStringKey.CLUB1909_BALANCE_PLACEHOLDER))).withPointsLabel(ComponentFactory.createTextStyleTrue(translations.getString(LocalizedStringKey.CLUB1909_BALANCE_POINTS_LABEL))).withPointsLogo(ComponentFactory.createResourceImageTinted(ImageResource.CLUB_1909_LOGO_3_LINES)).withLoading(ComponentFactory.createNegatedState(true)).withLoginButton(ComponentFactory.createTextButton(translations.getString(LocalizedStringKey.CLUB1909_LOGIN).toUpperCase(), createLogoTapAction())).apply();
        // Subscribing only after apply matters, because updateUi reads these properties back and
        // calls setTap on the logo.
        loadUserData();
    }

    private void loadUserData() {
        this.userDataStore.data().subscribe(new ValidatedPairEventHandler(getEventQueue(), this) {
            @Override
            protected void handleValidated(Object result, Object viewModel) {
                onUserData((ResultState) result, (ClubViewModel) viewModel);
            }

            protected void onUserData(ResultState result, ClubViewModel viewModel) {
                // A result without data leaves the card untouched, including its loading state.
                if (result.getData() != null) {
                    ClubViewModel.applyUserData(viewModel, (ProfileResponse) result.getData());
                }
            }
        });
    }

    /**
     * Logged-in state sets the login button visibility, the flags on points logo, label and
     * balance, the account action and which action the logo runs. For a logged-in profile with a
     * user, the balance becomes the formatted points, or the placeholder when there is no loyalty
     * program, and the flags are cleared; a logged-out profile keeps them set. The loading flag is
     * lowered in both cases.
     */
    private void updateUi(ProfileResponse userData) {
        boolean isLoggedIn = userData.isLoggedIn();
        ComponentFactory.setButtonVisible(getLoginButton(), isLoggedIn);
        ComponentFactory.setImageFlag(getPointsLogo(), !isLoggedIn);
        ComponentFactory.setTextFlag(getPointsLabel(), !isLoggedIn);
        ComponentFactory.setTextFlag(getPointsBalance(), !isLoggedIn);
        // A logged-out profile stores null here; a logged-in one gets a fresh account action on
        // every update.
        setShowAccountTapAction(!isLoggedIn ? null : createAccountTapAction());
        ((ButtonViewModelImpl) getClub1909Logo()).setTap(isLoggedIn ? createAccountTapAction() : createLogoTapAction());
        if (isLoggedIn && userData.getUser() != null) {
            LoyaltyCard loyaltyProgram = userData.getUser().getLoyaltyProgram();
            if (loyaltyProgram != null) {
                ComponentFactory.setTextAndFlag(getPointsBalance(), this.pointsFormat.format(loyaltyProgram.getPoints()), false);
            } else {
                ComponentFactory.setTextAndFlag(getPointsBalance(), this.translations.getString(LocalizedStringKey.CLUB1909_BALANCE_PLACEHOLDER), false);
            }
            ComponentFactory.setTextFlag(getPointsLabel(), false);
            ComponentFactory.setImageFlag(getPointsLogo(), false);
        }
        ComponentFactory.setNegatedFlag(getLoading(), false);
    }

    /**
     * The tap actions call these static helpers with the view model they were built around as
     * target, which reaches the private instance methods.
     */
    static void onLogoTapped(ClubViewModel viewModel) {
        viewModel.openClub1909Page();
    }

    static void onAccountTapped(ClubViewModel viewModel) {
        viewModel.fetchAuthenticatedUrl();
    }

    /**
     * The same value goes to the loading state through setNegatedFlag and to the balance, label
     * and logo flags. fetchAuthenticatedUrl passes true and the URL result handler passes false.
     */
    private void setLoadingState(boolean isLoading) {
        ComponentFactory.setNegatedFlag(getLoading(), isLoading);
        ComponentFactory.setTextFlag(getPointsBalance(), isLoading);
        ComponentFactory.setTextFlag(getPointsLabel(), isLoading);
        ComponentFactory.setImageFlag(getPointsLogo(), isLoading);
    }

    static void applyUserData(ClubViewModel viewModel, ProfileResponse userData) {
        viewModel.updateUi(userData);
    }

    /**
     * Returns early while no listener is set. A pending result whose value carries a non-null URL
     * passes that URL to showError; any other result, including a null value, shows the localized
     * fetch-error text through showMessage. Loading is lowered after either branch.
     */
    private void handleAuthenticatedUrlResult(DefaultResultApi result) {
        ResultListener viewListener = (ResultListener) this.viewListener.get();
        if (viewListener == null) {
            return;
        }
        if (result.isPending() && result.getValue() != null && ((LoyaltyWebsiteAuthenticatedUrlResponse) result.getValue()).getLoyaltyWebsiteAuthenticatedUrl() != null) {
            viewListener.showError(((LoyaltyWebsiteAuthenticatedUrlResponse) result.getValue()).getLoyaltyWebsiteAuthenticatedUrl());
        } else {
            viewListener.showMessage(this.translations.getString(LocalizedStringKey.CLUB1909_FETCH_AUTHENTICATED_URL_ERROR));
        }
        setLoadingState(false);
    }

    private Action createLogoTapAction() {
        return new CallbackAction(this) {
            @Override
            protected void perform(Object target) {
                openPage((ClubViewModel) target);
            }

            protected void openPage(ClubViewModel viewModel) {
                ClubViewModel.onLogoTapped(viewModel);
            }
        };
    }

    private Action createAccountTapAction() {
        return new CallbackAction(this) {
            @Override
            protected void perform(Object target) {
                openAccount((ClubViewModel) target);
            }

            protected void openAccount(ClubViewModel viewModel) {
                ClubViewModel.onAccountTapped(viewModel);
            }
        };
    }

    /**
     * Signals completion to the navigation listener, if one is set; a logo tap does nothing else.
     */
    private void openClub1909Page() {
        ResultListener viewListener = (ResultListener) this.viewListener.get();
        if (viewListener == null) {
            return;
        }
        viewListener.onComplete();
    }

    /**
     * The listener check comes first, so with no listener set no analytics event is tracked and
     * loading is not raised.
     */
    private void fetchAuthenticatedUrl() {
        if (this.viewListener.get() == null) {
            return;
        }
        this.accountService.track(AnalyticsEvents.club1909PortalOpened());
        setLoadingState(true);
        // Only the first result is taken; it is delivered on the scheduler and handled through the
        // event queue before reaching handleAuthenticatedUrlResult.
        this.loyaltyStore.fetchDefault().first().observeOn(this.scheduler).subscribe(new ValidatedPairEventHandler(getEventQueue(), this) {
            @Override
            protected void handleValidated(Object result, Object viewModel) {
                onUrlResult((DefaultResultApi) result, (ClubViewModel) viewModel);
            }

            protected void onUrlResult(DefaultResultApi result, ClubViewModel viewModel) {
                ClubViewModel.onAuthenticatedUrlResult(viewModel, result);
            }
        });
    }

    static void onAuthenticatedUrlResult(ClubViewModel viewModel, DefaultResultApi result) {
        viewModel.handleAuthenticatedUrlResult(result);
    }

    public void setNavigationListener(ResultListener viewListener) {
        this.viewListener = new WeakRef(viewListener);
    }

    @Override
    public void refresh() {
        // New data from the reload arrives through the subscription made in loadUserData.
        this.userDataStore.refreshIfNeeded(getEventQueue());
    }
}
