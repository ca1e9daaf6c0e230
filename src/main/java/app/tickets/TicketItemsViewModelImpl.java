/*
 * Concrete list model for the tickets tab. It stores items and isHidden in a CallbackViewModel
 * under the TicketItemsProperties keys and bridges changes to data-binding callbacks. Instances
 * come from builder(), which opens a transaction, collects values, fills in defaults and applies
 * everything once in build(). After that, setItems and setIsHidden write straight to the base, and
 * the presenter uses them to update the list.
 */
package app.tickets;

import androidx.databinding.Observable;

import scratch.binding.ScratchObservableBridge;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import annotations.BooleanValueReader;
import util.MapBuilder;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;
import java.util.Map;

public class TicketItemsViewModelImpl implements TicketItemsViewModel
{
	private final CallbackViewModel base = new CallbackViewModel();
	private ScratchObservableBridge callbackRegistry;

	/**
	 * Package-private, so code outside the package must go through builder() and get defaults
	 * applied.
	 */
	TicketItemsViewModelImpl() {
        this.callbackRegistry = new ScratchObservableBridge(this, this.getObservable());
	}

	public static TicketItemsViewModelImplBuilder builder()
	{
		return new TicketItemsViewModelImplBuilder();
	}

	public Object getProperty(FieldKey key)
	{
		return base.get(key);
	}

	public SCRATCHObservable getObservable()
	{
		return base.observable();
	}

	@Override
	public final void retain()
	{
		base.retain();
	}

	public void setIsHidden(Boolean isHidden)
	{
		setProperty(TicketItemsProperties.isHidden, isHidden);
	}

	@Override
	public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
	{
		callbackRegistry.addOnPropertyChangedCallback(callback);
	}

	@Override
	public SCRATCHObservable observeProperty(FieldKey key)
	{
		return base.observe(key);
	}

	@Override
	public synchronized void cancel()
	{
		base.cancel();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TicketItemsViewModelImpl)) {
			return false;
		}
		TicketItemsViewModelImpl viewModel = (TicketItemsViewModelImpl) obj;
		return base.equals(viewModel.base);
	}

	public void setItems(List items)
	{
		setProperty(TicketItemsProperties.items, items);
	}

	/**
	 * Writes at once through the base, outside any transaction, unlike the builder's setters.
	 */
	public void setProperty(FieldKey field, Object value)
	{
		base.set(field, value);
	}

	@Override
	public List getItems()
	{
		return (List)getProperty(TicketItemsProperties.items);
	}

	@Override
	public int hashCode()
	{
		return base.hashCode();
	}

	/**
	 * Fills only isHidden, and only when the transaction has no value for it; the value is read by
	 * BooleanValueReader from a map whose value entry is Boolean.FALSE. items has no default, so
	 * getItems returns null if the builder never set it.
	 */
	public void applyDefaults(Transaction2 properties)
	{
		if (properties.get(TicketItemsProperties.isHidden) == null) {
			Map map = MapBuilder.builder()
			    .put("value", Boolean.FALSE)
			    .build();
			Object value = new BooleanValueReader().readBoolean(Boolean.class, map);
			properties.put(TicketItemsProperties.isHidden, value);
		}
	}

	@Override
	public final void release()
	{
		base.release();
	}

	@Override
	public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
	{
		callbackRegistry.removeOnPropertyChangedCallback(callback);
	}

	@Override
	public Boolean isHidden()
	{
		return (Boolean)getProperty(TicketItemsProperties.isHidden);
	}

	public synchronized Transaction2 getValues()
	{
		return base.beginTransaction();
	}

	/**
	 * Owns one view model and the transaction opened on it at construction; no setter takes effect
	 * until build() applies that transaction.
	 */
	public static class TicketItemsViewModelImplBuilder
	{
		private final TicketItemsViewModelImpl viewModel;
		private final Transaction2 properties;

		TicketItemsViewModelImplBuilder()
		{
			viewModel = new TicketItemsViewModelImpl();
			properties = viewModel.getValues();
		}

		public TicketItemsViewModelImpl build()
		{
			// Defaults go in before apply so they land in the same transaction as the caller's
			// values; an explicitly set isHidden is kept because applyDefaults skips keys that
			// already hold a value.
			viewModel.applyDefaults(properties);
			properties.apply();
			return viewModel;
		}

		public TicketItemsViewModelImplBuilder setIsHidden(Boolean value)
		{
			properties.put(TicketItemsProperties.isHidden, value);
			return this;
		}

		public TicketItemsViewModelImplBuilder setItems(List items)
		{
			properties.put(TicketItemsProperties.items, items);
			return this;
		}
	}
}
