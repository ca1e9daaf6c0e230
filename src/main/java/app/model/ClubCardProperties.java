/*
 * Declares the club card's property keys and hands them, as one list, to DirtyTrackedModel
 * together with the card being tracked. Each NamedFieldKey pairs a field name, its getter and
 * setter names and the value class, and ClubCardImpl and its builder read and write the store with
 * these same key objects.
 */
package app.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.viewmodel2.NamedFieldKey;
import app.club.PointsViewState;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.button.ImageSource;
import scratch.binding.DirtyTrackedModel;

public class ClubCardProperties extends DirtyTrackedModel {

	public static final NamedFieldKey club1909Points = new NamedFieldKey("club1909Points", "getClub1909Points", "setClub1909Points", PointsViewState.class);
	public static final NamedFieldKey infoButton = new NamedFieldKey("infoButton", "getInfoButton", "setInfoButton", ButtonViewModel.class);
	public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
	public static final NamedFieldKey homeTeamLogo = new NamedFieldKey("homeTeamLogo", "getHomeTeamLogo", "setHomeTeamLogo", ImageSource.class);
	public static final NamedFieldKey vsLabel = new NamedFieldKey("vsLabel", "getVsLabel", "setVsLabel", TextModel.class);
	public static final NamedFieldKey awayTeamLogo = new NamedFieldKey("awayTeamLogo", "getAwayTeamLogo", "setAwayTeamLogo", ImageSource.class);
	public static final NamedFieldKey bannerImage = new NamedFieldKey("bannerImage", "getBannerImage", "setBannerImage", ImageSource.class);
	public static final NamedFieldKey description = new NamedFieldKey("description", "getDescription", "setDescription", TextModel.class);
	public static final NamedFieldKey startButton = new NamedFieldKey("startButton", "getStartButton", "setStartButton", ButtonViewModel.class);
	/**
	 * The getter name follows the boolean is-prefix form and the type is the boxed Boolean,
	 * matching the autoboxed value the builder stores.
	 */
	public static final NamedFieldKey isButtonDark = new NamedFieldKey("isButtonDark", "isButtonDark", "setIsButtonDark", Boolean.class);

	/**
	 * Built after every key above because static initializers run in order, so no entry is null;
	 * the wrapper makes add or set throw UnsupportedOperationException. Holds all ten keys.
	 */
	public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(club1909Points, infoButton, title, homeTeamLogo, vsLabel, awayTeamLogo, bannerImage, description, startButton, isButtonDark));

	/**
	 * Both flags go to DirtyTrackedModel unchanged, together with the shared key list.
	 */
	public ClubCardProperties(ClubCardImpl delegate, boolean trackPropertyChanges, boolean captureImmutablePropertyChanges) {
		super(delegate, trackPropertyChanges, captureImmutablePropertyChanges, propertyFields);
	}

}
