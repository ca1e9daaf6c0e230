/*
 * Turns a response whose first result is an ErrorInfo with code 401 into a retryable
 * Auth401RetryCall. This happens at most twice per interceptor, with delays of 1000 ms and then
 * 5000 ms taken from a list that every call it creates shares. After both delays are used, a 401
 * first calls userStore.register(CLUB_1909_AX2), and every non-401 response gets a NoRetryCall. On
 * retry, the call fetches the first authentication state for CLUB_1909_AX2. If the user is logged
 * out it reports the 401; if logged in, after its delay it logs the 401, clears the user store and
 * aborts.
 */
package app.auth2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import consent.ConsentListener;
import app.deeplink2.ErrorReason;
import app.events2.ValidatedPairEventHandler;
import app.operation.ErrorInfo;
import ref.WeakRef;
import app.remote.RemoteService;
import scheduling.Scheduler;
import scheduling.WeakTask;
import app.sso.BaseAuthenticationState;
import ticketing2.TicketProvider;
import util.ListUtils;
import net.eltaria.CallFactory;
import net.eltaria.NoRetryCall;
import net.eltaria.ObservableResponseHandler;
import net.eltaria.Releasable;

public class Auth401RetryInterceptor extends ObservableResponseHandler {
    private final RemoteService userStore;
    private final ConsentListener errorLogger;
    private final Scheduler.SchedulerFactory retryExecutor;
    // Delays of the successive retries after a 401; each one is used only once
    private final List retryDelays = new ArrayList();

    Auth401RetryInterceptor(RemoteService userStore, ConsentListener errorLogger, Scheduler.SchedulerFactory retryExecutor) {
        this.userStore = userStore;
        this.errorLogger = errorLogger;
        this.retryExecutor = retryExecutor;
        // Added in this order because createCall removes from index 0, so the first 401 waits 1000
        // ms and the second 5000 ms. Nothing in this class adds to the list later.
        this.retryDelays.add(Long.valueOf(TimeUnit.SECONDS.toMillis(1)));
        this.retryDelays.add(Long.valueOf(TimeUnit.SECONDS.toMillis(5)));
    }

    @Override
    public CallFactory.BaseCall createCall(Releasable releasable, List list) {
        if (isUnauthorized(list)) {
            if (!this.retryDelays.isEmpty()) {
                // The interceptor is passed twice: as the owner whose services the call copies and
                // holds weakly, and as the result listener. remove(0) consumes the delay, so a
                // third 401 finds the list empty.
                return new Auth401RetryCall(this, releasable, list, this, (Long) retryDelays.remove(0));
            }

            // Reached only for a 401 after both delays have been handed out, and the call returned
            // below does not retry.
            userStore.register(TicketProvider.CLUB_1909_AX2);
        }

        return new NoRetryCall(releasable, list, this);
    }

    /**
     * Only the first element is examined. For example, [401, 500] counts as unauthorized, [500,
     * 401] does not, and an empty list or a null first element gives false. The cast assumes that
     * element is an ErrorInfo.
     */
    private boolean isUnauthorized(List list) {
        boolean ret = false;

        if (ListUtils.isNotEmpty(list)) {
            ErrorInfo errors = (ErrorInfo) list.get(0);

            if (errors != null && errors.getCode() == 401) {
                ret = true;
            }
        }

        return ret;
    }

    /**
     * Keeps the interceptor only through a WeakRef but copies its three services, so the call can
     * still use them. cancellable2 collects the state subscription from retry() and the scheduler
     * from scheduleRetry().
     */
    private static class Auth401RetryCall extends CallFactory.BaseCall {
        private final com.dralanor.scratch.core.event.SubscriptionGroup cancellable2 = new com.dralanor.scratch.core.event.SubscriptionGroup();
        private final WeakRef callRef;
        private final long delayMillis;
        private final RemoteService userStore;
        private final ConsentListener errorLogger;
        private final Scheduler.SchedulerFactory retryExecutor;

        Auth401RetryCall(Auth401RetryInterceptor authInterceptor,
                         Releasable releasable,
                         List response,
                         CallFactory.ResultListener callback,
                         long delayMillis) {
            super(releasable, response, callback);
            this.callRef = new WeakRef(authInterceptor);
            this.userStore = authInterceptor.userStore;
            this.errorLogger = authInterceptor.errorLogger;
            this.retryExecutor = authInterceptor.retryExecutor;
            this.delayMillis = delayMillis;
            this.setRetryable(true);
        }

        private void scheduleRetry(BaseAuthenticationState state) {
            // A new Scheduler is made on each call and added to cancellable2 below, so cancel()
            // reaches the pending delayed step too.
            Scheduler scheduler = this.retryExecutor.create();

            // The task holds the call through WeakTask; onReferent receives it as an Object and
            // casts it back before running handleUnauthorized after delayMillis.
            scheduler.schedule(new WeakTask(this) {
                @Override
                protected void onReferent(Object callObj) {
                    this.handleReferent((Auth401RetryCall) callObj);
                }

                protected void handleReferent(Auth401RetryCall call) {
                    call.handleUnauthorized(state);
                }
            }, delayMillis);

            cancellable2.addSubscription(scheduler);
        }

        /**
         * Runs once the delay has passed. It logs the 401 with the state's string form, clears the
         * user store and aborts, so this path ends the call instead of resending it.
         */
        private void handleUnauthorized(BaseAuthenticationState state) {
            this.errorLogger.onConsentChanged(ErrorReason.AX2_401, "401 from AX2, user = " + state);
            this.userStore.clear();
            this.abort();
        }

        @Override
        public void retry() {
            super.retry();
            // If the interceptor has already been collected, stop after the base retry and fetch
            // no state.
            if ((Auth401RetryInterceptor) this.callRef.get() == null) {
                return;
            }

            // first() takes a single state. The handler is tied to cancellable2 and this call, and
            // its Object overload casts both values before delegating to the typed overload.
            this.userStore.fetch(TicketProvider.CLUB_1909_AX2)
                    .first()
                    .subscribe(new ValidatedPairEventHandler(this.cancellable2, this) {
                        @Override
                        protected void handleValidated(Object stateObj, Object callObj) {
                            handleValidated((BaseAuthenticationState) stateObj, (Auth401RetryCall) callObj);
                        }

                        protected void handleValidated(BaseAuthenticationState state, Auth401RetryCall call) {
                            // For a logged-out user the first result, the 401 ErrorInfo, goes to
                            // the error listener and no delayed step is scheduled.
                            if (!state.isLoggedIn()) {
                                Auth401RetryCall.this.errorListener.onError((ErrorInfo) Auth401RetryCall.this.getResults().get(0));
                            } else {
                                call.scheduleRetry(state);
                            }
                        }
                    });
        }

        @Override
        public void cancel() {
            // After the base cancel, cancellable2 drops any pending state subscription and
            // scheduler.
            super.cancel();
            this.cancellable2.cancel();
        }
    }
}
