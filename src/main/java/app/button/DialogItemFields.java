/*
 * Nine constants, each a NamedFieldKey that pairs one DialogItem property with its getter name,
 * setter name and value class. The accessor names are get or set followed by the capitalised
 * property name. By type they fall into three ImageSource images, two TextModel texts, two
 * ButtonViewModel buttons, and the error and loading states.
 */
package app.button;

import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

/** Field keys for DialogItem: the property name, accessor names and value type of each field. */
public final class DialogItemFields {
	public static final NamedFieldKey headerImage = new NamedFieldKey("headerImage", "getHeaderImage", "setHeaderImage", ImageSource.class);
	public static final NamedFieldKey logoImage = new NamedFieldKey("logoImage", "getLogoImage", "setLogoImage", ImageSource.class);
	public static final NamedFieldKey headerBackgroundImage = new NamedFieldKey("headerBackgroundImage", "getHeaderBackgroundImage", "setHeaderBackgroundImage", ImageSource.class);
	public static final NamedFieldKey error = new NamedFieldKey("error", "getError", "setError", ErrorState2.class);
	public static final NamedFieldKey htmlDescription = new NamedFieldKey("htmlDescription", "getHtmlDescription", "setHtmlDescription", TextModel.class);
	public static final NamedFieldKey collapsedTitle = new NamedFieldKey("collapsedTitle", "getCollapsedTitle", "setCollapsedTitle", TextModel.class);
	/**
	 * collapsedCloseButton is a key of its own with its own accessors, separate from closeButton,
	 * though both hold a ButtonViewModel.
	 */
	public static final NamedFieldKey closeButton = new NamedFieldKey("closeButton", "getCloseButton", "setCloseButton", ButtonViewModel.class);
	public static final NamedFieldKey collapsedCloseButton = new NamedFieldKey("collapsedCloseButton", "getCollapsedCloseButton", "setCollapsedCloseButton", ButtonViewModel.class);
	public static final NamedFieldKey loading = new NamedFieldKey("loading", "getLoading", "setLoading", LoadingState.class);

	/**
	 * The constructor is private and never called, so the class only holds constants.
	 */
	private DialogItemFields() {
	}
}
