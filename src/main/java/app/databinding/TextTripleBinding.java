/*
 * Holds three text views for a StandingPosition row; leftText, placeText and statsText become
 * firstText, secondText and thirdText, and subclasses apply the model through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.standings2.StandingPosition;

public abstract class TextTripleBinding extends ViewDataBinding {
	public final TextView secondText;
	public final TextView firstText;
	public final TextView thirdText;
	protected StandingPosition viewModel;

	protected TextTripleBinding(Object component, View placeholder, int article, TextView leftText, TextView placeText, TextView statsText) {
		super(component, placeholder, article);
		this.firstText = leftText;
		this.secondText = placeText;
		this.thirdText = statsText;
	}

	public abstract void setViewModel(StandingPosition item);
}
