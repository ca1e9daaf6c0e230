/*
 * Declares the four HeaderImpl property keys, each joining a property name, getter and setter
 * names and a value type; the getter names match HeaderImpl's accessors. propertyFields passes
 * them in a fixed order to DirtyTrackedModel for a HeaderImpl.
 */
package app.dossier.model;

import app.deeplink2.LabeledViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import color.Color2;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HeaderProperties extends DirtyTrackedModel {

	public static final NamedFieldKey title = new NamedFieldKey(
		"title",
		"getTitle",
		"setTitle",
		TextModel.class);

	public static final NamedFieldKey titleBackgroundColor = new NamedFieldKey(
		"titleBackgroundColor",
		"getTitleBackgroundColor",
		"setTitleBackgroundColor",
		Color2.class);

	public static final NamedFieldKey topItem = new NamedFieldKey(
		"topItem",
		"getTopItem",
		"setTopItem",
		LabeledViewModel.class);

	public static final NamedFieldKey bottomItem = new NamedFieldKey(
		"bottomItem",
		"getBottomItem",
		"setBottomItem",
		LabeledViewModel.class);

	/**
	 * Wrapped as unmodifiable, so the shared key list cannot be changed at run time; add or remove
	 * throws UnsupportedOperationException.
	 */
	public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(
		Arrays.asList(
			title,
			titleBackgroundColor,
			topItem,
			bottomItem));

	public HeaderProperties(final HeaderImpl model, final boolean mutable, final boolean immutableProperties) {
		super(model, mutable, immutableProperties, propertyFields);
	}
}
