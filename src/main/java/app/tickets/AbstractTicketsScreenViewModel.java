/*
 * Read side of an observable view model for the next-event card. Each getter reads one
 * NextEventTabFields key from a shared CallbackViewModel and casts it to its type. A nested
 * builder writes keys into a Transaction2, and changes made through edit() stay in that
 * transaction until apply() is called. Data-binding property callbacks are relayed by a
 * ScratchObservableBridge over the same base observable. Equality and hash code come from the base
 * alone.
 */
package app.tickets;

import androidx.databinding.Observable;

import scratch.binding.ScratchObservableBridge;
import app.indicator.ButtonViewModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import app.eventcard.TicketItem;
import app.model.state.TextModel;

import com.dralanor.scratch.core.event.SCRATCHObservable;

public abstract class AbstractTicketsScreenViewModel implements TicketsScreenViewModel2
{
	/**
	 * Holds every property value; getters, observers, retain/release, cancel and equality all go
	 * through it.
	 */
	private final CallbackViewModel base = new CallbackViewModel();
	private ScratchObservableBridge callbackRegistry;

	AbstractTicketsScreenViewModel() {
        // base is set by its field initializer before this body runs, so getObservable() already
        // returns its observable here.
        this.callbackRegistry = new ScratchObservableBridge(this, this.getObservable());
	}

	public Object getProperty(FieldKey key)
	{
		// Returns whatever is stored under the key; the typed getters cast it and throw
		// ClassCastException if a value of another type was stored.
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

	/**
	 * Each call opens a fresh transaction; readers see none of the builder's values until its
	 * apply() runs.
	 */
	public AbstractTicketsScreenViewModelBuilder edit()
	{
		return new AbstractTicketsScreenViewModelBuilder(getValues());
	}

	@Override
	public TicketItem getNextScheduledEvent()
	{
		return (TicketItem)getProperty(NextEventTabFields.nextScheduledEvent);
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
		if (!(obj instanceof AbstractTicketsScreenViewModel)) {
			return false;
		}
		AbstractTicketsScreenViewModel viewModel = (AbstractTicketsScreenViewModel) obj;
		return base.equals(viewModel.base);
	}

	public synchronized Transaction2 getValues()
	{
		return base.beginTransaction();
	}

	@Override
	public TextModel getTitle()
	{
		return (TextModel)getProperty(NextEventTabFields.title);
	}

	@Override
	public NoTicketsViewModel getNoTickets()
	{
		return (NoTicketsViewModel)getProperty(NextEventTabFields.noTickets);
	}

	@Override
	public int hashCode()
	{
		return base.hashCode();
	}

	@Override
	public ButtonViewModel getOtherMatchesButton()
	{
		return (ButtonViewModel)getProperty(NextEventTabFields.otherMatchesButton);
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
		return (Boolean)getProperty(NextEventTabFields.isHidden);
	}

	/**
	 * Each setter records one key in the wrapped transaction and returns this so calls chain;
	 * apply() commits them together.
	 */
	public static class AbstractTicketsScreenViewModelBuilder
	{
		private final Transaction2 values;

		AbstractTicketsScreenViewModelBuilder(Transaction2 properties)
		{
			this.values = properties;
		}

		public void apply()
		{
			values.apply();
		}

		public AbstractTicketsScreenViewModelBuilder setNextScheduledEvent(TicketItem nextScheduledEvent)
		{
			values.put(NextEventTabFields.nextScheduledEvent, nextScheduledEvent);
			return this;
		}

		public AbstractTicketsScreenViewModelBuilder setNoTickets(NoTicketsViewModel noTickets)
		{
			values.put(NextEventTabFields.noTickets, noTickets);
			return this;
		}

		public AbstractTicketsScreenViewModelBuilder setOtherMatchesButton(ButtonViewModel otherMatchesButton)
		{
			values.put(NextEventTabFields.otherMatchesButton, otherMatchesButton);
			return this;
		}

		public AbstractTicketsScreenViewModelBuilder setTitle(TextModel title)
		{
			values.put(NextEventTabFields.title, title);
			return this;
		}
	}
}
