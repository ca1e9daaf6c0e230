/*
 * Binds a scroll screen to a PunctualQuizView model through the data binding library. Each
 * observable the model exposes gets a local field id and a dirty bit. Change callbacks only set
 * bits under synchronized(this), and executeBindings later reads those bits to refetch the changed
 * values and push them into text views, an image view and two included bindings. The flow runs
 * from setViewModel or a change callback, which marks bits and requests a rebind, to
 * executeBindings. That method snapshots and clears the bits, moves listeners to the current
 * values, updates the views and finally runs the included bindings.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dralanor.coffeeshop.view.touchthroughpadding.TouchThroughPaddingNestedScrollView;

import app.button.ColoredItem;
import app.card2.PunctualQuizView;
import app.club.PointsViewState;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdGroupOne;
import app.resources.ResourceIdGroupTwo;
import app.resources.ResourceIdTable;
import app.ui.binding.SwitchAndImageBindings;
import app.ui.binding.ViewBindings2;

public class ClubDetailBinding extends BaseScreenBinding {
  /**
   * Describes the two included layouts. The view in binding slot 1 hosts one include, stored in
   * slot 10, and the view in slot 8 hosts one, stored in slot 11. There are 14 binding slots in
   * all.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to binding slots for the views found by id instead of by tag: slots 9, 12 and
   * 13.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Dirty bits: 0x1 header background image (field 0), 0x2 field 1, 0x4 warning text, 0x8 close
   * text, 0x10 event listener, 0x20 subtitle, 0x40 powered-by text, 0x80 start button text, 0x100
   * header icon, 0x200 back button, 0x400 description text, 0x800 the model, 0x1000 full
   * invalidation. Starting at -1 keeps hasPendingBindings true until the constructor's
   * invalidateAll sets it to 0x1000.
   */
  private long mDirtyFlags = -1L;

  private final TouchThroughPaddingNestedScrollView mboundView0;

  private final ImageView mboundView2;

  /**
   * Included binding from slot 11 that receives the header icon. It keeps its own pending state,
   * so invalidation, lifecycle and execution are forwarded to it by hand.
   */
  private final TitleHeaderBinding mboundView11;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(1, new String[] {"club1909_points"}, new int[] {10}, new int[] {ResourceIdTable.club1909_points});
    sIncludes.setIncludes(8, new String[] {"club1909_points_big"}, new int[] {11}, new int[] {ResourceIdTable.club1909_points_big});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIdGroupFive.includedContent, 9);
    sViewsWithIds.put(ResourceIdGroupFive.image, 12);
    sViewsWithIds.put(ResourceIdGroupFive.space, 13);
  }

  public ClubDetailBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated view tree once and fills a 14-slot array using the include
    // and id tables above. The private constructor then takes each view out of that array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ClubDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 12 is the number of local observable fields, ids 0 to 11 as routed in onFieldChange. Slot 9
    // is a plain view, so it is wrapped with TripleRowBinding.bind instead of being mapped as an
    // include. The null fills a constructor slot that has no view here.
    super(bindingComponent, root, 12
        , (ConstraintLayout) bindings[1]
        , (Space) bindings[13]
        , (ImageView) bindings[12]
        , (TextView) bindings[6]
        , null
        , (SingleTextBinding) bindings[10]
        , (FrameLayout) bindings[8]
        , (TextView) bindings[7]
        , bindings[9] != null ? TripleRowBinding.bind((View) bindings[9]) : null
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    // The binding tags are only needed by mapBindings, so each captured view's tag is reset to
    // null.
    this.contentLayout.setTag(null);
    this.titleText.setTag(null);
    this.mboundView0 = (TouchThroughPaddingNestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView11 = (TitleHeaderBinding) bindings[11];
    // Registers both included bindings as children of this one so they take part in its rebind
    // flow.
    setContainedBinding(this.mboundView11);
    setContainedBinding(this.headerSection);
    this.frameContainer.setTag(null);
    this.footerText.setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    this.tertiaryText.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass binds every view, including the one-time elevation,
    // even before a model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR: 0x1000 is part of every branch mask in executeBindings, so any
        // other bits would add nothing.
        mDirtyFlags = 0x1000L;
    }
    // The children keep separate dirty state, so each one is invalidated on its own before the
    // rebind is requested.
    headerSection.invalidateAll();
    mboundView11.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checks its own bits first, then each included binding. Pending work in any of them means
        // the screen is not yet up to date.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (headerSection.hasPendingBindings()) {
        return true;
    }
    if (mboundView11.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included bindings observe under the same lifecycle owner as this one.
    headerSection.setLifecycleOwner(lifecycleOwner);
    mboundView11.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
    // Variable id 5 is the only one handled here. Any other id returns false so the caller knows
    // the value was not applied.
    if (5 == variableId) {
      setViewModel((PunctualQuizView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable PunctualQuizView ViewModel) {
    // Moves the change listener from the old model to the new one as local field 11, so later
    // changes on the model reach onViewModelChanged. A null model just drops the listener.
    updateRegistration(11, ViewModel);
    this.mDataModel = ViewModel;
    synchronized(this) {
      // 0x800 is in every value mask, so a new model refetches all child observables and rebinds
      // every view except the elevation.
      mDirtyFlags |= 0x800L;
    }
    // Tells observers of this binding that variable 5 changed, then schedules executeBindings
    // instead of running it inline.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes a change callback by the local field id it was registered under. Each handler only
    // sets a dirty bit and leaves all view work to the next executeBindings.
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((PointsViewState) object, fieldId);
      case 1 :
        return onPointsChanged((SingleTextBinding) object, fieldId);
      case 2 :
        return onIconChanged((TextModel) object, fieldId);
      case 3 :
        return onSubtitleChanged((TextModel) object, fieldId);
      case 4 :
        return onClubChanged((ColoredItem) object, fieldId);
      case 5 :
        return onStatsChanged((TextModel) object, fieldId);
      case 6 :
        return onCaptionChanged((TextModel) object, fieldId);
      case 7 :
        return onHeaderChanged((TextModel) object, fieldId);
      case 8 :
        return onSummaryChanged((PointsViewState) object, fieldId);
      case 9 :
        return onBadgeChanged((ButtonViewModel) object, fieldId);
      case 10 :
        return onFooterChanged((TextModel) object, fieldId);
      case 11 :
        return onViewModelChanged((PunctualQuizView) object, fieldId);
    }
    return false;
  }

  private boolean onTitleChanged(PointsViewState Title, int fieldId) {
    // Only fieldId 0, the whole-object change signal, sets the bit. A change reported for one
    // specific property returns false and marks nothing.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onPointsChanged(SingleTextBinding Points, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onIconChanged(TextModel Icon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onSubtitleChanged(TextModel Subtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onClubChanged(ColoredItem Club, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onStatsChanged(TextModel Stats, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onCaptionChanged(TextModel Caption, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onHeaderChanged(TextModel Header, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onSummaryChanged(PointsViewState Summary, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  private boolean onBadgeChanged(ButtonViewModel Badge, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  private boolean onFooterChanged(TextModel Footer, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  private boolean onViewModelChanged(PunctualQuizView ViewModel, int fieldId) {
    // Sets the same bit as setViewModel, so a whole-object change on the model is handled like
    // replacing it.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock. A callback that arrives while the views are being updated
    // sets fresh bits and triggers another pass instead of being wiped out.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With a null model every value below stays null, so each registration is dropped and each
    // adapter receives null.
    PunctualQuizView viewModel = mDataModel;
    PointsViewState viewModelGetHeaderBackgroundImage = null;
    TextModel viewModelGetWarningText = null;
    ButtonViewModel viewModelGetBackButton = null;
    TextModel viewModelGetCloseText = null;
    ColoredItem viewModelGetEventListener = null;
    TextModel viewModelGetSubtitle = null;
    PointsViewState viewModelGetHeaderIcon = null;
    TextModel viewModelGetPoweredByText = null;
    TextModel viewModelGetDescriptionText = null;
    TextModel viewModelGetStartButtonText = null;

    // 0x1ffd is the union of all the value masks below, so when none of those bits is set no
    // getter runs.
    if ((dirtyFlags & 0x1ffd) != 0) {

        // Each mask is a child's own bit plus 0x800 and 0x1000. For example, 0x1801 means the
        // header background image changed, the model was replaced, or everything was invalidated.
        if ((dirtyFlags & 0x1801) != 0) {

                if (viewModel != null) {
                    viewModelGetHeaderBackgroundImage = viewModel.getHeaderBackgroundImage();
                }
                // Re-registers field 0 on the value just read, so a later change to it sets 0x1
                // even when the model now returns a different object.
                updateRegistration(0, viewModelGetHeaderBackgroundImage);
        }

        if ((dirtyFlags & 0x1804) != 0) {

                if (viewModel != null) {
                    viewModelGetWarningText = viewModel.getWarningText();
                }
                updateRegistration(2, viewModelGetWarningText);
        }

        if ((dirtyFlags & 0x1808) != 0) {

                if (viewModel != null) {
                    viewModelGetCloseText = viewModel.getCloseText();
                }
                updateRegistration(3, viewModelGetCloseText);
        }

        if ((dirtyFlags & 0x1810) != 0) {

                if (viewModel != null) {
                    viewModelGetEventListener = viewModel.getEventListener();
                }
                updateRegistration(4, viewModelGetEventListener);
        }

        // Subtitle and powered-by text feed one view, so a change to either one (0x20 or 0x40)
        // refetches both and rebinds titleText.
        if ((dirtyFlags & 0x1860) != 0) {

                if (viewModel != null) {
                    viewModelGetSubtitle = viewModel.getSubtitle();
                    viewModelGetPoweredByText = viewModel.getPoweredByText();
                }
                updateRegistration(5, viewModelGetSubtitle);
                updateRegistration(6, viewModelGetPoweredByText);
        }

        // Example: when the description text (field 10) fires, 0x400 is set. Because 0x1c80 &
        // 0x400 is nonzero, both texts are refetched and tertiaryText rebinds. Because 0x1860 &
        // 0x400 is zero, titleText is left as it is.
        if ((dirtyFlags & 0x1c80) != 0) {

                if (viewModel != null) {
                    viewModelGetStartButtonText = viewModel.getStartButtonText();
                    viewModelGetDescriptionText = viewModel.getDescriptionText();
                }
                updateRegistration(7, viewModelGetStartButtonText);
                updateRegistration(10, viewModelGetDescriptionText);
        }

        if ((dirtyFlags & 0x1900) != 0) {

                if (viewModel != null) {
                    viewModelGetHeaderIcon = viewModel.getHeaderIcon();
                }
                updateRegistration(8, viewModelGetHeaderIcon);
        }

        if ((dirtyFlags & 0x1a00) != 0) {

                if (viewModel != null) {
                    viewModelGetBackButton = viewModel.getBackButton();
                }
                updateRegistration(9, viewModelGetBackButton);
        }
    }
    if ((dirtyFlags & 0x1801) != 0) {
        // Only hands the value to the included binding. Its views change when executeBindingsOn
        // runs at the end of this pass.
        this.headerSection.setViewModel(viewModelGetHeaderBackgroundImage);
    }
    if ((dirtyFlags & 0x1860) != 0) {
        // Both parts are passed together with two colors resolved from resources on each rebind.
        BindingAdapters.bindTwoPartText(this.titleText, viewModelGetSubtitle, viewModelGetPoweredByText, getColorFromResource(this.titleText, ResourceIdGroupOne.textPrimary), getColorFromResource(this.titleText, ResourceIdGroupOne.textSecondary));
    }
    // Masked by 0x1000 alone because the elevation depends on no observable. It is set only on
    // full invalidation, such as the first pass after construction.
    if ((dirtyFlags & 0x1000) != 0) {
        ViewBindings2.bindElevation(this.footerText, this.footerText.getResources().getDimension(ResourceIdGroupTwo.buttonElevation));
    }
    if ((dirtyFlags & 0x1900) != 0) {
        this.mboundView11.setHeader(viewModelGetHeaderIcon);
    }
    if ((dirtyFlags & 0x1810) != 0) {
        BindingAdapters.bindTextColors(this.footerText, viewModelGetEventListener);
    }
    if ((dirtyFlags & 0x1808) != 0) {
        BindingAdapters.bindLabel(this.primaryText, viewModelGetCloseText);
    }
    if ((dirtyFlags & 0x1a00) != 0) {
        SwitchAndImageBindings.bindImage(this.mboundView2, viewModelGetBackButton);
    }
    if ((dirtyFlags & 0x1804) != 0) {
        BindingAdapters.bindLabel(this.secondaryText, viewModelGetWarningText);
    }
    if ((dirtyFlags & 0x1c80) != 0) {
        BindingAdapters.bindTwoPartText(this.tertiaryText, viewModelGetStartButtonText, viewModelGetDescriptionText, getColorFromResource(this.tertiaryText, ResourceIdGroupOne.accent), getColorFromResource(this.tertiaryText, ResourceIdGroupOne.textPrimary));
    }
    // The included bindings run last so they apply the values handed to them earlier in this same
    // pass.
    executeBindingsOn(headerSection);
    executeBindingsOn(mboundView11);
  }
}
