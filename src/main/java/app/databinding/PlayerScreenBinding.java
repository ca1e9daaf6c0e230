/*
 * Binds a VideoCard to a player screen card: an image, three labels, a click action and a fixed
 * elevation on the root layout. The player frame, the player view and two images are only looked
 * up and handed to the parent. setDetailModel and observer callbacks set dirty bits under the
 * object lock and request a rebind; executeBindings takes and clears them, reads only the
 * VideoCard getters whose bits are set, moves observers to the returned objects, and writes the
 * matching views. Bit 0x10 stands for the card and 0x20 for a full rebind, and one of them appears
 * in every mask.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.media3.ui.PlayerView;

import action.Action;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdGroupTwo;
import app.ui.binding.ViewBindings2;
import app.videocard.VideoCard;

public class PlayerScreenBinding extends PlayerOverlayBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These four views are found by id and placed at slots 5 to 8, which the constructor
        // passes to the parent; none of them receives a bound value here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdGroupFive.player_frame, 5);
        sViewsWithIds.put(ResourceIdGroupFive.player_view, 6);
        sViewsWithIds.put(ResourceIdGroupFive.primary_image, 7);
        sViewsWithIds.put(ResourceIdGroupFive.secondary_image, 8);
    }
    /**
     * Root layout at index 0; it receives the tap action and the elevation.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Label at index 4 that shows the value from getSubtitle2.
     */
    private final TextView descriptionView;

    private long dirtyFlags = -1L;

    public PlayerScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Nine view slots: 0 to 4 are tagged views and 5 to 8 are the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PlayerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots: 0 for the icon, 1 for the subtitle, 2 for the title, 3 for the
        // second subtitle and 4 for the VideoCard.
        super(bindingComponent, root, 5
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (TextView) bindings[3]
            , (PlayerView) bindings[6]
            , (FrameLayout) bindings[5]
            );
        this.thumbnail.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView = (TextView) bindings[4];
        this.descriptionView.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone matches every mask, and it is the only bit that applies the
                // elevation.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            // Id 5 routes to setDetailModel; other ids return false.
            setDetailModel((VideoCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the card in the inherited mViewModel field and watches it in slot 4, so its
     * whole-object changes reach onDetailChanged.
     */
    public void setDetailModel(VideoCard DetailModel) {
        updateRegistration(4, DetailModel);
        this.mViewModel = DetailModel;
        synchronized(this) {
            // 0x10 appears in every mask except the elevation's, so a new card refreshes every
            // view but that one.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls; an unknown slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onIconChanged((ImageSource) object, fieldId);
            case 1 :
                return onSubtitleChanged((TextModel) object, fieldId);
            case 2 :
                return onTitleChanged((TextModel) object, fieldId);
            case 3 :
                return onDescriptionChanged((TextModel) object, fieldId);
            case 4 :
                return onDetailChanged((VideoCard) object, fieldId);
        }
        return false;
    }
    private boolean onIconChanged(ImageSource Icon, int fieldId) {
        // Only field id 0 sets a bit; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(TextModel Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(TextModel Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(TextModel Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onDetailChanged(VideoCard DetailModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so bits set during this pass survive to
        // the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Action action = null;
        app.button.ImageSource icon = null;
        TextModel subtitle = null;
        TextModel title = null;
        TextModel description = null;
        // Read once for the pass; a null card leaves every value null, and those nulls are still
        // written to the views.
        VideoCard detailModel = mViewModel;

        if ((dirtyFlags & 0x3fL) != 0) {


            // The tap action is not observed, so it is refreshed only on a new card or a full
            // rebind (0x30).
            if ((dirtyFlags & 0x30L) != 0) {
                    if (detailModel != null) {
                        // read detailModel.action
                        action = detailModel.getTapAction();
                    }
            }
            // 0x31 adds the icon's own bit; getClockTimeImage supplies the image that thumbnail
            // shows.
            if ((dirtyFlags & 0x31L) != 0) {

                        if (detailModel != null) {
                            // read detailModel.icon
                            icon = detailModel.getClockTimeImage();
                        }
                updateRegistration(0, icon);
            }
            // Example: a subtitle change alone sets 0x2, matches only 0x32 among the reads, and
            // rewrites only titleText.
            if ((dirtyFlags & 0x32L) != 0) {

                        if (detailModel != null) {
                            // read detailModel.subtitleModel
                            subtitle = detailModel.getSubtitle();
                        }
                updateRegistration(1, subtitle);
            }
            // The title read here is written to subtitleText below.
            if ((dirtyFlags & 0x34L) != 0) {

                        if (detailModel != null) {
                            // read detailModel.title
                            title = detailModel.getTitle();
                        }
                updateRegistration(2, title);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                        if (detailModel != null) {
                            // read detailModel.subtitle2
                            description = detailModel.getSubtitle2();
                        }
                updateRegistration(3, description);
            }
        }
        // The writes reuse the masks of the reads, so each view only receives a value computed in
        // this pass.
        if ((dirtyFlags & 0x31L) != 0) {

            BindingAdapters.bindImageInside(this.thumbnail, icon, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            BindingAdapters.bindLabel(this.titleText, subtitle);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            ViewBindings2.bindClick(this.rootLayout, action);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // getDimension converts the card_elevation dimension into pixels; this runs only on a
            // full rebind, since no card value feeds it.
            ViewBindings2.bindElevation(this.rootLayout, this.rootLayout.getResources().getDimension(ResourceIdGroupTwo.card_elevation));
        }
        if ((dirtyFlags & 0x38L) != 0) {

            BindingAdapters.bindLabel(this.descriptionView, description);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            BindingAdapters.bindLabel(this.subtitleText, title);
        }
    }
    /* flag mapping
        flag 0 (0x1L): detailModel.icon
        flag 1 (0x2L): detailModel.subtitleModel
        flag 2 (0x4L): detailModel.title
        flag 3 (0x8L): detailModel.subtitle2
        flag 4 (0x10L): detailModel
        flag 5 (0x20L): null
    flag mapping end*/
}
