package event;

import app.button.ImageSource;
import app.button.ObservableView;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;

import items.BindableItem;

/**
 * Full list of properties that contain the data to populate the event UI
 */
public interface EventViewModel extends ObservableView, BindableItem {
	/**
	 * @return Image resource for displaying the event image.
	 */
	ImageSource getHeaderImage();

	/**
	 * @return Text resource for displaying special mention of fan-only.
	 */
	TextModel getFanOnlyLabel();

	/**
	 * @return Button resource for displaying the close button on a collapsable header.
	 */
	ButtonViewModel getCollapsedCloseButton();

	/**
	 * @return Text resource for displaying the html description.
	 */
	TextModel getHtmlDescription();

	/**
	 * @return Button resource for displaying the close button.
	 */
	ButtonViewModel getCloseButton();

	/**
	 * @return Button view model for displaying the action button.
	 */
	ButtonViewModel getActionButton();

	/**
	 * @return Text resource for the date label.
	 */
	TextModel getDate();

	/**
	 * @return Text resource for the location label.
	 */
	TextModel getLocation();

	/**
	 * @return Text resource for displaying the title.
	 */
	TextModel getTitle();

	/**
	 * @return Text resource for displaying the time at which the event starts.
	 */
	TextModel getTime();

	/**
	 * Icon for the location label. The presenter sets it to the location resource.
	 */
	ImageSource getLocationIcon();

	/**
	 * Title for the collapsed header. The presenter fills it with the upper-cased title.
	 */
	TextModel getCollapsedTitle();

	/**
	 * Set by the presenter to the clock-time icon resource.
	 */
	ImageSource getClockIcon();

	/**
	 * Set by the presenter to the hour icon resource.
	 */
	ImageSource getHourIcon();
}
