/*
 * Abstract card view model that follows the login state for one ticket provider and moves the card
 * between loading, logged-out, logged-in and error displays. onStart subscribes to
 * loginManager.fetch and feeds each state to handleLoginState; onStop and cancel cancel that
 * subscription group. Taps arrive as CallbackAction objects: the logged-out action runs
 * loadContent, and the retry or refresh action re-runs the logged-in load. Subclasses supply the
 * texts, images and icon plus the loadImage and bindContent steps, and each method that reads the
 * view returns early when none is set.
 */
package app.model;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import java.util.Date;

import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;
import app.remote.AuthErrorListener;
import app.remote.RemoteService;
import app.challenges.ChallengeListener;
import app.constants.LocalizedStringKey;
import app.repository.ResourceFactory;
import app.deeplink2.EmptyCallback;
import te.ComponentFactory;
import app.button.ButtonState;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.sso.BaseAuthenticationState;
import app.operation.ErrorInfo;
import time.Clock;
import time.DateFormatter;
import action.Action;
import action.CallbackAction;
import id.ImageResource;
import ticketing2.TicketProvider;
import localization.CacheKey;
import localization.LocalizedStringSource;
import ref.WeakRef;

public abstract class LoginStateViewModel extends BaseCard implements AuthErrorListener {
    protected final LocalizedStringSource strings;
    private final RemoteService loginManager;
    protected final app.deeplink2.DateFormatter formatterFactory;
    private final ResourceFactory imageLoader;
    private final Clock clock;
    protected final DateFormatter dateFormatter;
    /**
     * Replaced by setView; every reader checks the result of get for null before using it.
     */
    private WeakRef viewRef = new WeakRef();
    /**
     * Account id from the latest login state; cleared in onStart and read by loadContent and
     * handleLoggedInState, where null means there is no user to load.
     */
    private String userId;
    /**
     * Replaced on each onStart call, and cancelled in both onStop and cancel.
     */
    protected SubscriptionGroup eventSubscriptions = new SubscriptionGroup();
    protected SCRATCHObservable.CancellableToken observer;

    public LoginStateViewModel(LocalizedStringSource strings, RemoteService remoteLoginProvider, app.deeplink2.DateFormatter formatterFactory, ResourceFactory imageLoader, Clock clock) {
        this.strings = strings;
        loginManager = remoteLoginProvider;
        this.formatterFactory = formatterFactory;
        this.imageLoader = imageLoader;
        this.clock = clock;
        dateFormatter = formatterFactory.createDefaultFormatter(strings.getString(LocalizedStringKey.DATE_FORMAT_LONG_NO_DAY));
    }

    /**
     * Initial action button: its label goes through getLocalizedString so it follows isUppercase,
     * and its no-op handler is replaced by setLoadingState.
     */
    private ButtonState buildSubmitButton() {
        String localizedString = getLocalizedString(getGenericKey());
        Action emptyAction = new EmptyCallback();
        return ComponentFactory.createRowWithFlag(localizedString, emptyAction, true);
    }

    /**
     * Retry button whose action re-runs handleLoggedInState, which does nothing while userId is
     * null.
     */
    private ButtonViewModel buildRetryButton() {
        String localizedString = getLocalizedString(LocalizedStringKey.GENERIC_RETRY);
        Action action = createRefreshAction();
        return ComponentFactory.createTextButton(localizedString, action);
    }

    /**
     * Puts the error text in both the message and the short subtitle, and makes a tap on the card
     * retry the logged-in load.
     */
    private void showErrorState() {
        String errorMessage = strings.getString(getErrorMessageKey());
        ComponentFactory.setTextAndFlag(getMessage(), errorMessage, false);
        ComponentFactory.setFlagEnabled(getActionButton(), true);
        ComponentFactory.setButtonVisible(getRetryButton(), false);
        ComponentFactory.setTextValue(getSubtitleShort(), strings.getString(getErrorMessageKey()));
        setAction(createRefreshAction());
    }

