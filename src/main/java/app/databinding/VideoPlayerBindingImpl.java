/*
 * Binds a ContentItem to a single YouTubePlayerView that is also the layout root. The item is
 * observed as local field 0 and its youtubeBlock as local field 1. A change in either, a call to
 * setVideoItem, or invalidateAll sets a bit in mDirtyFlags under a lock and requests a rebind.
 * executeBindings then re-reads youtubeBlock and passes it to BindingAdapters.loadYouTubeVideo.
 */
package app.databinding;

import app.binding.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class VideoPlayerBindingImpl extends VideoPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * All bits are set until invalidateAll in the constructor sets 0x4; the value is accessed only
     * under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public VideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the root view is itself the player.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private VideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 is the item and slot 1 is its youtubeBlock.
        super(bindingComponent, root, 2
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[0]
            );
        this.playerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (5 == variableId) {
                setVideoItem((app.article.ContentItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the item in mViewModel, which VideoPlayerBinding holds, and marks 0x1; setVariable
     * routes only variable id 5 here.
     */
    public void setVideoItem(@Nullable app.article.ContentItem VideoItem) {
        updateRegistration(0, VideoItem);
        this.mViewModel = VideoItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideoItem((app.article.ContentItem) object, fieldId);
            case 1 :
                return onChangeVideoBlock((app.media.card.VideoCard) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoItem(app.article.ContentItem VideoItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVideoBlock(app.media.card.VideoCard VideoBlock, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a change arriving during binding is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.article.ContentItem videoItem = mViewModel;
        app.media.card.VideoCard ViewModelYoutubeBlock = null;

        // 0x7 covers all three bits, so any pending change re-reads youtubeBlock and reloads the
        // player; for example, a youtubeBlock notification sets 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (videoItem != null) {
                        // read ViewModel.youtubeBlock
                        ViewModelYoutubeBlock = videoItem.getYoutubeBlock();
                    }
                    // Moves slot 1 to observe the current block, or null when the item is null.
                    updateRegistration(1, ViewModelYoutubeBlock);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When the item or its block is missing, null is passed on to loadYouTubeVideo.
            BindingAdapters.loadYouTubeVideo(this.playerView, ViewModelYoutubeBlock);
        }
    }
    /* flag mapping
        flag 0 (0x1L): videoItem
        flag 1 (0x2L): videoItem.youtubeBlock
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
