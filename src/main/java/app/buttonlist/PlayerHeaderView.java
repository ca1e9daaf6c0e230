package app.buttonlist;

import androidx.databinding.Observable;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.recycler.PlayerViewModel;
import app.viewmodel2.ViewModel2;

/**
 * <p>The shared, common interface for {@code PlayerHeader} models.</p>
 */
public interface PlayerHeaderView extends ViewModel2, Observable {

	/**
	 * Provides access to a {@code PlayerViewModel} property, which may be
	 * undefined.
	 *
	 * @return a {@code PlayerViewModel} property value, which may be undefined
	 */
	public PlayerViewModel getPlayerInfoBox();

	/**
	 * Provides access to a {@code ButtonViewModel} property, which may be
	 * undefined.
	 *
	 * @return a {@code ButtonViewModel} property value, which may be undefined
	 */
	public ButtonViewModel getTwitterLink();

	/**
	 * Provides access to a {@code ImageSource} property, which may be
	 * undefined.
	 *
	 * @return a {@code ImageSource} property value, which may be undefined
	 */
	public ImageSource getPlayerImage();

	/**
	 * Provides access to a {@code TextModel} property, which may be
	 * undefined.
	 *
	 * @return a {@code TextModel} property value, which may be undefined
	 */
	public TextModel getNickname();

}
