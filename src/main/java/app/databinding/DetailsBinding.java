/*
 * Holds typed references to the views of a details layout (three icon-and-text rows, entry, player
 * and comment text, a footer and two spacer views) plus one nullable EventViewModel that concrete
 * bindings take through setModel. The views are fixed once in the constructor, and only the model
 * changes afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import event.EventViewModel;

public abstract class DetailsBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final View bottomSpace;
    @NonNull
    public final ImageView imageview;
    @NonNull
    public final TextView comment;
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final TextView entry;
    @NonNull
    public final TextView player;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final ImageView secondRowImage;
    @NonNull
    public final TextView secondRowText;
    @NonNull
    public final LinearLayout thirdRow;
    @NonNull
    public final ImageView thirdRowImage;
    @NonNull
    public final TextView thirdRowText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final View topSpace;
    // variables
    @Nullable
    protected EventViewModel detailsModel;

    /**
     * Each view is stored as given in a final field, so every view must already be resolved before
     * this constructor runs and none can be swapped later.
     */
    protected DetailsBinding(@Nullable Object bindingComponent, @NonNull android.view.View root, int localFieldCount, View bottomSpace, ImageView imageview, TextView comment, LinearLayout firstRow, TextView entry, TextView player, LinearLayout secondRow, ImageView secondRowImage, TextView secondRowText, LinearLayout thirdRow, ImageView thirdRowImage, TextView thirdRowText, TextView footerText, View topSpace) {
        // localFieldCount is the number of observable slots the concrete binding will register,
        // passed straight to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.bottomSpace = bottomSpace;
        this.imageview = imageview;
        this.comment = comment;
        this.firstRow = firstRow;
        this.entry = entry;
        this.player = player;
        this.secondRow = secondRow;
        this.secondRowImage = secondRowImage;
        this.secondRowText = secondRowText;
        this.thirdRow = thirdRow;
        this.thirdRowImage = thirdRowImage;
        this.thirdRowText = thirdRowText;
        this.footerText = footerText;
        this.topSpace = topSpace;
    }

    public abstract void setModel(@Nullable EventViewModel model);
}