    private Action createRefreshAction() {
        // run gets its target as an Object and casts it, so this action works only when invoked
        // with a LoginStateViewModel argument; anything else throws ClassCastException.
        return new CallbackAction(this) {
            @Override
            protected void run(Object argument) {
                refresh((LoginStateViewModel) argument);
            }

            protected void refresh(LoginStateViewModel viewModel) {
                viewModel.handleLoggedInState();
            }
        };
    }

    /**
     * While loading, the button handler is a no-op and the card action is cleared, so taps do
     * nothing. When not loading, the handler becomes the logged-out action. In both cases the
     * action button is shown and the retry button hidden (the ComponentFactory flags hide).
     */
    private void setLoadingState(boolean isLoading) {
        ComponentFactory.setDelegateFlag(getActionButton(), isLoading);
        ComponentFactory.setFlag(getActionButton(), !isLoading);
        ComponentFactory.setHandler(getActionButton(), isLoading ? new EmptyCallback() : createLoggedOutAction());

        ComponentFactory.setFlagEnabled(getActionButton(), false);
        ComponentFactory.setButtonVisible(getRetryButton(), true);

        // Only the loading case clears the card action; when loading ends, the old action stays
        // until the caller sets a new one, as the NOT_LOGGED_IN branch and onDataLoaded do.
        if (isLoading) {
            setAction(null);
        }
    }

    private void loadContent() {
        ChallengeListener view = (ChallengeListener) viewRef.get();
        if (view == null) return;

        // Reads the field once so the null check and bindContent see the same value.
        String localUserId = userId;

        // No known user: pass this to loginManager.save and ask the view to close instead of
        // binding content.
        if (localUserId == null) {
            loginManager.save(this);
            view.onClose2();
        } else {
            bindContent(view, localUserId);
        }
    }

    private void handleLoginState(BaseAuthenticationState authenticationState) {
        ChallengeListener view = (ChallengeListener) viewRef.get();
        if (view == null) return;

        // Assigned before the switch, and only when a view exists; any state may carry a null id,
        // which later sends loadContent down the save-and-close path.
        userId = authenticationState.getTmAccountId();

        switch (authenticationState.getLoggedState()) {
            case LOGGED_IN:
                if (userId == null) {
                    return;
                }
                setLoadingState(true);
                loadImage(imageLoader, userId);
                break;
            case NOT_LOGGED_IN:
                setLoadingState(false);
                setAction(createLoggedOutAction());
                showLoggedOutState();
                break;
            case PENDING:
                setLoadingState(true);
                break;
            default:
                break;
        }
    }

    /**
     * Repeats the LOGGED_IN branch for retries, using the stored id instead of a fresh state; the
     * local copy shadows the field.
     */
    private void handleLoggedInState() {
        String userId = this.userId;
        if (userId == null) {
            return;
        }
        setLoadingState(true);
        loadImage(imageLoader, userId);
    }

    private void showLoggedOutState() {
        ComponentFactory.setLabelText(getActionButton(), getLocalizedString(getGenericKey()));
        ComponentFactory.setTextAndFlag(getMessage(), strings.getString(getSubtitleKey()), false);
        ComponentFactory.setTextValue(getSubtitleShort(), strings.getString(LocalizedStringKey.FEED_PREDICTOR_SUBTITLE_DEFAULT));
        ComponentFactory.setTextFlag(getDate(), true);
        ComponentFactory.setTextFlag(getSubtitle(), true);
    }

    @Override
    public void onStop() {
        // Passes this to loginManager.update, then cancels the group that the onStart subscription
        // was registered with.
        loginManager.update(this);
        eventSubscriptions.cancel();
    }

