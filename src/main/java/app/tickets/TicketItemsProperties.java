/*
 * Declares the field keys of the ticket items list model, items and isHidden, each with its name,
 * getter name, setter name and value type.
 */
package app.tickets;

import scratch.binding.DirtyTrackedModel;
import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TicketItemsProperties extends DirtyTrackedModel
{
	public static final NamedFieldKey<List> items = new NamedFieldKey<>("items", "getItems", "setItems", List.class);
	public static final NamedFieldKey<Boolean> isHidden = new NamedFieldKey<>("isHidden", "isHidden", "setIsHidden", Boolean.class);

	/**
	 * Read-only list of both keys, passed with the view model to DirtyTrackedModel.
	 */
	public static final List<? extends NamedFieldKey<?>> propertyFields = Collections.unmodifiableList(Arrays.asList(
	    items,
	    isHidden));

	public TicketItemsProperties(TicketItemsViewModelImpl viewModel, boolean trackChildren, boolean ignoreErrors)
	{
		super(viewModel, trackChildren, ignoreErrors, propertyFields);
	}
}
