/*
 * Binds a VideoPage to a constraint layout with a thumbnail image, three text views and a list,
 * and sets the root's elevation. setItem and observable callbacks set dirty bits. executeBindings
 * then snapshots and clears them, reads from the page only the values whose masks match,
 * re-registers listeners and updates the matching views. Slots 0 to 4 map to bits 0x1 to 0x10
 * (channel logo, subtitle2, title, description, page), and 0x20 marks a full rebind.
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
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.resources.ResourceIdGroupTwo;
import resources.ViewIds;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;
import app.video.VideoPage;

public class VideoDetailBinding extends VideoListBinding {
  
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps the ids of views that have no binding expressions to array slots 6 to 10, so mapBindings
   * finds them by id rather than by tag.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1, with all bits set, until the constructor's invalidateAll sets it to 0x20.
   */
  private long dirtyFlags = -1;

  static {
    viewIdMap.put(ViewIds.playerContainer, 6);
    viewIdMap.put(ViewIds.playerView, 7);
    viewIdMap.put(ViewIds.playerImage, 8);
    viewIdMap.put(ViewIds.headerImage, 9);
    viewIdMap.put(ViewIds.separator, 10);
  }

  public VideoDetailBinding(DataBindingComponent bindingComponent, View root) {
    // 11 is the size of the bindings array: slot 0 is the root, slots 1 to 5 are the bound views,
    // and slots 6 to 10 come from viewIdMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
  }

  private VideoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
    super(bindingComponent, root, 5 
        ,(ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[9], (View) bindings[10], (RecyclerView) bindings[5], (TextView) bindings[4], (ImageView) bindings[8], (PlayerView) bindings[7], (FrameLayout) bindings[6]);
    this.thumbImage.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.itemList.setTag(null);
    this.durationText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x20l;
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
      // Variable id 5 is the only one accepted; any other id returns false, so the caller can tell
      // the variable was not applied.
      if (5 == variableId) {
        setItem((VideoPage) variable);
      }
      else {
        variableSet = false;
            }
    return variableSet;
  }

  public void setItem(VideoPage Item) {
    // Registers the page itself in slot 4 before storing it, so a later all-properties change on
    // the page sets bit 0x10.
    updateRegistration(4, Item);
    this.viewModel = Item;
    synchronized(this) {
        dirtyFlags |= 0x10l;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return markModelChanged((ImageSource) object, fieldId);
      case 1 :
        return markAuthorChanged((TextModel) object, fieldId);
      case 2 :
        return markSubtitleChanged((TextModel) object, fieldId);
      case 3 :
        return markTagsChanged((TextModel) object, fieldId);
      case 4 :
        return markItemChanged((VideoPage) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 is data binding's id for a change to all properties; other field ids return false
   * and leave the flags as they are.
   */
  private boolean markModelChanged(ImageSource object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1l;
          return true;
        }
      }
    }
    return false;
  }
  private boolean markAuthorChanged(TextModel object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2l;
          return true;
        }
      }
    }
    return false;
  }
  private boolean markSubtitleChanged(TextModel object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x4l;
          return true;
        }
      }
    }
    return false;
  }
  private boolean markTagsChanged(TextModel object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x8l;
          return true;
        }
      }
    }
    return false;
  }
  private boolean markItemChanged(VideoPage object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x10l;
          return true;
        }
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The locals start as null, so with a null page every read value stays null and the views are
    // bound with null.
    ImageSource viewModelGetChannelLogo = null;
    VideoPage viewModel = this.viewModel;
    TextModel viewModelGetSubtitle2 = null;
    TextModel viewModelGetTitle = null;
    TextModel viewModelGetDescription = null;
    List viewModelGetTags = null;

    if ((dirtyFlags & 0x3fl) != 0) {


        // 0x31 combines the channel-logo bit with the page and full-rebind bits; each later mask
        // pairs its own bit with 0x30 in the same way.
        if ((dirtyFlags & 0x31l) != 0) {

              if (viewModel != null) {
                  // read viewModel.channelLogo
                viewModelGetChannelLogo = viewModel.getChannelLogo();
              }
              // Re-registers slot 0 on the newly read logo, which moves the listener if the page
              // now returns a different object.
              updateRegistration(0, viewModelGetChannelLogo);
        }
        if ((dirtyFlags & 0x32l) != 0) {


              if (viewModel != null) {
                  // read viewModel.subtitle2
                viewModelGetSubtitle2 = viewModel.getSubtitle2();
              }
              updateRegistration(1, viewModelGetSubtitle2);
        }
        if ((dirtyFlags & 0x34l) != 0) {


              if (viewModel != null) {
                  // read viewModel.title
                viewModelGetTitle = viewModel.getTitle();
              }
              updateRegistration(2, viewModelGetTitle);
        }
        if ((dirtyFlags & 0x38l) != 0) {


              if (viewModel != null) {
                  // read viewModel.description
                viewModelGetDescription = viewModel.getDescription();
              }
              updateRegistration(3, viewModelGetDescription);
        }
        // Tags are read only when the page changes or a full rebind runs, and no listener is
        // registered for them.
        if ((dirtyFlags & 0x30l) != 0) {


              if (viewModel != null) {
                  // read viewModel.tags
                viewModelGetTags = viewModel.getTags();
              }
        }
    }
    // A change on the subtitle2 object sets 0x2, which matches only the 0x3f and 0x32 masks. Only
    // subtitleText is rebound; the logo, other texts and list are left alone.
    if ((dirtyFlags & 0x31l) != 0) {
      BindingAdapters.bindImageInside(this.thumbImage, viewModelGetChannelLogo, null);
    }
    if ((dirtyFlags & 0x38l) != 0) {
      BindingAdapters.bindLabel(this.titleText, viewModelGetDescription);
    }
    if ((dirtyFlags & 0x32l) != 0) {
      BindingAdapters.bindLabel(this.subtitleText, viewModelGetSubtitle2);
    }
    // The elevation comes from a resource, so it is applied only on a full rebind.
    if ((dirtyFlags & 0x20l) != 0) {
      ViewBindings2.bindElevation(this.rootLayout, this.rootLayout.getResources().getDimension(ResourceIdGroupTwo.cardElevation));
    }
    if ((dirtyFlags & 0x30l) != 0) {
      ViewExtensions.submitList(this.itemList, viewModelGetTags);
    }
    if ((dirtyFlags & 0x34l) != 0) {
      BindingAdapters.bindLabel(this.durationText, viewModelGetTitle);
    }
  }
}
