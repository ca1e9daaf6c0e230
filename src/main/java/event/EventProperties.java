/*
 * Declares one NamedFieldKey per event display property; each key carries the property name, its
 * getter and setter names, and the value class. The full list of keys is handed to
 * DirtyTrackedModel for an EventBindingBase. EventBindingBase's getters and Builder setters read
 * and write these same constants, so a new property needs a key, a place in propertyFields, a
 * getter and a setter that all line up.
 */
package event;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

import scratch.binding.DirtyTrackedModel;

public class EventProperties extends DirtyTrackedModel {
	/**
	 * The raw (Class) then (Class<Object>) double cast lets a typed class literal pass where the
	 * key expects Class<Object>. The cast is unchecked and does nothing at run time.
	 */
	public static final NamedFieldKey closeButton = new NamedFieldKey("closeButton", "getCloseButton", "setCloseButton", (Class<Object>) (Class) ButtonViewModel.class);
	public static final NamedFieldKey collapsedCloseButton = new NamedFieldKey("collapsedCloseButton", "getCollapsedCloseButton", "setCollapsedCloseButton", (Class<Object>) (Class) ButtonViewModel.class);
	public static final NamedFieldKey collapsedTitle = new NamedFieldKey("collapsedTitle", "getCollapsedTitle", "setCollapsedTitle", (Class<Object>) (Class) TextModel.class);
	public static final NamedFieldKey headerImage = new NamedFieldKey("headerImage", "getHeaderImage", "setHeaderImage", (Class<Object>) (Class) ImageSource.class);
	public static final NamedFieldKey clockIcon = new NamedFieldKey("clockIcon", "getClockIcon", "setClockIcon", (Class<Object>) (Class) ImageSource.class);
	public static final NamedFieldKey date = new NamedFieldKey("date", "getDate", "setDate", (Class<Object>) (Class) TextModel.class);
	public static final NamedFieldKey time = new NamedFieldKey("time", "getTime", "setTime", (Class<Object>) (Class) TextModel.class);
	public static final NamedFieldKey hourIcon = new NamedFieldKey("hourIcon", "getHourIcon", "setHourIcon", (Class<Object>) (Class) ImageSource.class);
	public static final NamedFieldKey location = new NamedFieldKey("location", "getLocation", "setLocation", (Class<Object>) (Class) TextModel.class);
	public static final NamedFieldKey locationIcon = new NamedFieldKey("locationIcon", "getLocationIcon", "setLocationIcon", (Class<Object>) (Class) ImageSource.class);
	public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", (Class<Object>) (Class) TextModel.class);
	public static final NamedFieldKey htmlDescription = new NamedFieldKey("htmlDescription", "getHtmlDescription", "setHtmlDescription", (Class<Object>) (Class) TextModel.class);
	public static final NamedFieldKey fanOnlyLabel = new NamedFieldKey("fanOnlyLabel", "getFanOnlyLabel", "setFanOnlyLabel", (Class<Object>) (Class) TextModel.class);
	public static final NamedFieldKey actionButton = new NamedFieldKey("actionButton", "getActionButton", "setActionButton", (Class<Object>) (Class) ButtonViewModel.class);
	/**
	 * Holds all fourteen keys in one fixed order, wrapped as unmodifiable so that neither add nor
	 * set can change the list every instance shares.
	 */
	public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(
		Arrays.asList(
			closeButton,
			collapsedCloseButton,
			collapsedTitle,
			headerImage,
			clockIcon,
			date,
			time,
			hourIcon,
			location,
			locationIcon,
			title,
			htmlDescription,
			fanOnlyLabel,
			actionButton
		)
	);

	/**
	 * Passes the two flags and the shared key list straight through to DirtyTrackedModel.
	 */
	public EventProperties(EventBindingBase eventModel, boolean readOnlyProperties, boolean nullByDefault) {
		super(eventModel, readOnlyProperties, nullByDefault, propertyFields);
	}
}
