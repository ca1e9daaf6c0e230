/*
 * Declares the button's property keys and exposes them as one fixed, read-only list. Each key
 * pairs a property name with getter and setter method names and a value type. The constructor
 * hands that list to the dirty-tracking base model, along with a button view model and the input
 * and output flags, so the base tracks changes to exactly these keys.
 */
package app.indicator;

import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Tag;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import action.Action;
import scratch.binding.DirtyTrackedModel;

public class ButtonPropertyFields extends DirtyTrackedModel {

	public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", (Class) String.class);

	public static final NamedFieldKey imageResource = new NamedFieldKey("imageResource", "getImageResource", "setImageResource", (Class) Tag.class);

	public static final NamedFieldKey backgroundImageResource = new NamedFieldKey("backgroundImageResource", "getBackgroundImageResource", "setBackgroundImageResource", (Class) Tag.class);

	/**
	 * Unlike most keys, the getter name here has no "get" prefix, matching the Boolean accessor on
	 * the view model.
	 */
	public static final NamedFieldKey isSelected = new NamedFieldKey("isSelected", "isSelected", "setIsSelected", (Class) Boolean.class);

	public static final NamedFieldKey tap = new NamedFieldKey("tap", "getTap", "setTap", (Class) Action.class);

	public static final NamedFieldKey isEnabled = new NamedFieldKey("isEnabled", "isEnabled", "setIsEnabled", (Class) Boolean.class);

	public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", (Class) Boolean.class);
	public static final NamedFieldKey featured = new NamedFieldKey("featured", "featured", "setFeatured", (Class) Boolean.class);

	/**
	 * This list fixes the order in which the base model receives the keys, and the unmodifiable
	 * wrapper stops callers from adding or removing keys.
	 */
	public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(
		Arrays.asList(
			title,
			imageResource,
			backgroundImageResource,
			isSelected,
			tap,
			isEnabled,
			isHidden,
			featured
		)
	);

	public ButtonPropertyFields(ButtonViewModelImpl viewModel, boolean input, boolean output) {
		super(viewModel, input, output, propertyFields);
	}
}
