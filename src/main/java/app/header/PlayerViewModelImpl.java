/*
 * Keeps the player header's loading flag, info-box model, action shot, stats label pair and team
 * leader label in a CallbackViewModel keyed by PlayerProperties. The Builder creates the instance,
 * opens a transaction on it and stages each setter's value; build() runs initDefaults and then
 * applies the transaction. Once built, values change only through a new transaction from
 * newPropertyMap. Getters cast stored values, binding callbacks pass through a
 * ScratchObservableBridge, and equality, hashing and lifecycle calls go to the state.
 */
package app.header;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.standings2.LabelPair;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

public class PlayerViewModelImpl implements PlayerViewModel {

    public static class Builder {
        /**
         * Declared before values, whose initializer calls newPropertyMap on this instance.
         */
        private final PlayerViewModelImpl viewModel = new PlayerViewModelImpl();
        private final Transaction2 values = viewModel.newPropertyMap();

        Builder() {
            // nothing
        }

        public Builder setActionShot(ImageSource actionShot) {
            values.put(PlayerProperties.actionShot, actionShot);

            return this;
        }

        /**
         * Applies the staged values to the instance created with this builder and returns it.
         */
        public PlayerViewModelImpl build() {
            viewModel.initDefaults(values);
            values.apply();

            return viewModel;
        }

        /**
         * Stored under PlayerProperties.isLoading. initDefaults supplies no default, so the value
         * stays unset unless this is called.
         */
        public Builder setIsLoading(Boolean isLoading) {
            values.put(PlayerProperties.isLoading, isLoading);

            return this;
        }

        public Builder setPlayerInfoBoxViewModel(app.recycler.PlayerViewModel playerInfoBoxViewModel) {
            values.put(PlayerProperties.playerInfoBoxViewModel, playerInfoBoxViewModel);

            return this;
        }

        public Builder setStatsLabelPair(LabelPair statsLabelPair) {
            values.put(PlayerProperties.statsLabelPair, statsLabelPair);

            return this;
        }

        public Builder setTeamLeaderLabel(TextModel teamLeaderLabel) {
            values.put(PlayerProperties.teamLeaderLabel, teamLeaderLabel);

            return this;
        }

    }

    private final CallbackViewModel state = new CallbackViewModel();
    /**
     * Declared after state because getObservable() reads state during field initialization.
     */
    private ScratchObservableBridge bindings = new ScratchObservableBridge(this, getObservable());

    PlayerViewModelImpl() {

    }

    public static Builder builder() {
        return new Builder();
    }

    public Object getValue(FieldKey key) {
        return state.get(key);
    }

    public SCRATCHObservable getObservable() {
        return state.observable();
    }

    @Override
    public final void retain() {
        this.state.retain();
    }

    @Override
    public TextModel getTeamLeaderLabel() {
        return (TextModel) this.getValue(PlayerProperties.teamLeaderLabel);
    }

    /**
     * Synchronized on this instance, the same lock cancel uses. With no setValue here, this is the
     * only public way to change values after build().
     */
    public synchronized Transaction2 newPropertyMap() {
        return this.state.beginTransaction();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.bindings.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return this.state.observe(fieldKey);
    }

    @Override
    public LabelPair getStatsLabelPair() {
        return (LabelPair) this.getValue(PlayerProperties.statsLabelPair);
    }

    @Override
    public synchronized void cancel() {
        this.state.cancel();
    }

    /**
     * Equal when the backing states are equal; hashCode hashes the same state, keeping the two
     * consistent.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object instanceof PlayerViewModelImpl) {
            final PlayerViewModelImpl other = (PlayerViewModelImpl) object;
            return this.state.equals(other.state);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.state.hashCode();
    }

    /**
     * Stages nothing, so any property the builder left out stays unset after build().
     */
    public void initDefaults(Transaction2 values) {

    }

    @Override
    public final void release() {
        this.state.release();
    }

    @Override
    public ImageSource getActionShot() {
        return (ImageSource) this.getValue(PlayerProperties.actionShot);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.bindings.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public app.recycler.PlayerViewModel getPlayerInfoBoxViewModel() {
        // The fully qualified type keeps this recycler model apart from the header PlayerViewModel
        // this class implements.
        return (app.recycler.PlayerViewModel) this.getValue(PlayerProperties.playerInfoBoxViewModel);
    }

}
