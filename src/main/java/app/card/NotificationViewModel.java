/*
 * Holds the notification screen's values in a CallbackViewModel delegate keyed by
 * NotificationProperties keys, and serves them through getters required by ChildBinding and
 * PlayerScreenModel rather than a screen interface of its own. Several getters read a key stored
 * under a different name, such as getPlayerImage reading notificationImageMiddle.
 * NotificationViewModelBuilder writes the values into one transaction, defaults isHidden and
 * applies it in build(). Lifecycle calls map onto the delegate: onPause to retain, onResume to
 * release and cancel to cancel.
 */
package app.card;

import app.model.ChildBinding;
import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import annotations.BooleanValueReader;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class NotificationViewModel implements ChildBinding, PlayerScreenModel {
    private final CallbackViewModel delegate = new CallbackViewModel();
    /**
     * Must stay after delegate: initializers run in order and getObservable() reads delegate,
     * which would otherwise be null and throw during construction.
     */
    private ScratchObservableBridge observableRegistry = new ScratchObservableBridge(this, getObservable());

    /**
     * Package-private, so code outside app.card goes through builder().
     */
    NotificationViewModel() {
    }

    public static NotificationViewModel.NotificationViewModelBuilder builder() {
        return new NotificationViewModel.NotificationViewModelBuilder();
    }

    public Object getValue(FieldKey key) {
        return delegate.get(key);
    }

    public SCRATCHObservable getObservable() {
        return delegate.observable();
    }

    /**
     * Calls delegate.retain(); onResume() below makes the matching delegate.release() call.
     */
    public final void onPause() {
        delegate.retain();
    }

    /**
     * Reads the notificationImageBottom key, which the builder fills through
     * setNotificationImageBottom.
     */
    public ImageSource getBackgroundImage() {
        return (ImageSource) this.getValue(NotificationProperties.notificationImageBottom);
    }

    /**
     * Each call asks the delegate to begin a transaction; the builder keeps the one it gets and
     * applies it in build(). Synchronized on this model, like cancel().
     */
    public synchronized Transaction2 getPropertyBag() {
        return delegate.beginTransaction();
    }

    public ButtonViewModel getSkipButton() {
        return (ButtonViewModel) this.getValue(NotificationProperties.skipButton);
    }

    /**
     * Reads notificationImageTop; the overriding getter below returns this same value.
     */
    public ImageSource getTopLogo() {
        return (ImageSource) this.getValue(NotificationProperties.notificationImageTop);
    }

    /**
     * Overrides a method declared outside this class by delegating to getTopLogo(), so both read
     * notificationImageTop.
     */
    @Override
    public ImageSource getCentreBellLogo() {
        return getTopLogo();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observableRegistry.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observeProperty(FieldKey key) {
        return delegate.observe(key);
    }

    @Override
    public synchronized void cancel() {
        delegate.cancel();
    }

    public TextModel getSubTitle() {
        return (TextModel) this.getValue(NotificationProperties.subTitle);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof NotificationViewModel)) {
            return false;
        } else {
            NotificationViewModel other = (NotificationViewModel)o;
            // Equality and hashCode() both come from the delegate, so they agree as far as
            // CallbackViewModel's own pair does.
            return this.delegate.equals(other.delegate);
        }
    }

    public TextModel getTitle() {
        return (TextModel) this.getValue(NotificationProperties.title);
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    /**
     * Reads the acceptButton key, not one named nextButton; the builder fills it through
     * setAcceptButton.
     */
    public ButtonViewModel getNextButton() {
        return (ButtonViewModel) this.getValue(NotificationProperties.acceptButton);
    }

    // Defaults isHidden to false when it was not set.
    public void setDefaultIsHidden(Transaction2 btn) {
        // Leaves an isHidden value already in the transaction untouched; otherwise reads the
        // default from a one-entry map under the key value through BooleanValueReader.
        if (btn.get(NotificationProperties.isHidden) == null) {
            Map defaults = MapBuilder.create().put("value", false).build();
            btn.put(NotificationProperties.isHidden, (new BooleanValueReader()).readBoolean(Boolean.class, defaults));
        }

    }

    public final void onResume() {
        delegate.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observableRegistry.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Not declared in this class's own interfaces as shown, so it overrides a method from higher
     * up; it reads the key build() defaults.
     */
    @Override
    public Boolean getIsHidden() {
        return (Boolean) this.getValue(NotificationProperties.isHidden);
    }

    /**
     * Reads notificationImageMiddle, filled by the builder's setNotificationImageMiddle.
     */
    public ImageSource getPlayerImage() {
        return (ImageSource) this.getValue(NotificationProperties.notificationImageMiddle);
    }

    /**
     * One builder yields one model; the view model and its transaction are created with it and
     * shared by all setters and build().
     */
    public static class NotificationViewModelBuilder {
        private final NotificationViewModel viewModel = new NotificationViewModel();
        /**
         * Follows viewModel because initializers run in order and this one calls into it.
         */
        private final Transaction2 propertyBag = viewModel.getPropertyBag();

        NotificationViewModelBuilder() {
        }

        /**
         * Setters return this for chaining and only put one value into the builder's transaction,
         * applied later by build().
         */
        public NotificationViewModelBuilder setAcceptButton(ButtonViewModel acceptButton) {
            this.propertyBag.put(NotificationProperties.acceptButton, acceptButton);
            return this;
        }

        /**
         * The default is put before apply() so it joins the same transaction; with no isHidden
         * setter here, only setDefaultIsHidden sets it.
         */
        public NotificationViewModel build() {
            this.viewModel.setDefaultIsHidden(this.propertyBag);
            this.propertyBag.apply();
            return this.viewModel;
        }

        public NotificationViewModelBuilder setNotificationImageBottom(ImageSource notificationImageBottom) {
            this.propertyBag.put(NotificationProperties.notificationImageBottom, notificationImageBottom);
            return this;
        }

        public NotificationViewModelBuilder setNotificationImageMiddle(ImageSource notificationImageMiddle) {
            this.propertyBag.put(NotificationProperties.notificationImageMiddle, notificationImageMiddle);
            return this;
        }

        public NotificationViewModelBuilder setNotificationImageTop(ImageSource notificationImageTop) {
            this.propertyBag.put(NotificationProperties.notificationImageTop, notificationImageTop);
            return this;
        }

        public NotificationViewModelBuilder setSkipButton(ButtonViewModel skipButton) {
            this.propertyBag.put(NotificationProperties.skipButton, skipButton);
            return this;
        }

        public NotificationViewModelBuilder setSubTitle(TextModel subTitle) {
            this.propertyBag.put(NotificationProperties.subTitle, subTitle);
            return this;
        }

        public NotificationViewModelBuilder setTitle(TextModel title) {
            this.propertyBag.put(NotificationProperties.title, title);
            return this;
        }
    }

}
