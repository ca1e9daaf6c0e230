/*
 * Holds the two image views of a row layout and its PlayerRowViewModel variable; the constructor
 * stores leftImage and rightImage and passes the rest to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.roster.PlayerRowViewModel;

public abstract class ImagePairBinding2 extends ViewDataBinding {
	public final ImageView rightImage;
	public final ImageView leftImage;
	protected PlayerRowViewModel viewModel;

	protected ImagePairBinding2(Object component, View ball, int concatenation, ImageView leftImage, ImageView rightImage) {
		super(component, ball, concatenation);
		this.leftImage = leftImage;
		this.rightImage = rightImage;
	}
}
