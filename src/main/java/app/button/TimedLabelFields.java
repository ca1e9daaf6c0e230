/*
 * Declares the three property keys of TimedLabel with their names, getter and setter method names
 * and value types. The constructor passes them to DirtyTrackedModel as an unmodifiable list.
 */
package app.button;

import app.viewmodel2.NamedFieldKey;
import app.model.state.TextModel;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TimedLabelFields extends DirtyTrackedModel {
	public static final NamedFieldKey clock = new NamedFieldKey("clock", "getClock", "setClock", ImageSource.class);
	public static final NamedFieldKey label = new NamedFieldKey("label", "getLabel", "setLabel", TextModel.class);
	/**
	 * The Boolean key uses the getter name isHidden, matching TimedLabel's method, and the setter
	 * name setIsHidden.
	 */
	public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

	public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(clock, label, isHidden));

	public TimedLabelFields(TimedLabel model, boolean dirtyState, boolean requireChange) {
		super(model, dirtyState, requireChange, propertyFields);
	}
}
