/*
 * Holds a section header's title, title background color and top and bottom items as values in a
 * CallbackViewModel store keyed by the HeaderProperties constants. Getters read the store and
 * cast. There are no setters, so values arrive through a transaction from createValues, which the
 * Builder opens on a new instance, fills, passes to applyDefaults and then applies. Retain,
 * release, cancel and observe go straight to the store, while data-binding callbacks are routed
 * through a bridge over the store's observable.
 */
package app.dossier.model;

import androidx.databinding.Observable;

import app.deeplink2.LabeledViewModel;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import color.Color2;
import scratch.binding.ScratchObservableBridge;

public class HeaderImpl implements Header2 {
	private final CallbackViewModel store = new CallbackViewModel();
	/**
	 * Must stay declared after store: fields initialize in source order and getObservable reads
	 * store, so moving this line up throws NullPointerException.
	 */
	private ScratchObservableBridge bindings = new ScratchObservableBridge(this, getObservable());

	/**
	 * Package-private, so code outside the package gets instances through builder().
	 */
	HeaderImpl() {
	}

	public Object getProperty(final FieldKey key) {
		return store.get(key);
	}

	public SCRATCHObservable getObservable() {
		return store.observable();
	}

	@Override
	public final void retain() {
		store.retain();
	}

	public synchronized Transaction2 createValues() {
		return store.beginTransaction();
	}

	@Override
	public LabeledViewModel getTopItem() {
		return (LabeledViewModel) this.getProperty(HeaderProperties.topItem);
	}

	@Override
	public LabeledViewModel getBottomItem() {
		return (LabeledViewModel) this.getProperty(HeaderProperties.bottomItem);
	}

	@Override
	public void addOnPropertyChangedCallback(final Observable.OnPropertyChangedCallback callback) {
		bindings.addOnPropertyChangedCallback(callback);
	}

	@Override
	public SCRATCHObservable observe(final FieldKey key) {
		return store.observe(key);
	}

	@Override
	public synchronized void cancel() {
		store.cancel();
	}

	/**
	 * Equality and hashCode both defer to the store, so headers holding equal stored values
	 * compare equal and hash alike.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof HeaderImpl)) return false;
		HeaderImpl other = (HeaderImpl) obj;
		return this.store.equals(other.store);
	}

	@Override
	public TextModel getTitle() {
		return (TextModel) this.getProperty(HeaderProperties.title);
	}

	@Override
	public int hashCode() {
		return this.store.hashCode();
	}

	/**
	 * No header property has a default, so build applies only what the setters put.
	 */
	public void applyDefaults(final Transaction2 values) {}

	@Override
	public final void release() {
		store.release();
	}

	@Override
	public void removeOnPropertyChangedCallback(final Observable.OnPropertyChangedCallback callback) {
		bindings.removeOnPropertyChangedCallback(callback);
	}

	@Override
	public Color2 getTitleBackgroundColor() {
		return (Color2) this.getProperty(HeaderProperties.titleBackgroundColor);
	}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {
		private final HeaderImpl header;
		private final Transaction2 values;

		Builder() {
			header = new HeaderImpl();
			values = header.createValues();
		}

		public Builder setBottomItem(final LabeledViewModel item) {
			values.put(HeaderProperties.bottomItem, item);
			return this;
		}

		/**
		 * Defaults go into the same transaction before apply, so they are published together with
		 * the set values.
		 */
		public HeaderImpl build() {
			header.applyDefaults(values);
			values.apply();
			return header;
		}

		public Builder setTitle(final TextModel item) {
			values.put(HeaderProperties.title, item);
			return this;
		}

		public Builder setTitleBackgroundColor(final Color2 item) {
			values.put(HeaderProperties.titleBackgroundColor, item);
			return this;
		}

		public Builder setTopItem(final LabeledViewModel item) {
			values.put(HeaderProperties.topItem, item);
			return this;
		}
	}
}
