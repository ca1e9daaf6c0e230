/*
 * Declares the view fields and the CardsScreen variable slot for a binding whose layout has four
 * image views, an included ThreeTextBinding2 toolbar and a divider. A subclass passes the views it
 * mapped to the constructor, which stores each once in a final field; mCardsScreen starts null and
 * is not set here.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.card.CardsScreen;

public abstract class BaseListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView leftImage;
    @NonNull
    public final android.widget.ImageView centerImage;
    @NonNull
    public final android.widget.ImageView rightImage;
    @NonNull
    public final android.widget.ImageView badgeImage;
    @NonNull
    public final app.databinding.ThreeTextBinding2 toolbarLayout;
    @NonNull
    public final android.view.View dividerView;
    // variables
    protected CardsScreen mCardsScreen;
    /**
     * The local field count goes straight to ViewDataBinding, and the views must be passed in the
     * order of the parameters.
     */
    protected BaseListBinding(@Nullable Object _bindingComponent, @NonNull android.view.View _root, int _localFieldCount, android.widget.ImageView leftImage, android.widget.ImageView centerImage, android.widget.ImageView rightImage, android.widget.ImageView badgeImage, app.databinding.ThreeTextBinding2 toolbarLayout, android.view.View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.centerImage = centerImage;
        this.rightImage = rightImage;
        this.badgeImage = badgeImage;
        this.toolbarLayout = toolbarLayout;
        this.dividerView = dividerView;
    }
}