    /**
     * Builds every card field in one builder pass; the title is upper-cased whatever isUppercase
     * returns, and the action and retry buttons come from the helpers above.
     */
    protected void bindView() {
        newBuilder()
                .setBackground(getImage())
                .setLogo(ComponentFactory.createResourceImageFromIcon(getIcon()))
                .setTitle(ComponentFactory.createTextStyle(strings.getString(getTitleKey()).toUpperCase()))
                .setMessageShort(ComponentFactory.createDefaultTextStyle())
                .setSubtitleShort(ComponentFactory.createTextStyle(strings.getString(LocalizedStringKey.FEED_PREDICTOR_SUBTITLE_DEFAULT)))
                .setSubtitle(ComponentFactory.createDefaultTextStyle())
                .setMessage(ComponentFactory.createDefaultTextStyle())
                .setActionButton(buildSubmitButton())
                .setRetryButton(buildRetryButton())
                .setDate(ComponentFactory.createDefaultTextStyle())
                .apply();
    }

    protected abstract void bindContent(ChallengeListener view, String localUserId);

    protected abstract boolean isUppercase();

    protected abstract ImageSource getImage();

    protected abstract LocalizedStringKey getGenericKey();

    protected abstract void loadImage(ResourceFactory imageLoader, String userId);

    protected abstract CacheKey getSubtitleKey();

    protected abstract LocalizedStringKey getErrorMessageKey();

    protected abstract LocalizedStringKey getTitleKey();

    protected abstract ImageResource getIcon();

    /**
     * toUpperCase without arguments uses the default locale, so the upper-cased text depends on
     * it.
     */
    protected String getLocalizedString(LocalizedStringKey key) {
        String text = strings.getString(key);
        if (isUppercase()) {
            text = text.toUpperCase();
        }

        return text;
    }

    /**
     * A tap runs loadContent on this model: it binds content for the current user or, with no
     * user, saves and closes.
     */
    protected Action createLoggedOutAction() {
        return new CallbackAction(this) {
            @Override
            protected void run(Object argument) {
                refresh((LoginStateViewModel) argument);
            }

            protected void refresh(LoginStateViewModel viewModel) {
                viewModel.loadContent();
            }
        };
    }

    public void setView(ChallengeListener view) {
        this.viewRef = new WeakRef(view);
    }

    @Override
    public void cancel() {
        super.cancel();
        eventSubscriptions.cancel();
    }

    /**
     * False when dates are hidden or missing; otherwise true only if the date is strictly after
     * clock.now(), so a date equal to now returns false.
     */
    protected boolean isFutureDate(boolean showDates, Date date) {
        if (showDates && date != null) {
            Date currentDate = clock.now();
            return date.after(currentDate);
        }
        return false;
    }

    /**
     * Data wins over the pending flag, so a state that has data and is also pending shows as
     * loaded. With neither data nor pending, the card shows the error state and its retry action.
     */
    protected void onDataChanged(ResultState state) {
        Object data = state.getData();
        if (data != null) {
            setLoadingState(false);
            onDataLoaded(data);
        } else if (state.isPending()) {
            setLoadingState(true);
        } else {
            setLoadingState(false);
            showErrorState();
        }
    }

    /**
     * Default only sets the logged-out action; an override that skips super leaves the action as
     * setLoadingState left it.
     */
    protected void onDataLoaded(Object data) {
        setAction(createLoggedOutAction());
    }

    @Override
    public void onStart() {
        // A new group is needed because onStop or cancel has cancelled the previous one; userId is
        // cleared so no id from an earlier start is used before a new login state arrives.
        eventSubscriptions = new SubscriptionGroup();
        userId = null;
        // distinctUntilChanged drops a state equal to the previous one, so handleLoginState runs
        // only on changes; the first event is cast to BaseAuthenticationState and the second to
        // this view model.
        loginManager.fetch(TicketProvider.CLUB_1909_AX2).distinctUntilChanged().subscribe(new ValidatedPairEventHandler(eventSubscriptions, this) {
            @Override
            protected void handleValidated(Object firstEvent, Object secondEvent) {
                handlePair((BaseAuthenticationState) firstEvent, (LoginStateViewModel) secondEvent);
            }

            protected void handlePair(BaseAuthenticationState event, LoginStateViewModel viewModel) {
                viewModel.handleLoginState(event);
            }
        });
    }

    @Override
    public void onError(ErrorInfo error) {
        ChallengeListener view = (ChallengeListener) viewRef.get();
        if (view == null) {
            return;
        }
        view.onError(error);
    }
}
