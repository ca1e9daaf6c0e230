/*
 * Holds the properties of a quiz screen card in one CallbackViewModel keyed by FieldKey. Typed
 * getters read and cast the stored values, and an Android data-binding callback bridge sits on the
 * same observable. Values are written either one at a time through setValue or in batches:
 * newBuilder opens a Transaction2 via newValues, the Builder's with-methods stage entries in it,
 * and build applies them. Equality, hashing, cancellation and retain/release all delegate to the
 * shared property store.
 */
package app.card2;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.CancellableQueue;
import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.button.ImageSource;
import color.Color2;
import app.indicator.ButtonViewModel;
import app.model.CardType;
import app.model.ChoiceQuestionItem;
import app.model.HasBackButton;
import app.model.PollCardContent;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import scratch.binding.ScratchObservableBridge;

public abstract class BaseScreenContent implements ScreenContent {
  /**
   * Single backing store for every field. It is declared before callbackRegistry so it already
   * exists when that initializer calls getObservable().
   */
  private final CallbackViewModel properties = new CallbackViewModel();
  /**
   * Adapts the store's observable to Android data-binding callbacks; adding and removing callbacks
   * both go through this bridge.
   */
  private ScratchObservableBridge callbackRegistry = new ScratchObservableBridge(this, getObservable());

  BaseScreenContent() {
  }

  /**
   * Returns whatever is stored under the key. The typed getters cast this result, so a value of
   * the wrong type under a key throws ClassCastException there.
   */
  public Object getValue(FieldKey fieldKey) {
    return properties.get(fieldKey);
  }

  public SCRATCHObservable getObservable() {
    return properties.observable();
  }

  /**
   * Writes the state straight into the store rather than through a transaction.
   */
  public void setState(CardType cardType) {
    setValue(PunctualQuizProperties.state, cardType);
  }

  /**
   * Reads the backButton key, which the Builder fills through withBackButton.
   */
  public ButtonViewModel getSecondaryAction() {
    return (ButtonViewModel) getValue(PunctualQuizProperties.backButton);
  }

  public TextModel getHeaderTitle() {
    return (app.model.state.TextModel) getValue(PunctualQuizProperties.headerTitle);
  }

  public ImageSource getHeaderIcon() {
    return (app.button.ImageSource) getValue(PunctualQuizProperties.headerIcon);
  }

  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
    this.callbackRegistry.addOnPropertyChangedCallback(onPropertyChangedCallback);
  }

  public SCRATCHObservable observe(FieldKey fieldKey) {
    return properties.observe(fieldKey);
  }

  public HasBackButton getError() {
    return (HasBackButton) getValue(PunctualQuizProperties.error);
  }

  /**
   * Synchronized on this, like newValues, so cancelling and opening a transaction on the same
   * instance do not run at the same time.
   */
  public synchronized void cancel() {
    properties.cancel();
  }

  /**
   * Two instances are equal when their property stores are equal, and any subclass instance passes
   * the instanceof check. hashCode uses the same store, so the two stay consistent.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof BaseScreenContent)) {
      return false;
    } else {
      BaseScreenContent other = (BaseScreenContent)o;
      return this.properties.equals(other.properties);
    }
  }

  public ChoiceQuestionItem getQuestion() {
    return (ChoiceQuestionItem) getValue(PunctualQuizProperties.question);
  }

  public PollCardContent getResult() {
    return (PollCardContent) getValue(PunctualQuizProperties.result);
  }

  public CardType getState() {
    return (CardType) getValue(PunctualQuizProperties.state);
  }

  public int hashCode() {
    return this.properties.hashCode();
  }

  public ScreenData getInfo() {
    return (ScreenData) getValue(PunctualQuizProperties.info);
  }

  /**
   * Reads the photo key, which withPhoto sets.
   */
  public ImageSource getIcon2() {
    return (app.button.ImageSource) getValue(PunctualQuizProperties.photo);
  }

  /**
   * Final, like retain, so subclasses cannot change how reference calls reach the store.
   */
  public final void release() {
    properties.release();
  }

  public final void retain() {
    properties.retain();
  }

  /**
   * Each call opens a new transaction on this instance, and the returned Builder's staged values
   * are applied to this instance by build().
   */
  public BaseScreenContent.Builder newBuilder() {
    return new BaseScreenContent.Builder(newValues());
  }

  public ImageSource getHeaderBackgroundImage() {
    return (app.button.ImageSource) getValue(PunctualQuizProperties.headerBackgroundImage);
  }

  /**
   * Returns the store's event queue, typed here as a SubscriptionGroup.
   */
  public com.dralanor.scratch.core.event.SubscriptionGroup getChangeEvent() {
    return properties.getEventQueue();
  }

  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
    this.callbackRegistry.removeOnPropertyChangedCallback(onPropertyChangedCallback);
  }

  public void setValue(FieldKey fieldKey, Object object) {
    this.properties.set(fieldKey, object);
  }

  public synchronized Transaction2 newValues() {
    return this.properties.beginTransaction();
  }

  public Color2 getHeaderBackgroundColor() {
    return (Color2) getValue(PunctualQuizProperties.headerBackgroundColor);
  }

  /**
   * Fluent writer over one transaction: each with-method puts a single key and returns this for
   * chaining.
   */
  public static class Builder {
    private final Transaction2 values;

    Builder(Transaction2 values) {
      this.values = values;
    }

    /**
     * Returns nothing, since the target is the instance whose newBuilder opened this transaction.
     */
    public void build() {
      this.values.apply();
    }

    public BaseScreenContent.Builder withBackButton(ButtonViewModel backButton) {
      this.values.put(PunctualQuizProperties.backButton, backButton);
      return this;
    }

    public BaseScreenContent.Builder withError(HasBackButton error) {
      this.values.put(PunctualQuizProperties.error, error);
      return this;
    }

    public BaseScreenContent.Builder withHeaderBackgroundColor(Color2 headerBackgroundColor) {
      this.values.put(PunctualQuizProperties.headerBackgroundColor, headerBackgroundColor);
      return this;
    }

    public BaseScreenContent.Builder withHeaderBackgroundImage(app.button.ImageSource headerBackgroundImage) {
      this.values.put(PunctualQuizProperties.headerBackgroundImage, headerBackgroundImage);
      return this;
    }

    public BaseScreenContent.Builder withHeaderIcon(app.button.ImageSource headerIcon) {
      this.values.put(PunctualQuizProperties.headerIcon, headerIcon);
      return this;
    }

    public BaseScreenContent.Builder withHeaderTitle(app.model.state.TextModel headerTitle) {
      this.values.put(PunctualQuizProperties.headerTitle, headerTitle);
      return this;
    }

    public BaseScreenContent.Builder withInfo(ScreenData info) {
      this.values.put(PunctualQuizProperties.info, info);
      return this;
    }

    public BaseScreenContent.Builder withPhoto(app.button.ImageSource photo) {
      this.values.put(PunctualQuizProperties.photo, photo);
      return this;
    }

    public BaseScreenContent.Builder withQuestion(ChoiceQuestionItem question) {
      this.values.put(PunctualQuizProperties.question, question);
      return this;
    }

    public BaseScreenContent.Builder withResult(PollCardContent result) {
      this.values.put(PunctualQuizProperties.result, result);
      return this;
    }

    public BaseScreenContent.Builder withState(CardType state) {
      this.values.put(PunctualQuizProperties.state, state);
      return this;
    }
  }
}
