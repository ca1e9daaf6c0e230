/*
 * Quiz or survey state object that stores every property in a CallbackViewModel under the
 * NamedFieldKey constants. Instances come from builder(): the Builder creates the object, opens
 * one transaction on its delegate, stages values through chained setters and applies them in
 * build, which returns the same instance. After that, answers and placeholder can be changed
 * through setAnswers and setPlaceholder, and any key through setProperty. Observation and data
 * binding callbacks go to the delegate, the latter through a ScratchObservableBridge.
 */
package app.feed2;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.club.PointsViewState;
import app.model.state.TextModel;
import app.ui.cell.LogoItem;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

/**
 * The survey card's state (ChallengeSurveyPresenter): every property lives in the delegate under
 * one of the keys below, and the getters cast the stored value.
 */
public class QuizStateImpl implements QuizState {
  /**
   * Key names match the getters and setters they list, and the type is the class the getter casts
   * to; a value of another type stored under the key fails at that cast with ClassCastException.
   */
  static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", (Class<Object>)(Class)TextModel.class);
  static final NamedFieldKey question = new NamedFieldKey("question", "getQuestion", "setQuestion", (Class<Object>)(Class)TextModel.class);
  static final NamedFieldKey participantsLabel = new NamedFieldKey("participantsLabel", "getParticipantsLabel", "setParticipantsLabel", (Class<Object>)(Class)TextModel.class);
  static final NamedFieldKey answers = new NamedFieldKey("answers", "getAnswers", "setAnswers", (Class<Object>)(Class)List.class);
  static final NamedFieldKey points = new NamedFieldKey("points", "getPoints", "setPoints", (Class<Object>)(Class)PointsViewState.class);
  static final NamedFieldKey presentedBy = new NamedFieldKey("presentedBy", "getPresentedBy", "setPresentedBy", (Class<Object>)(Class)LogoItem.class);
  static final NamedFieldKey placeholder = new NamedFieldKey("placeholder", "getPlaceholder", "setPlaceholder", (Class<Object>)(Class)Boolean.class);
  static final NamedFieldKey loadingState = new NamedFieldKey("loadingState", "getLoadingState", "setLoadingState", (Class<Object>)(Class)LoadingState.class);
  static final NamedFieldKey error = new NamedFieldKey("error", "getError", "setError", (Class<Object>)(Class)ErrorState2.class);

  /**
   * Holds every property value and owns the observable used by observe and by the bridge.
   */
  private final CallbackViewModel delegate = new CallbackViewModel();
  /**
   * Must stay after delegate: field initializers run in textual order, and getObservable reads
   * delegate.
   */
  private ScratchObservableBridge observableHelper = new ScratchObservableBridge(this, this.getObservable());

  /**
   * Package-private: outside callers obtain an instance through builder().
   */
  QuizStateImpl() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Generic access by key; each typed getter below goes through it.
   */
  public Object getProperty(FieldKey fieldKey) {
    return delegate.get(fieldKey);
  }

  /**
   * Writes one value directly to the delegate, outside any transaction, for any key, including
   * ones without a typed setter.
   */
  public void setProperty(FieldKey fieldKey, Object rhs) {
    delegate.set(fieldKey, rhs);
  }

  public SCRATCHObservable getObservable() {
    return delegate.observable();
  }

  @Override
  public SCRATCHObservable observe(FieldKey fieldKey) {
    return delegate.observe(fieldKey);
  }

  @Override
  public final void retain() {
    delegate.retain();
  }

  @Override
  public final void release() {
    delegate.release();
  }

  /**
   * Synchronized on this object, while retain and release forward without locking.
   */
  @Override
  public synchronized void cancel() {
    delegate.cancel();
  }

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    observableHelper.addOnPropertyChangedCallback(callback);
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    observableHelper.removeOnPropertyChangedCallback(callback);
  }

  @Override
  public TextModel getTitle() {
    return (TextModel) getProperty(title);
  }

  @Override
  public TextModel getQuestion() {
    return (TextModel) getProperty(question);
  }

  @Override
  public TextModel getParticipantsLabel() {
    return (TextModel) getProperty(participantsLabel);
  }

  @Override
  public List getAnswers() {
    // Raw List: element types are not checked here.
    return (List) getProperty(answers);
  }

  public void setAnswers(List rhs) {
    setProperty(answers, rhs);
  }

  @Override
  public PointsViewState getPoints() {
    return (PointsViewState) getProperty(points);
  }

  @Override
  public LogoItem getPresentedBy() {
    return (LogoItem) getProperty(presentedBy);
  }

  @Override
  public Boolean getPlaceholder() {
    return (Boolean) getProperty(placeholder);
  }

  public void setPlaceholder(Boolean rhs) {
    setProperty(placeholder, rhs);
  }

  @Override
  public LoadingState getLoadingState() {
    return (LoadingState) getProperty(loadingState);
  }

  @Override
  public ErrorState2 getError() {
    return (ErrorState2) getProperty(error);
  }

  /**
   * Values are staged in one transaction and applied together in build.
   */
  public static class Builder {
    /**
     * Declared before transaction so the view model exists when the transaction is opened on its
     * delegate.
     */
    private final QuizStateImpl viewModel = new QuizStateImpl();
    private final Transaction2 transaction = viewModel.delegate.beginTransaction();

    /**
     * Applies the staged values and returns the instance created in the field initializer, so
     * repeated build calls on one Builder return that same object.
     */
    public QuizStateImpl build() {
      transaction.apply();
      return viewModel;
    }

    public Builder setTitle(TextModel parameter) {
      transaction.put(title, parameter);
      return this;
    }

    /**
     * Setters only stage values and return this for chaining; the view model sees none of them
     * until build applies the transaction.
     */
    public Builder setAnswers(List parameter) {
      transaction.put(answers, parameter);
      return this;
    }

    public Builder setPoints(PointsViewState parameter) {
      transaction.put(points, parameter);
      return this;
    }

    public Builder setQuestion(TextModel parameter) {
      transaction.put(question, parameter);
      return this;
    }

    public Builder setParticipantsLabel(TextModel parameter) {
      transaction.put(participantsLabel, parameter);
      return this;
    }

    public Builder setPresentedBy(LogoItem parameter) {
      transaction.put(presentedBy, parameter);
      return this;
    }

    /**
     * Takes a nullable Boolean, so null can be staged explicitly.
     */
    public Builder setPlaceholder(Boolean parameter) {
      transaction.put(placeholder, parameter);
      return this;
    }

    public Builder setLoadingState(LoadingState parameter) {
      transaction.put(loadingState, parameter);
      return this;
    }

    public Builder setError(ErrorState2 parameter) {
      transaction.put(error, parameter);
      return this;
    }
  }
}
