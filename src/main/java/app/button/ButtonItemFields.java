/*
 * Declares the property keys through which a ButtonItem is read and written. Each key names the
 * property, its getter and setter method names, and its value type. propertyFields lists all nine
 * keys in declaration order in an unmodifiable list, which the constructor hands to
 * DirtyTrackedModel together with the model and its two flags.
 */
package app.button;

import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Tag;
import color.Color2;
import action.Action;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ButtonItemFields extends DirtyTrackedModel {
	public static final NamedFieldKey backgroundColor = new NamedFieldKey("backgroundColor", "getBackgroundColor", "setBackgroundColor", Color2.class);
	public static final NamedFieldKey textColor = new NamedFieldKey("textColor", "getTextColor", "setTextColor", Color2.class);
	public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", String.class);
	public static final NamedFieldKey imageResource = new NamedFieldKey("imageResource", "getImageResource", "setImageResource", Tag.class);
	public static final NamedFieldKey backgroundImageResource = new NamedFieldKey("backgroundImageResource", "getBackgroundImageResource", "setBackgroundImageResource", Tag.class);
	/**
	 * Boolean keys use the is-prefixed getter name, matching isSelected, isEnabled and isHidden on
	 * ButtonItem, while their setter names keep the set prefix.
	 */
	public static final NamedFieldKey isSelected = new NamedFieldKey("isSelected", "isSelected", "setIsSelected", Boolean.class);
	public static final NamedFieldKey tap = new NamedFieldKey("tap", "getTap", "setTap", Action.class);
	public static final NamedFieldKey isEnabled = new NamedFieldKey("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);
	public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

	/**
	 * The list is unmodifiable, so any add or remove throws UnsupportedOperationException.
	 */
	public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
			backgroundColor, textColor, title, imageResource, backgroundImageResource, isSelected, tap, isEnabled, isHidden));

	public ButtonItemFields(ButtonItem model, boolean dirtyState, boolean requireChange) {
		super(model, dirtyState, requireChange, propertyFields);
	}
}
