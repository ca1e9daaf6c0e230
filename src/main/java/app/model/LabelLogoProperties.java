/*
 * Defines the label, logo and hidden-flag keys for a LabelCard and passes them as one unmodifiable
 * list to DirtyTrackedModel with the card.
 */
package app.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.viewmodel2.NamedFieldKey;
import app.model.state.TextModel;
import app.button.ImageSource;
import scratch.binding.DirtyTrackedModel;

public class LabelLogoProperties extends DirtyTrackedModel {

	public static final NamedFieldKey label = new NamedFieldKey("label", "getLabel", "setLabel", TextModel.class);
	public static final NamedFieldKey logo = new NamedFieldKey("logo", "getLogo", "setLogo", ImageSource.class);
	public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

	public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(label, logo, isHidden));

	/**
	 * Both flags are forwarded in the same positions the other property classes use for their
	 * tracking flags.
	 */
	public LabelLogoProperties(LabelCard delegate, boolean enableCollections, boolean lockCollections) {
		super(delegate, enableCollections, lockCollections, propertyFields);
	}

}
