/*
 * Abstract binding base holding three image views and a nested ScoreBinding3 named errorView, plus
 * a PlayerScreenModel field; it declares no setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.card.PlayerScreenModel;

public abstract class ThreeImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ScoreBinding3 errorView;
    @NonNull
    public final ImageView thirdImage;
    protected PlayerScreenModel mViewModel;

    /**
     * The nested binding comes last, after the three images.
     */
    protected ThreeImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ScoreBinding3 errorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.errorView = errorView;
    }
}
