/*
 * Abstract base for a generated data binding that exposes the views of a card layout as final
 * fields set once in the constructor, including the nested binding of an included header block. A
 * concrete subclass supplies setViewModel, stores the MemberCard in viewModel and pushes its
 * values into these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.home2.MemberCard;

public abstract class ContentCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final ItemIconBinding headerBlock;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Current card model, which the subclass assigns and reads when it rebinds.
     */
    protected MemberCard viewModel;

    protected ContentCardBinding(Object on, View root, int switchStatement,
               ConstraintLayout rootLayout, ItemIconBinding headerBlock, TextView titleText, TextView subtitleText, TextView durationText, ImageView coverImage) {
        super(on, root, switchStatement);

        this.coverImage = coverImage;
        this.durationText = durationText;
        this.headerBlock = headerBlock;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable MemberCard viewModel);
}
