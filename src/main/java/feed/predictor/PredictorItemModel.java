package feed.predictor;

import androidx.databinding.Observable;

import app.button.ImageSource;

import app.model.state.TextModel;

import annotations.BooleanValueReader;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import color.Color2;

import java.util.Map;

import util.MapBuilder;

import scratch.binding.ScratchObservableBridge;

/**
 * Holds a predictor item's display values in a CallbackViewModel keyed by the
 * PredictorPropertyKeys fields, and relays changes to data-binding callbacks through a bridge.
 * Builder opens a transaction on a fresh model, collects values into it, fills in the hidden-flag
 * default, then applies it. Getters read and cast stored values, while setters write one field
 * directly, outside any transaction. Equality and hash code delegate to the stored properties.
 */
public class PredictorItemModel implements PredictorItemProperties {
	/**
	 * Every property read, write, transaction, observation and lifecycle call goes through this
	 * one store.
	 */
	private final CallbackViewModel properties;
	private ScratchObservableBridge changeSupport;

	PredictorItemModel() {
		this.properties = new CallbackViewModel();
		// The bridge is built from the store's observable so that binding callbacks follow changes
		// to the properties.
		this.changeSupport = new ScratchObservableBridge(this, getObservable());
	}

	/**
	 * Collects values in one transaction, so they are applied together when build is called.
	 */
	public static class Builder {

		private final PredictorItemModel item;
		/**
		 * Opened in the constructor on the item this builder returns.
		 */
		private final Transaction2 values;

		Builder() {
			this.item = new PredictorItemModel();
			this.values = item.newValues();
		}

		public PredictorItemModel.Builder setTeamLogo(ImageSource teamLogo) {
			values.put(PredictorPropertyKeys.teamLogo, teamLogo);
			return this;
		}

		public PredictorItemModel.Builder setTeamColor(Color2 teamColor) {
			values.put(PredictorPropertyKeys.teamColor, teamColor);
			return this;
		}

		public PredictorItemModel.Builder setPercentage(TextModel percentage) {
			values.put(PredictorPropertyKeys.percentage, percentage);
			return this;
		}

		public PredictorItemModel.Builder setPercentageValue(int percentageValue) {
			values.put(PredictorPropertyKeys.percentageValue, percentageValue);
			return this;
		}

		public PredictorItemModel.Builder setIsSelected(boolean isSelected) {
			values.put(PredictorPropertyKeys.isSelected, isSelected);
			return this;
		}

		public PredictorItemModel.Builder setIsHabs(boolean isHabs) {
			values.put(PredictorPropertyKeys.isHabs, isHabs);
			return this;
		}

		public PredictorItemModel build() {
			// Defaults go into the same transaction before it is applied, and an explicitly set
			// hidden flag is kept because only a missing one is filled.
			item.applyDefaults(values);
			values.apply();
			return item;
		}
	}

	public static PredictorItemModel.Builder builder() {
		return new PredictorItemModel.Builder();
	}

	@Override
	public boolean isSelected() {
		// Unboxing throws a NullPointerException when isSelected was never set, for example if the
		// builder skipped setIsSelected.
		return (Boolean) getProperty(PredictorPropertyKeys.isSelected);
	}

	@Override
	public final void retain() {
		properties.retain();
	}

	public void setIsSelected(boolean isSelected) {
		setProperty(PredictorPropertyKeys.isSelected, isSelected);
	}

	@Override
	public TextModel getPercentage() {
		return (TextModel) getProperty(PredictorPropertyKeys.percentage);
	}

	@Override
	public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback observer) {
		changeSupport.addOnPropertyChangedCallback(observer);
	}

	public Object getProperty(FieldKey field) {
		return properties.get(field);
	}

	public SCRATCHObservable getObservable() {
		return properties.observable();
	}

	@Override
	public SCRATCHObservable observeProperty(FieldKey field) {
		return properties.observe(field);
	}

	@Override
	public synchronized void cancel() {
		properties.cancel();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (!(o instanceof PredictorItemModel)) {
			return false;
		}

		PredictorItemModel other = (PredictorItemModel) o;
		// Two models compare equal when their property stores do, regardless of identity.
		return properties.equals(other.properties);
	}

	public void setProperty(FieldKey field, Object value) {
		properties.set(field, value);
	}

	public synchronized Transaction2 newValues() {
		return properties.beginTransaction();
	}

	@Override
	public int hashCode() {
		return properties.hashCode();
	}

	@Override
	public int getPercentageValue() {
		// Unboxing throws a NullPointerException if percentageValue was never stored.
		return (Integer) getProperty(PredictorPropertyKeys.percentageValue);
	}

	public void applyDefaults(Transaction2 values) {
		// Fills in the flag only when the transaction holds no value for it.
		if (values.get(PredictorPropertyKeys.isHidden) == null) {
			Map<String, Object> metaData = MapBuilder.create().put("value", false).build();
			// The default comes from BooleanValueReader reading a metadata map whose value entry
			// is false.
			values.put(PredictorPropertyKeys.isHidden, new BooleanValueReader().readBoolean(Boolean.class, metaData));
		}
	}

	@Override
	public final void release() {
		properties.release();
	}

	@Override
	public Boolean isHidden() {
		return (Boolean) getProperty(PredictorPropertyKeys.isHidden);
	}

	@Override
	public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback observer) {
		changeSupport.removeOnPropertyChangedCallback(observer);
	}

	@Override
	public ImageSource getTeamLogo() {
		return (ImageSource) getProperty(PredictorPropertyKeys.teamLogo);
	}

	@Override
	public Color2 getTeamColor() {
		return (Color2) getProperty(PredictorPropertyKeys.teamColor);
	}
}
