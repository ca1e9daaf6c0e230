/*
 * Declares the binding shape for a layout with three ImageViews and a ScoreBinding3 footer, all
 * public final fields assigned once in the constructor, alongside a protected PlayerScreenModel
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.card.PlayerScreenModel;

public abstract class ThreeIconBinding extends ViewDataBinding {

    public final ImageView imageA;
    public final ImageView imageB;
    public final ImageView imageC;
    public final ScoreBinding3 footer;
    protected PlayerScreenModel viewModel;

    protected ThreeIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageA, ImageView imageB, ImageView imageC
        , ScoreBinding3 footer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
        this.footer = footer;
    }
}
