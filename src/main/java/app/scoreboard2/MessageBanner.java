package app.scoreboard2;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import action.Action;
import scratch.binding.ScratchObservableBridge;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

/**
 * Banner view model. Every field lives in the store.
 */
public class MessageBanner implements MessageBannerModel {

  private final CallbackViewModel store = new CallbackViewModel();

  /**
   * This must stay below store: field initializers run in declaration order, and
   * createObservable() reads store.
   */
  private ScratchObservableBridge observableHelper = new ScratchObservableBridge(this, createObservable());

  MessageBanner() {

  }

  /** Creates a new builder. */
  public static MessageBannerBuilder builder() {
    return new MessageBannerBuilder();
  }

  /** Get the value of the field named "tap". */
  @Override public Action getTap() {
    return (Action) getValue(MessageBannerProperties.tap);
  }

  /** Get the value of the field named "hasImageHorizontalMargins". */
  @Override public boolean hasImageHorizontalMargins() {
    // The cast unboxes a Boolean. applyDefaults adds nothing, so reading a flag that was never set
    // throws NullPointerException. The same holds for the other boolean getters.
    return (boolean) getValue(MessageBannerProperties.hasImageHorizontalMargins);
  }

  /** Gets the value stored for the given field. */
  public Object getValue(FieldKey fieldKey) {
    return store.get(fieldKey);
  }

  public SCRATCHObservable createObservable() {
    return store.observable();
  }

  /** Retains the underlying store. */
  @Override public final void retain() {
    store.retain();
  }

  /**
   * Opens the transaction the builder fills. It locks on this, as cancel() does.
   */
  public synchronized Transaction2 createValues() {
    return store.beginTransaction();
  }

  /** Get the value of the field named "hasVerticalMargins". */
  @Override public boolean hasVerticalMargins() {
    return (boolean) getValue(MessageBannerProperties.hasVerticalMargins);
  }

  @Override public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
    observableHelper.addOnPropertyChangedCallback(onPropertyChangedCallback);
  }

  /** Observes changes to the given field. */
  @Override public SCRATCHObservable observe(FieldKey fieldKey) {
    return store.observe(fieldKey);
  }

  @Override public synchronized void cancel() {
    store.cancel();
  }

  /**
   * Two banners are equal when their stores are equal. Objects of other classes never match.
   */
  @Override public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof MessageBanner) {
      MessageBanner other = (MessageBanner) obj;
      return this.store.equals(other.store);
    }
    return false;
  }

  /** Get the value of the field named "image". */
  @Override public ImageSource getImage() {
    return (ImageSource) getValue(MessageBannerProperties.image);
  }

  /** Get the value of the field named "message". */
  @Override public TextModel getMessage() {
    return (TextModel) getValue(MessageBannerProperties.message);
  }

  /** Get the value of the field named "title". */
  @Override public TextModel getTitle() {
    return (TextModel) getValue(MessageBannerProperties.title);
  }

  /**
   * Uses only the store, in step with equals.
   */
  @Override public int hashCode() {
    return this.store.hashCode();
  }

  /** Assigns default values to fields that have them; this model has none. */
  public void applyDefaults(Transaction2 values) {
  }

  /** Releases the underlying store. */
  @Override public final void release() {
    store.release();
  }

  /** Get the value of the field named "hasContent". */
  @Override public boolean hasContent() {
    return (boolean) getValue(MessageBannerProperties.hasContent);
  }

  /** Get the value of the field named "hasTitleTopMargin". */
  @Override public boolean hasTitleTopMargin() {
    return (boolean) getValue(MessageBannerProperties.hasTitleTopMargin);
  }

  @Override public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
    observableHelper.removeOnPropertyChangedCallback(onPropertyChangedCallback);
  }

  /** Collects field values and builds a MessageBanner. */
  public static class MessageBannerBuilder {
    /**
     * The banner and its transaction exist from construction. Nothing reaches the banner until
     * build().
     */
    private final MessageBanner banner = new MessageBanner();

    private final Transaction2 values = banner.createValues();

    MessageBannerBuilder() {

    }

    /** Applies defaults and the collected values, then returns the banner. */
    public MessageBanner build() {
      // applyDefaults runs before apply(), so anything it put would take effect in the same
      // transaction as the collected values.
      banner.applyDefaults(values);
      values.apply();
      return banner;
    }

    /** Builder method to set the value of the field named "hasContent". */
    public MessageBannerBuilder setHasContent(boolean hasContent) {
      values.put(MessageBannerProperties.hasContent, hasContent);
      return this;
    }

    /** Builder method to set the value of the field named "hasImageHorizontalMargins". */
    public MessageBannerBuilder setHasImageHorizontalMargins(boolean hasImageHorizontalMargins) {
      values.put(MessageBannerProperties.hasImageHorizontalMargins, hasImageHorizontalMargins);
      return this;
    }

    /** Builder method to set the value of the field named "hasMessageTopMargin". */
    public MessageBannerBuilder setHasMessageTopMargin(boolean hasMessageTopMargin) {
      values.put(MessageBannerProperties.hasMessageTopMargin, hasMessageTopMargin);
      return this;
    }

    /** Builder method to set the value of the field named "hasTitleTopMargin". */
    public MessageBannerBuilder setHasTitleTopMargin(boolean hasTitleTopMargin) {
      values.put(MessageBannerProperties.hasTitleTopMargin, hasTitleTopMargin);
      return this;
    }

    /** Builder method to set the value of the field named "hasVerticalMargins". */
    public MessageBannerBuilder setHasVerticalMargins(boolean hasVerticalMargins) {
      values.put(MessageBannerProperties.hasVerticalMargins, hasVerticalMargins);
      return this;
    }

    /** Builder method to set the value of the field named "image". */
    public MessageBannerBuilder setImage(ImageSource image) {
      values.put(MessageBannerProperties.image, image);
      return this;
    }

    /** Builder method to set the value of the field named "message". */
    public MessageBannerBuilder setMessage(TextModel message) {
      values.put(MessageBannerProperties.message, message);
      return this;
    }

    /** Builder method to set the value of the field named "tap". */
    public MessageBannerBuilder setTap(Action tap) {
      values.put(MessageBannerProperties.tap, tap);
      return this;
    }

    /** Builder method to set the value of the field named "title". */
    public MessageBannerBuilder setTitle(TextModel title) {
      values.put(MessageBannerProperties.title, title);
      return this;
    }
  }
}
