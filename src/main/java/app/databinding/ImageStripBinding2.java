/*
 * Holds three flag image views and an included ScoreBinding3 for a strip layout, plus the
 * PlayerScreenModel variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.card.PlayerScreenModel;

public abstract class ImageStripBinding2 extends ViewDataBinding {
	public final ScoreBinding3 footerInclude;
	public final ImageView firstImage;
	public final ImageView thirdImage;
	public final ImageView secondImage;
	protected PlayerScreenModel stripViewModel;

	protected ImageStripBinding2(Object component, View root, int concatenation, ImageView flagFirst, ImageView flagSecond, ImageView flagThird, ScoreBinding3 layoutNine) {
		// flagFirst, flagSecond and flagThird become firstImage, secondImage and thirdImage in
		// that order, and layoutNine becomes footerInclude.
		super(component, root, concatenation);
		this.firstImage = flagFirst;
		this.secondImage = flagSecond;
		this.thirdImage = flagThird;
		this.footerInclude = layoutNine;
	}
}
