/*
 * Keeps a video list row in step with a ContentItem. setViewModel stores and registers the item,
 * and executeBindings follows item, then video, then subtitle2, title and thumbnail, pushing each
 * into the subtitle label, titleText or thumbImage through BindingAdapters. Each observable it
 * reads sits in its own registration slot, and onFieldChange turns a change in a slot into one bit
 * of mDirtyFlags. executeBindings recomputes only the outputs whose mask overlaps the snapshotted
 * bits. It re-registers every value it reads, so later changes to the new objects are observed.
 * Every read and write of the flags locks on the binding itself.
 */
package app.databinding;

import app.binding.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.article.ContentItem;

/**
 * Binds a ContentItem's video into an image and two labels. Dirty bits: 0x1 video time, 0x2
 * video, 0x4 title, 0x8 view model, 0x10 status icon, 0x20 full rebind.
 */
public class NewsArticleBlockVideoBinding extends ListItemBinding  {

    /**
     * Both tables are null, which tells mapBindings there are no included layouts and no views to
     * collect by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The subtitle label; the image, titleText and rootLayout are fields of ListItemBinding,
     * filled through the super constructor.
     */
    @NonNull
    private final TextView mboundView3;

    // pending-rebind bits: one per observed value, plus one that forces a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;


    public NewsArticleBlockVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootLayout) {
        // Four slots, found by tag: index 0 is the rootLayout ConstraintLayout, 1 the image, 2 the
        // titleText, 3 the subtitle text.
        this(bindingComponent, rootLayout, mapBindings(bindingComponent, rootLayout, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 5 reserves registration slots 0 to 4, matching the cases in onFieldChange.
     * The mapped views have their tags cleared and the root is tagged with setRootTag.
     * invalidateAll runs last, replacing the all-ones start value with the single full-rebind bit
     * and scheduling the first pass.
     */
    private NewsArticleBlockVideoBinding(DataBindingComponent bindingComponent, View rootLayout, Object[] bindings) {
        super(bindingComponent, rootLayout, 5
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.thumbImage.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(rootLayout);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. 0x20 alone is enough because every mask in executeBindings includes
     * it, so all three views are rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from any change or invalidateAll until the next executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5 is accepted and cast to ContentItem; an object of another type throws
     * ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
            public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((ContentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the item in slot 3 so its own notifications set 0x8, and marks 0x8 here as well
     * before notifying property 5 and requesting a rebind. With null the next pass reads no video,
     * and all three views are bound with null.
     */
    public void setViewModel(@Nullable ContentItem ViewModel) {
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Routes a change from registration slot localFieldId to its handler. Each handler reacts only
     * to fieldId 0 and returns false for any other id, setting no bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideoTime((app.model.state.TextModel) object, fieldId);
            case 1 :
                return onChangeVideoModel((app.video.VideoPage) object, fieldId);
            case 2 :
                return onChangeVideoTitle((app.model.state.TextModel) object, fieldId);
            case 3 :
                return onChangeViewModel((ContentItem) object, fieldId);
            case 4 :
                return onChangeVideoStatus((app.button.ImageSource) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the TextModel read from getSubtitle2(); its bit 0x1 refreshes only the subtitle
     * label.
     */
    private boolean onChangeVideoTime(app.model.state.TextModel VideoTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is the video itself; 0x2 appears in all three output masks, so a new video rebinds
     * every view.
     */
    private boolean onChangeVideoModel(app.video.VideoPage VideoModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the video title, so 0x4 refreshes only titleText.
     */
    private boolean onChangeVideoTitle(app.model.state.TextModel VideoTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ContentItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the thumbnail ImageSource, so 0x10 refreshes only thumbImage.
     */
    private boolean onChangeVideoStatus(app.button.ImageSource VideoStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock before anything is read. A change that lands
     * mid-pass therefore sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.video.VideoFeedView viewModelVideo = null;
        app.model.state.TextModel videoTitle = null;
        ContentItem viewModel = this.viewModel;
        app.button.ImageSource videoStatus = null;
        app.model.state.TextModel videoSubtitle2 = null;

        // Any dirty bit re-reads the video and re-points slot 1 at it, null when there is no item
        // or video, because all three values below hang off that object.
        if ((dirtyFlags & 0x3fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.video
                    viewModelVideo = viewModel.getVideo();
                }
                updateRegistration(1, viewModelVideo);

            // 0x2b is full rebind 0x20, view model 0x8, video 0x2 and video time 0x1. For example,
            // if only the title TextModel fires, dirty is 0x4: the 0x3f test passes, 0x2b and 0x3a
            // miss and 0x2e hits, so just titleText is rebound.
            if ((dirtyFlags & 0x2bL) != 0) {

                    if (viewModelVideo != null) {
                        // read viewModel.video.subtitle2
                        videoSubtitle2 = viewModelVideo.getSubtitle2();
                    }
                    updateRegistration(0, videoSubtitle2);
            }
            // 0x2e is full rebind, view model, title 0x4 and video.
            if ((dirtyFlags & 0x2eL) != 0) {

                    if (viewModelVideo != null) {
                        // read viewModel.video.title
                        videoTitle = viewModelVideo.getTitle();
                    }
                    updateRegistration(2, videoTitle);
            }
            // 0x3a is full rebind, status icon 0x10, view model and video.
            if ((dirtyFlags & 0x3aL) != 0) {

                    if (viewModelVideo != null) {
                        // read viewModel.video.thumbnailImage
                        videoStatus = viewModelVideo.getThumbnailImage();
                    }
                    updateRegistration(4, videoStatus);
            }
        }
        // Views are written only after all reads and registrations, under the same masks, so each
        // adapter runs only when one of its inputs changed.
        if ((dirtyFlags & 0x3aL) != 0) {

            BindingAdapters.bindImageInside(this.thumbImage, videoStatus, null);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            BindingAdapters.bindLabel(this.mboundView3, videoSubtitle2);
        }
        if ((dirtyFlags & 0x2eL) != 0) {

            BindingAdapters.bindLabel(this.titleText, videoTitle);
        }
    }
}
