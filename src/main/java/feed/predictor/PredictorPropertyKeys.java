package feed.predictor;

import app.button.ImageSource;

import app.model.state.TextModel;

import app.viewmodel2.NamedFieldKey;

import color.Color2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

/**
 * Declares the field keys of a predictor item, each with a name, getter and setter names, and a
 * value type. The full list is passed to DirtyTrackedModel together with a PredictorItemModel.
 */
public class PredictorPropertyKeys extends DirtyTrackedModel {

	static public final NamedFieldKey teamLogo = new NamedFieldKey("teamLogo", "getTeamLogo", "setTeamLogo", ImageSource.class);
	static public final NamedFieldKey percentage = new NamedFieldKey("percentage", "getPercentage", "setPercentage", TextModel.class);
	static public final NamedFieldKey percentageValue = new NamedFieldKey("percentageValue", "getPercentageValue", "setPercentageValue", Integer.class);
	static public final NamedFieldKey teamColor = new NamedFieldKey("teamColor", "getTeamColor", "setTeamColor", Color2.class);
	/**
	 * Here the getter name equals the property name, as with isHabs and isHidden.
	 */
	static public final NamedFieldKey isSelected = new NamedFieldKey("isSelected", "isSelected", "setIsSelected", Boolean.class);
	static public final NamedFieldKey isHabs = new NamedFieldKey("isHabs", "isHabs", "setIsHabs", Boolean.class);
	static public final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

	/**
	 * Lists each key declared above exactly once, and the superclass receives them in this order.
	 */
	static public final List<? extends NamedFieldKey> propertyFields =  Collections.unmodifiableList(
			Arrays.asList(
					teamLogo,
					percentage,
					percentageValue,
					teamColor,
					isSelected,
					isHabs,
					isHidden
			)
	);

	/**
	 * The two flags are passed on to DirtyTrackedModel unchanged.
	 */
	public PredictorPropertyKeys(PredictorItemModel model, boolean hasDirty, boolean hasObservable) {
		super(model, hasDirty, hasObservable, propertyFields);
	}
}
