/*
 * Stores the home screen's tab models and onboarding data in a CallbackViewModel, with the keys
 * from HomeProperties. Each getter reads a key and casts the value to the tab's type. Writes go
 * either through putProperty, one key at a time, or through a Builder that gathers puts in a
 * Transaction2 from getPropertyBag until apply is called. Data-binding property callbacks are
 * routed through a ScratchObservableBridge over the observable that the bindings provide.
 * Lifecycle calls, equality and hashing all delegate to the same bindings object.
 */
package app.home;

import androidx.databinding.Observable;

import app.calendar2.CalendarContent;
import app.feed3.FeedViewState;
import app.moretab.MoreTabModel;
import app.navigation.PageModel;
import app.team.TeamViewModels;
import app.tickets.TicketsScreenViewModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;

public abstract class BaseHomeViewModel implements HomeViewModel {
    private final CallbackViewModel bindings = new CallbackViewModel();
    /**
     * This field initializer calls createObservable, which reads bindings. That works only because
     * bindings is declared and initialized above this line.
     */
    private ScratchObservableBridge propertyChanges = new ScratchObservableBridge(this, createObservable());

    BaseHomeViewModel() {
    }

    public SCRATCHObservable createObservable() {
        return bindings.observable();
    }

    @Override
    public CalendarContent getCalendarTab() {
        return (CalendarContent) this.getProperty(HomeProperties.calendarTab);
    }

    public void setFeedTab(FeedViewState newValue) {
        this.putProperty(HomeProperties.feedTab, newValue);
    }

    @Override
    public final void retain() {
        this.bindings.retain();
    }

    @Override
    public TicketsScreenViewModel getTicketTab() {
        return (TicketsScreenViewModel) this.getProperty(HomeProperties.ticketTab);
    }

    public BaseHomeViewModel.Builder newBuilder() {
        // Each call starts a new transaction. Puts made through the returned builder go into that
        // transaction, and the builder's apply calls apply on it.
        return new BaseHomeViewModel.Builder(this.getPropertyBag());
    }

    @Override
    public boolean shouldDisplayOnboarding() {
        // The stored Boolean is unboxed here, so a null value under this key would throw a
        // NullPointerException.
        return (Boolean) this.getProperty(HomeProperties.shouldDisplayOnboarding);
    }

    @Override
    public TeamViewModels getTeamTab() {
        return (TeamViewModels) this.getProperty(HomeProperties.teamTab);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.propertyChanges.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return this.bindings.observe(key);
    }

    /**
     * This method and getPropertyBag both lock on this instance, so a cancel cannot interleave
     * with the start of a transaction.
     */
    @Override
    public synchronized void cancel() {
        this.bindings.cancel();
    }

    /**
     * Equality depends only on the bindings. Two instances of different subclasses with equal
     * bindings therefore compare equal, consistent with hashCode below.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BaseHomeViewModel)) {
            return false;
        } else {
            BaseHomeViewModel that = (BaseHomeViewModel) o;
            return this.bindings.equals(that.bindings);
        }
    }

    /**
     * Writes one key directly on the bindings, without a transaction. setFeedTab uses this path.
     */
    public void putProperty(FieldKey key, Object value) {
        this.bindings.set(key, value);
    }

    public synchronized Transaction2 getPropertyBag() {
        return this.bindings.beginTransaction();
    }

    @Override
    public int hashCode() {
        return this.bindings.hashCode();
    }

    @Override
    public final void release() {
        this.bindings.release();
    }

    @Override
    public FeedViewState getFeedTab() {
        return (FeedViewState) this.getProperty(HomeProperties.feedTab);
    }

    public Object getProperty(FieldKey key) {
        return this.bindings.get(key);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.propertyChanges.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public MoreTabModel getMoreTab() {
        return (MoreTabModel) this.getProperty(HomeProperties.moreTab);
    }

    @Override
    public PageModel getOnboardingViewModel() {
        return (PageModel) this.getProperty(HomeProperties.onboardingViewModel);
    }

    /**
     * Chains puts for the seven home properties into one shared transaction. Each with-method
     * records its key and returns the same builder, and nothing is applied until apply runs.
     */
    public static class Builder {
        private final Transaction2 transaction;

        Builder(Transaction2 transaction) {
            this.transaction = transaction;
        }

        public void apply() {
            this.transaction.apply();
        }

        public BaseHomeViewModel.Builder withCalendarTab(CalendarContent calendarTab) {
            this.transaction.put(HomeProperties.calendarTab, calendarTab);
            return this;
        }

        public BaseHomeViewModel.Builder withFeedTab(FeedViewState feedTab) {
            this.transaction.put(HomeProperties.feedTab, feedTab);
            return this;
        }

        public BaseHomeViewModel.Builder withMoreTab(MoreTabModel moreTab) {
            this.transaction.put(HomeProperties.moreTab, moreTab);
            return this;
        }

        public BaseHomeViewModel.Builder withOnboardingViewModel(PageModel onboardingViewModel) {
            this.transaction.put(HomeProperties.onboardingViewModel, onboardingViewModel);
            return this;
        }

        public BaseHomeViewModel.Builder withShouldDisplayOnboarding(boolean shouldDisplayOnboarding) {
            // The primitive is autoboxed to a Boolean, which matches the key's value type.
            this.transaction.put(HomeProperties.shouldDisplayOnboarding, shouldDisplayOnboarding);
            return this;
        }

        public BaseHomeViewModel.Builder withTeamTab(TeamViewModels teamTab) {
            this.transaction.put(HomeProperties.teamTab, teamTab);
            return this;
        }

        public BaseHomeViewModel.Builder withTicketTab(TicketsScreenViewModel ticketTab) {
            this.transaction.put(HomeProperties.ticketTab, ticketTab);
            return this;
        }
    }
}
