/*
 * Field keys for the tickets screen model: header, quick-action header, tickets list, status bar
 * flag, loading state and error state. Each key carries its name, getter and setter names and
 * value type. propertyFields passes all six to DirtyTrackedModel for the given TicketsScreenModel.
 */
package app.tickets;

import scratch.binding.DirtyTrackedModel;
import app.viewmodel2.NamedFieldKey;
import app.button.ErrorState2;
import app.button.LoadingState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TicketsScreenProperties extends DirtyTrackedModel
{
	public static final NamedFieldKey<HeaderViewModel> headerViewModel = new NamedFieldKey<>("headerViewModel", "getHeaderViewModel", "setHeaderViewModel", HeaderViewModel.class);
	public static final NamedFieldKey<ActionButtonsViewModel> quickActionHeaderViewModel = new NamedFieldKey<>("quickActionHeaderViewModel", "getQuickActionHeaderViewModel", "setQuickActionHeaderViewModel", ActionButtonsViewModel.class);
	/**
	 * The presenter casts the stored value to TicketItemsViewModelImpl to set items and
	 * visibility, so any other implementation stored here makes those casts throw.
	 */
	public static final NamedFieldKey<TicketItemsViewModel> ticketsList = new NamedFieldKey<>("ticketsList", "getTicketsList", "setTicketsList", TicketItemsViewModel.class);
	public static final NamedFieldKey<Boolean> isStatusBarDark = new NamedFieldKey<>("isStatusBarDark", "isStatusBarDark", "setIsStatusBarDark", Boolean.class);
	/**
	 * loading and error hold LoadingState and ErrorState2 values; the presenter casts them to
	 * LoadingIndicator and ErrorItem to toggle their visibility.
	 */
	public static final NamedFieldKey<LoadingState> loading = new NamedFieldKey<>("loading", "getLoading", "setLoading", LoadingState.class);
	public static final NamedFieldKey<ErrorState2> error = new NamedFieldKey<>("error", "getError", "setError", ErrorState2.class);

	public static final List<? extends NamedFieldKey<?>> propertyFields = Collections.unmodifiableList(Arrays.asList(
	    headerViewModel, 
	    quickActionHeaderViewModel, 
	    ticketsList, 
	    isStatusBarDark, 
	    loading, 
	    error));

	public TicketsScreenProperties(TicketsScreenModel viewModel, boolean trackChildren, boolean ignoreErrors)
	{
		super(viewModel, trackChildren, ignoreErrors, propertyFields);
	}
}
