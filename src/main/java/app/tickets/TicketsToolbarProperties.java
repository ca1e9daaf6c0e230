/*
 * Field keys for the tickets toolbar model (title, FAQ button, back button and isHidden), passed
 * as one read-only list to DirtyTrackedModel for a HeaderModel.
 */
package app.tickets;

import scratch.binding.DirtyTrackedModel;
import app.indicator.ButtonViewModel;
import app.viewmodel2.NamedFieldKey;
import app.model.state.TextModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TicketsToolbarProperties extends DirtyTrackedModel
{
	public static final NamedFieldKey<TextModel> title = new NamedFieldKey<>("title", "getTitle", "setTitle", TextModel.class);
	/**
	 * The presenter first builds this as a plain filled button and gives it an icon and FAQ action
	 * only when the config has a FAQ URL.
	 */
	public static final NamedFieldKey<ButtonViewModel> faqButton = new NamedFieldKey<>("faqButton", "getFaqButton", "setFaqButton", ButtonViewModel.class);
	public static final NamedFieldKey<ButtonViewModel> backButton = new NamedFieldKey<>("backButton", "getBackButton", "setBackButton", ButtonViewModel.class);
	/**
	 * Shares the isHidden name and accessor names with the list model's key, but is a separate key
	 * object.
	 */
	public static final NamedFieldKey<Boolean> isHidden = new NamedFieldKey<>("isHidden", "isHidden", "setIsHidden", Boolean.class);

	public static final List<? extends NamedFieldKey<?>> propertyFields = Collections.unmodifiableList(Arrays.asList(
	    title, 
	    faqButton, 
	    backButton, 
	    isHidden));

	public TicketsToolbarProperties(HeaderModel viewModel, boolean trackChildren, boolean ignoreErrors)
	{
		super(viewModel, trackChildren, ignoreErrors, propertyFields);
	}
}
