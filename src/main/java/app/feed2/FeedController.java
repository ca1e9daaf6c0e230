/*
 * Drives a feed section that shows one challenge participation for a promo type, leaving loading,
 * empty and bound rendering to subclasses. onCreate sets the arguments and calls refreshFeed;
 * onStart opens a fresh subscription group and follows the login state, and every settled login
 * state triggers refreshParticipation, which fetches one result and either binds a challenge or
 * shows the empty state. A weakly referenced ChallengeListener receives score, vote, close and
 * error callbacks. Methods that switch on feedKind need setArguments to have run first.
 */
package app.feed2;

import action.Action;
import action.CallbackAction;
import app.api.PunctualChallengeResponse;
import app.auth2.GraphqlService;
import app.button.Refreshable;
import app.challenges.ChallengeListener;
import app.challenges.FeedSection;
import app.events2.ValidatedPairEventHandler;
import app.feed3.BellCenterView;
import app.graph.ChallengeEntry;
import app.graph.LoyaltyInfo;
import app.graph.PollType;
import app.graph.PrizePool;
import app.graph.PromoType;
import app.graph.Reward;
import app.json.IsoDates;
import app.operation.DefaultResultApi;
import app.operation.ErrorInfo;
import app.remote.AuthErrorListener;
import app.remote.RemoteService;
import app.sso.BaseAuthenticationState;
import app.sso.LoggedState;
import com.dralanor.scratch.core.event.SubscriptionGroup;
import app.util.DateDiff;
import items.BindableItem;
import localization.LocalizedStringSource;
import ref.WeakRef;
import ticketing2.TicketProvider;
import time.Clock;

public abstract class FeedController extends BaseFeed implements BindableItem, Refreshable, AuthErrorListener {
   /**
    * Null until setArguments runs; every switch on it throws NullPointerException before then.
    */
   protected PromoType feedKind;
   FeedSection feed;
   protected boolean loggedIn;
   protected final RemoteService analytics;
   protected final LocalizedStringSource session;
   protected final Clock clock;
   private final GraphqlService remoteConfig;
   /**
    * Replaced on each onStart and cancelled on onStop; holds the login subscription.
    */
   private SubscriptionGroup eventBus;
   protected Reward participation;
   /**
    * Only the view from the latest setFeedView is notified.
    */
   protected WeakRef presenter;

   FeedController(LocalizedStringSource session, GraphqlService remoteConfig, RemoteService analytics, Clock clock) {
      this.presenter = new WeakRef();
      this.loggedIn = false;
      this.participation = null;
      this.eventBus = new SubscriptionGroup();
      this.session = session;
      this.analytics = analytics;
      this.remoteConfig = remoteConfig;
      this.clock = clock;
   }

   private void onParticipationResult(DefaultResultApi result) {
      PunctualChallengeResponse value = (PunctualChallengeResponse)result.getValue();
      // Cleared before either branch, so notifyListener and getTrackingId see no participation
      // until a subclass sets it again.
      this.participation = null;
      // A result that is not pending, or has no value, leads to the empty state; only a pending
      // result with a value is bound.
      if (!result.isPending() || value == null) {
         this.showEmptyState();
      } else {
         this.bindChallenge(value.getUserPunctualChallenge());
      }

   }

   private void notifyListener() {
      ChallengeListener caller = (ChallengeListener)this.presenter.get();
      // Without a view or a login, the controller saves itself through the remote service and asks
      // any remaining view to close instead of reporting rewards.
      if (caller != null && this.loggedIn) {
         if (this.participation != null) {
            PrizePool pool;
            // Only two promo types report; for example a SURPRISE participation with a one-time
            // reward calls onVoteCast, passing true as the last argument only when the reward type
            // is SURVEY.
            switch (this.feedKind) {
               case RENDEZ_VOUS_CLUB1909:
                  pool = this.participation.getPoolReward();
                  if (pool != null) {
                     caller.onScoreUpdated(this.participation.getId(), pool.getInitialAmount(), pool.getTotalAmount(), pool.getEntryFee());
                  }
                  break;
               case SURPRISE:
                  LoyaltyInfo oneTime = this.participation.getOneTimeReward();
                  if (oneTime != null) {
                     caller.onVoteCast(this.participation.getId(), oneTime.getLoyaltyPoints(), this.participation.getPresentedByImageUrl(), this.participation.getRewardType() == PollType.SURVEY);
                  }
                  break;
               default:
                  break;
            }
         }
      } else {
         this.analytics.save(this);
         if (caller != null) {
            caller.onClose2();
         }
      }

   }

   private void reload() {
      this.refreshParticipation();
   }

   private void subscribeToLogin() {
      // Reset before subscribing so nothing treats the user as logged in while the first state is
      // awaited.
      this.loggedIn = false;
      this.showLoading();
      // distinctUntilChanged keeps a repeated identical state from triggering another
      // participation fetch.
      this.analytics.fetch(TicketProvider.CLUB_1909_AX2).distinctUntilChanged().subscribe(new ValidatedPairEventHandler(this.eventBus, this) {
         @Override
         protected void handleValidated(Object value, Object owner) {
            this.updateLogin((BaseAuthenticationState)value, (FeedController)owner);
         }

         protected void updateLogin(BaseAuthenticationState state, FeedController caller) {
            caller.handleLoginState(state);
         }
      });
   }

