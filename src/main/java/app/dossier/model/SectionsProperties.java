/*
 * Declares the three SectionsContainerImpl property keys, title, sections and isHidden, each
 * pairing a property name with getter and setter names and a value type. propertyFields passes
 * them to DirtyTrackedModel in this order.
 */
package app.dossier.model;

import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SectionsProperties extends DirtyTrackedModel {

	public static final NamedFieldKey title = new NamedFieldKey(
		"title",
		"getTitle",
		"setTitle",
		TextModel.class);

	public static final NamedFieldKey sections = new NamedFieldKey(
		"sections",
		"getSections",
		"setSections",
		List.class);

	/**
	 * The getter name is isHidden to match the Boolean accessor, not getIsHidden.
	 */
	public static final NamedFieldKey isHidden = new NamedFieldKey(
		"isHidden",
		"isHidden",
		"setIsHidden",
		Boolean.class);

	public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(
		Arrays.asList(
			title,
			sections,
			isHidden));

	public SectionsProperties(final SectionsContainerImpl model, final boolean mutable, final boolean immutableProperties) {
		super(model, mutable, immutableProperties, propertyFields);
	}
}
