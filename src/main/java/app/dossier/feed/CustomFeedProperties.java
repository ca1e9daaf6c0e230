/*
 * Names the four observable properties of a CarouselModel feed, each as a key joining a property
 * name, its getter and setter names and its value type. propertyFields hands them to
 * DirtyTrackedModel in a fixed order.
 */
package app.dossier.feed;

import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CustomFeedProperties extends DirtyTrackedModel {

	public static final NamedFieldKey title = new NamedFieldKey(
		"title",
		"getTitle",
		"setTitle",
		TextModel.class);

	public static final NamedFieldKey items = new NamedFieldKey(
		"items",
		"getItems",
		"setItems",
		List.class);

	public static final NamedFieldKey layoutStyle = new NamedFieldKey(
		"layoutStyle",
		"getLayoutStyle",
		"setLayoutStyle",
		CardSize.class);

	/**
	 * The getter is named isHidden, not getIsHidden, so lookups by getter name must use this
	 * spelling.
	 */
	public static final NamedFieldKey isHidden = new NamedFieldKey(
		"isHidden",
		"isHidden",
		"setIsHidden",
		Boolean.class);

	public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(
		Arrays.asList(
			title,
			items,
			layoutStyle,
			isHidden));

	public CustomFeedProperties(final CarouselModel model, final boolean mutable, final boolean immutableProperties) {
		super(model, mutable, immutableProperties, propertyFields);
	}
}
