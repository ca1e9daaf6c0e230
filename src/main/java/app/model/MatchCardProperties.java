/*
 * Lists the match card's property keys and passes them with the tracked card to DirtyTrackedModel.
 * Each key carries the field name, getter and setter names and the value class, and MatchCardImpl
 * uses these exact key objects to read and write its store.
 */
package app.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.viewmodel2.NamedFieldKey;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.button.ButtonState;
import scratch.binding.DirtyTrackedModel;

public class MatchCardProperties extends DirtyTrackedModel {

	public static final NamedFieldKey awayTeamLogo = new NamedFieldKey("awayTeamLogo", "getAwayTeamLogo", "setAwayTeamLogo", ImageSource.class);
	public static final NamedFieldKey vsLabel = new NamedFieldKey("vsLabel", "getVsLabel", "setVsLabel", TextModel.class);
	public static final NamedFieldKey homeTeamLogo = new NamedFieldKey("homeTeamLogo", "getHomeTeamLogo", "setHomeTeamLogo", ImageSource.class);
	public static final NamedFieldKey errorIcon = new NamedFieldKey("errorIcon", "getErrorIcon", "setErrorIcon", ImageSource.class);
	public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
	public static final NamedFieldKey description = new NamedFieldKey("description", "getDescription", "setDescription", TextModel.class);
	public static final NamedFieldKey score = new NamedFieldKey("score", "getScore", "setScore", TextModel.class);
	public static final NamedFieldKey submitButton = new NamedFieldKey("submitButton", "getSubmitButton", "setSubmitButton", ButtonState.class);
	/**
	 * Boxed Boolean type and is-prefixed getter name match the autoboxed flag the builder puts and
	 * the getter unboxes.
	 */
	public static final NamedFieldKey isButtonDark = new NamedFieldKey("isButtonDark", "isButtonDark", "setIsButtonDark", Boolean.class);

	/**
	 * Declared after all nine keys, since static fields initialize in order; the unmodifiable
	 * wrapper rejects add or set with UnsupportedOperationException.
	 */
	public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(awayTeamLogo, vsLabel, homeTeamLogo, errorIcon, title, description, score, submitButton, isButtonDark));

	public MatchCardProperties(MatchCardImpl delegate, boolean trackPropertyChanges, boolean captureImmutablePropertyChanges) {
		super(delegate, trackPropertyChanges, captureImmutablePropertyChanges, propertyFields);
	}

}
