/*
 * Binds a detail card: three images, four text labels, a stroke background, a view hidden for
 * bottom cards, and a circular clip on one image. The CardItemModel from setModel is observed in
 * slot 6, and the text and image objects read from it are observed in slots 0 to 5 and 7. When any
 * of them reports a change, one dirty bit is set and a rebind is scheduled. executeBindings
 * rereads a value only when its own bit, the model bit 0x40 or the full-rebind bit 0x100 is set,
 * then applies it to its view under the same mask.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.button.ImageSource;
import color.Color2;
import app.model.state.TextModel;
import app.resources.ResourceIdGroupFive;
import app.scoreboard2.CardItemModel;
import app.scoreboard2.SectionPosition;
import app.ui.binding.ViewExtensions;

public class ShowDetailBinding extends DetailPanelBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Nothing is included; only the detail frame is looked up by id, into slot 10, and the other
    // slots come from the layout's binding tags.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIdGroupFive.detailFrame, 10);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final ImageView mboundView1;

  @NonNull
  private final View mboundView2;

  @NonNull
  private final View mboundView9;

  public ShowDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ShowDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Eight local field slots are reserved: 0 header, 1 logo, 2 description, 3 title label, 4
    // footer, 5 subtitle image, 6 model, 7 badge, matching onFieldChange.
    super(bindingComponent, root, 8, (TextView) bindings[5], (ImageView) bindings[4], (FrameLayout) bindings[10], (TextView) bindings[6], (ImageView) bindings[3], (TextView) bindings[8], (TextView) bindings[7]);
    this.titleView.setTag(null);
    this.iconView.setTag(null);
    this.subtitleView.setTag(null);
    this.imageView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (View) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView9 = (View) bindings[9];
    this.mboundView9.setTag(null);
    this.priceView.setTag(null);
    this.footerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x100 is the full-rebind bit, and it alone triggers the circular clip, so the clip is
        // applied at construction and on invalidateAll but not when the model changes.
        mDirtyFlags = 0x100L;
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
      setModel((CardItemModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable CardItemModel Model) {
    // The slot 6 listener moves to the new model before it is stored; with a null model the slot
    // stays empty and every value read in executeBindings stays null.
    updateRegistration(6, Model);
    this.viewModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    // Notifies property id 5 for this binding, then schedules the pass that rereads the model.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((TextModel) object, fieldId);
      case 1 :
        return onChangeLogo((ImageSource) object, fieldId);
      case 2 :
        return onChangeDescription((TextModel) object, fieldId);
      case 3 :
        return onChangeTitleLabel((TextModel) object, fieldId);
      case 4 :
        return onChangeFooter((TextModel) object, fieldId);
      case 5 :
        return onChangeSubtitle((ImageSource) object, fieldId);
      case 6 :
        return onChangeModel((CardItemModel) object, fieldId);
      case 7 :
        return onChangeBadge((ImageSource) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeader(TextModel Header, int fieldId) {
    // Only field id 0 marks this binding dirty; each handler below sets the single bit the flag
    // mapping gives its slot.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLogo(ImageSource Logo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDescription(TextModel Description, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitleLabel(TextModel Title, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFooter(TextModel Footer, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSubtitle(ImageSource Subtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModel(CardItemModel Model, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBadge(ImageSource Badge, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking a snapshot and clearing it under the lock means a change during this pass sets a
      // fresh bit for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CardItemModel model = this.viewModel;
    TextModel header = null;
    ImageSource logo = null;
    TextModel description = null;
    TextModel titleLabel = null;
    ImageSource modelBadge = null;
    SectionPosition modelCardPosition = null;
    TextModel footer = null;
    ImageSource subtitle = null;
    Color2 modelDuration = null;
    int modelCardPositionBOTTOMMboundView9AndroidViewViewGONE = 0;
    boolean modelCardPositionBOTTOM = false;

    // 0x1ff is the union of bits 0 to 8, so any pending change enters the read phase.
    if ((dirtyFlags & 0x1ffL) != 0) {

        // For example, mask 0x141 is full rebind 0x100, model 0x40 and header 0x1; the strength
        // text is reread, re-observed in slot 0 and later bound to the title view.
        if ((dirtyFlags & 0x141L) != 0) {

                if (model != null) {
                    // read model.strength
                    header = model.getStrength();
                }
            updateRegistration(0, header);
        }
        if ((dirtyFlags & 0x142L) != 0) {

                if (model != null) {
                    // read model.imageRight
                    logo = model.getImageRight();
                }
            updateRegistration(1, logo);
        }
        if ((dirtyFlags & 0x144L) != 0) {

                if (model != null) {
                    // read model.subtitle
                    description = model.getSubtitle();
                }
            updateRegistration(2, description);
        }
        if ((dirtyFlags & 0x148L) != 0) {

                if (model != null) {
                    // read model.description
                    titleLabel = model.getDescription();
                }
            updateRegistration(3, titleLabel);
        }
        if ((dirtyFlags & 0x150L) != 0) {

                if (model != null) {
                    // read model.title
                    footer = model.getTitle();
                }
            updateRegistration(4, footer);
        }
        if ((dirtyFlags & 0x160L) != 0) {

                if (model != null) {
                    // read model.imageLeft
                    subtitle = model.getImageLeft();
                }
            updateRegistration(5, subtitle);
        }
        // Duration and card position depend only on the model itself, so they are reread just for
        // a full rebind or a model swap (0x140).
        if ((dirtyFlags & 0x140L) != 0) {

                if (model != null) {
                    // read model.duration
                    modelDuration = model.getDuration();
                    // read model.cardPosition
                    modelCardPosition = model.getCardPosition();
                }


                // read model.cardPosition == app.scoreboard2.SectionPosition.BOTTOM
                modelCardPositionBOTTOM = (modelCardPosition) == (app.scoreboard2.SectionPosition.BOTTOM);
                // The branch result is recorded in the local copy of the flags, as 0x400 for
                // BOTTOM and 0x200 otherwise.
                if((dirtyFlags & 0x140L) != 0) {
                    if(modelCardPositionBOTTOM) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read model.cardPosition == app.scoreboard2.SectionPosition.BOTTOM ? View.GONE : View.VISIBLE
                    modelCardPositionBOTTOMMboundView9AndroidViewViewGONE = ((modelCardPositionBOTTOM) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The badge image uses mask 0x1c0: full rebind, model swap, or a change reported by the
        // badge object in slot 7.
        if ((dirtyFlags & 0x1c0L) != 0) {

                if (model != null) {
                    // read model.imageCenter
                    modelBadge = model.getImageCenter();
                }
            updateRegistration(7, modelBadge);
        }
    }
    // In the apply phase each view is updated under the mask that refreshed its value, so a
    // title-label change (0x8) touches only the subtitle view.
    if ((dirtyFlags & 0x141L) != 0) {

        BindingAdapters.bindLabel(this.titleView, header);
    }
    if ((dirtyFlags & 0x142L) != 0) {

        BindingAdapters.bindImageInside(this.iconView, logo, null);
    }
    if ((dirtyFlags & 0x148L) != 0) {

        BindingAdapters.bindLabel(this.subtitleView, titleLabel);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {

        BindingAdapters.bindImageInside(this.imageView, modelBadge, null);
    }
    if ((dirtyFlags & 0x100L) != 0) {

        // On a full pass this runs before the image bind below, so the circle crop is set before
        // the model's image is applied to the same view.
        ViewExtensions.clipCircle(this.mboundView1, app.ui.binding.CropType.CIRCLE);
    }
    if ((dirtyFlags & 0x160L) != 0) {

        // mboundView1 shows the image read from getImageLeft, which is observed in slot 5.
        BindingAdapters.bindImageInside(this.mboundView1, subtitle, null);
    }
    if ((dirtyFlags & 0x140L) != 0) {

        // The Color2 from getDuration sets the stroke background; with no model it is passed as
        // null.
        BindingAdapters.setStrokeBackground(this.mboundView2, modelDuration);
        // The view is GONE only when the position equals SectionPosition.BOTTOM; any other
        // position, including null from a missing model, leaves it VISIBLE.
        this.mboundView9.setVisibility(modelCardPositionBOTTOMMboundView9AndroidViewViewGONE);
    }
    if ((dirtyFlags & 0x144L) != 0) {

        BindingAdapters.bindLabel(this.priceView, description);
    }
    if ((dirtyFlags & 0x150L) != 0) {

        BindingAdapters.bindLabel(this.footerView, footer);
    }
  }
  /**
   * Starts with all bits set; the constructor's invalidateAll replaces it with the full-rebind bit
   * 0x100.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model.strength
      flag 1 (0x2L): model.imageRight
      flag 2 (0x4L): model.subtitle
      flag 3 (0x8L): model.description
      flag 4 (0x10L): model.title
      flag 5 (0x20L): model.imageLeft
      flag 6 (0x40L): model
      flag 7 (0x80L): model.imageCenter
      flag 8 (0x100L): null
      flag 9 (0x200L): model.cardPosition!=app.scoreboard2.SectionPosition.BOTTOM
      flag 10 (0x400L): model.cardPosition==app.scoreboard2.SectionPosition.BOTTOM
    flag mapping end*/
}
