/*
 * Declares the five property keys of ErrorItem, each with its property name, getter and setter
 * method names and value type. The constructor passes them to DirtyTrackedModel as an unmodifiable
 * list.
 */
package app.button;

import app.viewmodel2.NamedFieldKey;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ErrorItemFields extends DirtyTrackedModel {
	public static final NamedFieldKey image = new NamedFieldKey("image", "getImage", "setImage", ImageSource.class);
	public static final NamedFieldKey message = new NamedFieldKey("message", "getMessage", "setMessage", TextModel.class);
	public static final NamedFieldKey retryButton = new NamedFieldKey("retryButton", "getRetryButton", "setRetryButton", ButtonViewModel.class);
	public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
	/**
	 * Included in propertyFields like the others, so DirtyTrackedModel receives it too.
	 */
	public static final NamedFieldKey centered = new NamedFieldKey("centered", "centered", "setCentered", Boolean.class);

	public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(image, message, retryButton, isHidden, centered));

	public ErrorItemFields(ErrorItem model, boolean dirtyState, boolean requireChange) {
		super(model, dirtyState, requireChange, propertyFields);
	}
}
