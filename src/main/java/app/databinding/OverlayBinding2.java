/*
 * Holds view references for a layout made of one icon image and nine plain views used as dividers
 * and spacers. It declares no bindable variable and no inflate helpers, and the class itself binds
 * nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OverlayBinding2 extends ViewDataBinding {

    @NonNull
    public final View bottomDivider;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final View spacerFour;
    @NonNull
    public final View spacerOne;
    @NonNull
    public final View spacerThree;
    @NonNull
    public final View spacerTwo;
    @NonNull
    public final View subtitleDivider;
    @NonNull
    public final View titleDivider;
    @NonNull
    public final View topDivider;

    /**
     * Parameters arrive as divider, icon, top, bottom, title and subtitle dividers, then spacers
     * one to four, unlike the field order. Nine of them are plain View, so a swap compiles
     * silently and attaches the wrong view.
     */
    protected OverlayBinding2(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull View dividerView
        , @NonNull ImageView iconImage
        , @NonNull View topDivider
        , @NonNull View bottomDivider
        , @NonNull View titleDivider
        , @NonNull View subtitleDivider
        , @NonNull View spacerOne
        , @NonNull View spacerTwo
        , @NonNull View spacerThree
        , @NonNull View spacerFour
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.iconImage = iconImage;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.titleDivider = titleDivider;
        this.subtitleDivider = subtitleDivider;
        this.spacerOne = spacerOne;
        this.spacerTwo = spacerTwo;
        this.spacerThree = spacerThree;
        this.spacerFour = spacerFour;
    }
}
