/*
 * Holds two text views of a layout; the textView argument becomes firstText and firstName becomes
 * secondText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding4 extends ViewDataBinding {
	public final TextView secondText;
	public final TextView firstText;

	protected TextPairBinding4(Object mapBindingComponent, View root, int concatenation, TextView textView, TextView firstName) {
		super(mapBindingComponent, root, concatenation);
		this.firstText = textView;
		this.secondText = firstName;
	}
}
