/*
 * Concrete two-team score page that keeps its title, logos and score pickers in a
 * CallbackViewModel delegate and reads them by TeamScoreProperties key with a cast. It has no
 * per-key setters; values are written through a transaction, normally the one Builder fills and
 * commits in build. A ScratchObservableBridge forwards the delegate's change stream to
 * data-binding callbacks, retain and release attach and detach the delegate, and equality and
 * hashing follow the delegate.
 */
package app.ui.scoring;

import androidx.databinding.Observable;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;
import tabs.TabsView;

public class TeamScorePageModel implements TeamScorePage {

    /**
     * Declared before callbacks because the bridge's initializer reads the delegate's change
     * stream, and initializers run top to bottom.
     */
    private final CallbackViewModel delegate = new CallbackViewModel();

    private ScratchObservableBridge callbacks = new ScratchObservableBridge(this, getPropertyChanges());

    TeamScorePageModel() {
    }

    /**
     * A fresh model is made for each builder.
     */
    public static TeamScorePageModel.Builder newBuilder() {

        return new TeamScorePageModel.Builder();
    }

    public Object getValue(FieldKey key) {
        return delegate.get(key);
    }

    public SCRATCHObservable getPropertyChanges() {
        return delegate.propertyChanges();
    }

    @Override
    public final void retain() {
        delegate.attach();
    }

    @Override
    public TabsView getHomeTeamScorePicker() {
        return (TabsView) getValue(TeamScoreProperties.homeTeamScorePicker);
    }

    /**
     * Shares the page's monitor with cancel, and puts into the returned transaction wait until its
     * apply.
     */
    public synchronized Transaction2 createValues() {
        return delegate.newTransaction();
    }

    @Override
    public TabsView getAwayTeamScorePicker() {
        return (TabsView) getValue(TeamScoreProperties.awayTeamScorePicker);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return delegate.observe(key);
    }

    @Override
    public synchronized void cancel() {
        delegate.cancel();
    }

    /**
     * Identity short-circuits, then equality is delegated; hashCode uses the same delegate, so
     * equal pages hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TeamScorePageModel)) {
            return false;
        }
        TeamScorePageModel other = (TeamScorePageModel) o;
        return delegate.equals(other.delegate);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getValue(TeamScoreProperties.title);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public final void release() {
        delegate.detach();
    }

    @Override
    public ImageSource getHomeTeamLogo() {
        return (ImageSource) getValue(TeamScoreProperties.homeTeamLogo);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public ImageSource getAwayTeamLogo() {
        return (ImageSource) getValue(TeamScoreProperties.awayTeamLogo);
    }

    /**
     * The model and its transaction are created together with the builder, and each setter only
     * queues a value and returns this.
     */
    public static class Builder {

        private final TeamScorePageModel model = new TeamScorePageModel();

        private final Transaction2 values = model.createValues();

        Builder() {
        }

        public TeamScorePageModel.Builder setHomeTeamScorePicker(TabsView homeTeamScorePicker) {

            values.put(TeamScoreProperties.homeTeamScorePicker, homeTeamScorePicker);
            return this;
        }

        public TeamScorePageModel.Builder setAwayTeamScorePicker(TabsView awayTeamScorePicker) {

            values.put(TeamScoreProperties.awayTeamScorePicker, awayTeamScorePicker);
            return this;
        }

        /**
         * applyValues sees the queued values before apply commits them; calling build again
         * returns the same model instance.
         */
        public TeamScorePageModel build() {

            model.applyValues(values);
            values.apply();
            return model;
        }

        public TeamScorePageModel.Builder setAwayTeamLogo(ImageSource awayTeamLogo) {

            values.put(TeamScoreProperties.awayTeamLogo, awayTeamLogo);
            return this;
        }

        public TeamScorePageModel.Builder setHomeTeamLogo(ImageSource homeTeamLogo) {

            values.put(TeamScoreProperties.homeTeamLogo, homeTeamLogo);
            return this;
        }

        public TeamScorePageModel.Builder setTitle(TextModel title) {

            values.put(TeamScoreProperties.title, title);
            return this;
        }
    }


    // Called with the pending values right before they are applied.
    public void applyValues(Transaction2 values) {

    }
}
