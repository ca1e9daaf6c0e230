package app.dossier.model;

import androidx.databinding.Observable;

import app.deeplink2.LabeledViewModel;
import app.model.state.TextModel;
import app.viewmodel2.ViewModel2;
import color.Color2;

/**
 * Header of a section: title, title background color, top and bottom items.
 */
public interface Header2 extends ViewModel2, Observable {

	/**
	 * @return the title of the section
	 */
	TextModel getTitle();

	/**
	 * @return the background color of the section title
	 */
	Color2 getTitleBackgroundColor();

	/**
	 * @return the top item of the section
	 */
	LabeledViewModel getTopItem();
	/**
	 * @return the bottom item of the section
	 */
	LabeledViewModel getBottomItem();
}
