package app.buttonlist;

import androidx.databinding.Observable;

import app.deeplink2.LabeledViewModel;
import app.viewmodel2.ViewModel2;

/**
 * <p>The shared, common interface for {@code PlayerInfoTitles} models.</p>
 */
public interface PlayerInfoTitlesView extends ViewModel2, Observable {

	/**
	 * Provides access to a {@code LabeledViewModel} property, which may be
	 * undefined.
	 *
	 * @return a {@code LabeledViewModel} property value, which may be undefined
	 */
	public LabeledViewModel getHandednessTitleValue();

	/**
	 * Provides access to a {@code LabeledViewModel} property, which may be
	 * undefined.
	 *
	 * @return a {@code LabeledViewModel} property value, which may be undefined
	 */
	public LabeledViewModel getInjuryInfoTitleValue();

	/**
	 * Provides access to a {@code LabeledViewModel} property, which may be
	 * undefined.
	 *
	 * @return a {@code LabeledViewModel} property value, which may be undefined
	 */
	public LabeledViewModel getBirthdateTitleValue();

	/**
	 * Provides access to a {@code LabeledViewModel} property, which may be
	 * undefined.
	 *
	 * @return a {@code LabeledViewModel} property value, which may be undefined
	 */
	public LabeledViewModel getAcquisitionTitleValue();

	/**
	 * Provides access to a {@code LabeledViewModel} property, which may be
	 * undefined.
	 *
	 * @return a {@code LabeledViewModel} property value, which may be undefined
	 */
	public LabeledViewModel getBirthplaceTitleValue();

	/**
	 * Provides access to a {@code LabeledViewModel} property, which may be
	 * undefined.
	 *
	 * @return a {@code LabeledViewModel} property value, which may be undefined
	 */
	public LabeledViewModel getDraftInfoTitleValue();

}
