/*
 * Defines the six field keys of the player info titles model, each holding a LabeledViewModel, and
 * passes them with a PlayerInfoTitlesModel to DirtyTrackedModel. PlayerInfoTitlesModel's builder
 * setters and its getters put and fetch store values through these same static keys. A key added
 * here is only reachable through that model once a matching accessor exists there.
 */
package app.buttonlist;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.deeplink2.LabeledViewModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

/**
 * <p>The field definitions for the {@code PlayerInfoTitles} model.</p>
 */
public class PlayerInfoTitlesFields extends DirtyTrackedModel {

	/**
	 * The second and third arguments name a getter and a setter. The getter names match the
	 * methods PlayerInfoTitlesModel implements, while that model offers setters only on its
	 * builder.
	 */
	public static final NamedFieldKey birthdateTitleValue = new NamedFieldKey("birthdateTitleValue", "getBirthdateTitleValue", "setBirthdateTitleValue", LabeledViewModel.class);
	public static final NamedFieldKey birthplaceTitleValue = new NamedFieldKey("birthplaceTitleValue", "getBirthplaceTitleValue", "setBirthplaceTitleValue", LabeledViewModel.class);
	public static final NamedFieldKey handednessTitleValue = new NamedFieldKey("handednessTitleValue", "getHandednessTitleValue", "setHandednessTitleValue", LabeledViewModel.class);
	public static final NamedFieldKey draftInfoTitleValue = new NamedFieldKey("draftInfoTitleValue", "getDraftInfoTitleValue", "setDraftInfoTitleValue", LabeledViewModel.class);
	public static final NamedFieldKey injuryInfoTitleValue = new NamedFieldKey("injuryInfoTitleValue", "getInjuryInfoTitleValue", "setInjuryInfoTitleValue", LabeledViewModel.class);
	public static final NamedFieldKey acquisitionTitleValue = new NamedFieldKey("acquisitionTitleValue", "getAcquisitionTitleValue", "setAcquisitionTitleValue", LabeledViewModel.class);

	/**
	 * All six keys in declaration order, wrapped unmodifiable because the static list is shared by
	 * every instance.
	 */
	public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays
			.asList(birthdateTitleValue, birthplaceTitleValue, handednessTitleValue, draftInfoTitleValue, injuryInfoTitleValue, acquisitionTitleValue));

	/**
	 * Creates the field definitions on top of a backing model instance.
	 *
	 * @param base the backing model
	 */
	public PlayerInfoTitlesFields(PlayerInfoTitlesModel base, boolean copyForwards, boolean copyBackings) {
		super(base, copyForwards,copyBackings, propertyFields);
	}

}