   private void handleLoginState(BaseAuthenticationState state) {
      // PENDING keeps the loading view without fetching; any settled state records whether it is
      // LOGGED_IN and reloads.
      if (state.getLoggedState() != LoggedState.PENDING) {
         this.loggedIn = state.getLoggedState() == LoggedState.LOGGED_IN;
         this.refreshParticipation();
      } else {
         this.showLoading();
      }

   }

   protected abstract void bindChallenge(ChallengeEntry entry);

   @Override
   public void onStop() {
      // Only the eventBus field is cancelled here; the participation subscription lives in the
      // group from getEventBus.
      this.analytics.update(this);
      this.eventBus.cancel();
   }

   void refreshParticipation() {
      this.showLoading();
      // first takes a single result per call, so each refresh handles one response.
      this.remoteConfig.fetchByRequest(this.feedKind).first().subscribe(new ValidatedPairEventHandler(this.getEventBus(), this) {
         @Override
         protected void handleValidated(Object value, Object owner) {
            this.onResult((DefaultResultApi)value, (FeedController)owner);
         }

         protected void onResult(DefaultResultApi result, FeedController owner) {
            owner.onParticipationResult(result);
         }
      });
   }

   public void setArguments(FeedArguments args) {
      this.feedKind = args.getType();
      this.feed = args.getFeed();
      // Runs after both fields are set, so subclasses see the new type and section in refreshFeed.
      this.refreshFeed();
   }

   @Override
   public String getHeaderText() {
      String text;
      switch (this.feedKind) {
         case RENDEZ_VOUS_CLUB1909:
            text = "feed_type_rendezvous";
            break;
         case SURPRISE:
            text = "feed_type_surprise";
            break;
         case SURVEY:
            text = "feed_type_survey";
            break;
         default:
            text = "";
      }

      return text;
   }

   @Override
   public void onCreate(Object args) {
      this.setArguments((FeedArguments)args);
   }

   boolean isChallengeActive(ChallengeEntry entry) {
      return DateDiff.isBetween(this.clock.now(), entry.getChallenge().getStartsAt(), entry.getChallenge().getExpiresAt());
   }

   boolean isJoinable(ChallengeEntry entry) {
      // Joinable means active by the same clock window and not yet participated in.
      return entry.getParticipation() == null && DateDiff.isBetween(this.clock.now(), entry.getChallenge().getStartsAt(), entry.getChallenge().getExpiresAt());
   }

   protected abstract void showEmptyState();

   public void setFeedView(ChallengeListener view) {
      this.presenter = new WeakRef(view);
   }

   @Override
   public String getFooterText() {
      return null;
   }

   @Override
   public String getEmptyText() {
      String text;
      switch (this.feedKind) {
         case RENDEZ_VOUS_CLUB1909:
            text = "Rendez-vous";
            break;
         case SURPRISE:
            text = "Surprise";
            break;
         case SURVEY:
            text = "Survey";
            break;
         default:
            text = "";
      }

      return text;
   }

   @Override
   public String getTrackingId() {
      // For example a SURPRISE feed with a participation yields "surprise-" followed by its expiry
      // formatted in UTC, and without one just "surprise"; unknown types yield an empty string
      // with no suffix.
      String suffix = "";
      if (this.participation != null) {
         suffix = "-" + IsoDates.formatUtc(this.participation.getExpiresAt());
      }

      String text;
      switch (this.feedKind) {
         case RENDEZ_VOUS_CLUB1909:
            text = "rendezvous" + suffix;
            break;
         case SURPRISE:
            text = "surprise" + suffix;
            break;
         case SURVEY:
            text = "survey" + suffix;
            break;
         default:
            text = "";
      }

      return text;
   }

   @Override
   public void onStart() {
      // A new group is needed because onStop cancelled the previous one; it is created before
      // subscribing so the login subscription joins the live group.
      this.eventBus = new SubscriptionGroup();
      this.subscribeToLogin();
   }

   @Override
   public String getAnalyticsPage() {
      return null;
   }

   protected abstract void showLoading();

   @Override
   public void attachView(BellCenterView view) {
   }

   @Override
   public void onError(ErrorInfo error) {
      // Errors are dropped when no view is currently set.
      ChallengeListener caller = (ChallengeListener)this.presenter.get();
      if (caller != null) {
         caller.onError(error);
      }

   }

   protected abstract void refreshFeed();

   Action createStopAction() {
      // The controller is handed to CallbackAction and comes back as the owner, so perform calls
      // notifyListener on it.
      return new CallbackAction(this) {
         @Override
         protected void execute(Object owner) {
            this.perform((FeedController)owner);
         }

         protected void perform(FeedController caller) {
            caller.notifyListener();
         }
      };
   }

   Action createStartAction() {
      // Same owner pattern as the stop action, but runs reload, which refetches the participation.
      return new CallbackAction(this) {
         @Override
         protected void execute(Object owner) {
            this.perform((FeedController)owner);
         }

         protected void perform(FeedController caller) {
            caller.reload();
         }
      };
   }
}
