/*
 * Abstract base for a data-binding class that holds typed references to the views of one screen
 * layout, including two nested bindings for included layouts, plus one bound variable. A concrete
 * subclass inflates the layout, resolves each view and passes them all to the constructor. This
 * class only stores them, and the observation, dirty-flag and rebind logic lives in the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class BaseScreenBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.Space spacer;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final app.databinding.SingleTextBinding headerSection;
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final app.databinding.TripleRowBinding summaryBlock;
    @NonNull
    public final android.widget.TextView primaryText;
    @NonNull
    public final android.widget.TextView secondaryText;
    @NonNull
    public final android.widget.TextView tertiaryText;
    // variables
    protected app.card2.PunctualQuizView mDataModel;

    /**
     * Each view argument goes into a final field by its position in the parameter list, so a
     * subclass must pass the views in exactly this order. Nothing in this class reads or assigns
     * mDataModel, so a subclass keeps it in step with the views.
     */
    protected BaseScreenBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.Space spacer
        , android.widget.ImageView iconImage
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , app.databinding.SingleTextBinding headerSection
        , android.widget.FrameLayout frameContainer
        , android.widget.TextView footerText
        , app.databinding.TripleRowBinding summaryBlock
        , android.widget.TextView primaryText
        , android.widget.TextView secondaryText
        , android.widget.TextView tertiaryText
    ) {
        // localFieldCount tells the base binding how many observable slots the subclass will
        // register, so it must be at least the subclass's highest slot index plus one.
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.spacer = spacer;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerSection = headerSection;
        this.frameContainer = frameContainer;
        this.footerText = footerText;
        this.summaryBlock = summaryBlock;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

}
