/*
 * Declares the four field keys of the player header model and hands their list, with a
 * PlayerHeaderModel, to DirtyTrackedModel. Each NamedFieldKey pairs a field name, a getter name, a
 * setter name and a value class. PlayerHeaderModel's builder and accessors put and fetch store
 * values through these same static key objects.
 */
package app.buttonlist;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.recycler.PlayerViewModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

/**
 * <p>The field definitions for the {@code PlayerHeader} model.</p>
 */
public class PlayerHeaderFields extends DirtyTrackedModel {

	public static final NamedFieldKey playerInfoBox = new NamedFieldKey("playerInfoBox", "getPlayerInfoBox", "setPlayerInfoBox", PlayerViewModel.class);
	public static final NamedFieldKey playerImage = new NamedFieldKey("playerImage", "getPlayerImage", "setPlayerImage", ImageSource.class);
	public static final NamedFieldKey nickname = new NamedFieldKey("nickname", "getNickname", "setNickname", TextModel.class);
	public static final NamedFieldKey twitterLink = new NamedFieldKey("twitterLink", "getTwitterLink", "setTwitterLink", ButtonViewModel.class);

	/**
	 * Unmodifiable because this one static list is shared by every instance; its order follows the
	 * declarations above.
	 */
	public static final List<? extends NamedFieldKey> propertyFields = Collections
			.unmodifiableList(Arrays.asList(playerInfoBox, playerImage, nickname, twitterLink));

	/**
	 * Creates the field definitions on top of a backing model instance.
	 *
	 * @param base the backing model
	 */
	public PlayerHeaderFields(PlayerHeaderModel base, boolean copyForwards, boolean copyBackings) {
		// The backing model and both copy flags go straight to DirtyTrackedModel together with
		// this class's field list.
		super(base, copyForwards,copyBackings, propertyFields);
	}

}
