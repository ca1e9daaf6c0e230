/*
 * Binds a Challenge view model to a banner layout. The view model's predictor card content feeds a
 * loading action button, two image views, four text labels, a click action on the root and the
 * included binding progressPanel. Setters and observable callbacks OR bits into dirtyFlags under
 * the instance lock and request a rebind. executeBindings then takes and clears those bits,
 * re-reads only the content parts whose masks match, moves listeners to what it read and rewrites
 * only the affected views. progressPanel is invalidated, checked, given the lifecycle owner and
 * flushed together with this binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import action.Action;
import app.button.ButtonState;
import app.button.ImageSource;
import app.challenges.Challenge;
import app.model.CardContent;
import app.model.LabelContent;
import app.model.state.TextModel;
import app.resources.AppResources;
import app.resources.R;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;

import com.dordetro.app.common.view.LoadingButton;

public class EventBannerBinding extends ActionPanelBinding {
  @Nullable
  private static final IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray sparseIds;

  @NonNull
  private final ConstraintLayout rootContainer;

  /**
   * Image view from slot 3, held here rather than in the superclass; it receives the content's
   * logo.
   */
  @NonNull
  private final ImageView iconView3;

  // dirty bits: 0x1 action button, 0x2 icon, 0x4 subtitle, 0x8 progress panel, 0x10 background,
  // 0x20 card content, 0x40 footer, 0x80 date, 0x100 title, 0x200 message, 0x400 view model,
  // 0x800 full rebind
  private long dirtyFlags = -1;

  static {
    // There are twelve binding slots: slot 0 is the root container, 1 to 9 are tagged views and
    // the include, and 10 and 11 are filled through sparseIds.
    includedLayouts = new IncludedLayouts(12);
    includedLayouts.setIncludes(1,
        new String[]{"view_presented_by"},
        new int[]{9},
        new int[]{AppResources.ResourceIdTable.h5});
    sparseIds = new SparseIntArray();
    sparseIds.put(R.id.barrierStart, 10);
    sparseIds.put(R.id.barrierEnd, 11);
  }

  public EventBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and returns the twelve-slot array that the private
    // constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, sparseIds));
  }

  private EventBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // 11 is the number of observable local fields, matching the ids 0 to 10 used by onFieldChange
    // and updateRegistration.
    super(bindingComponent, root, 11
        , (LoadingButton) bindings[8]
        , (ImageView) bindings[2]
        , (Guideline) bindings[11]
        , (Guideline) bindings[10]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (ImageOnlyBinding) bindings[9]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    // Binding tags are cleared once the views are mapped so they are not matched again. The
    // include in slot 9 is attached with setContainedBinding instead, so its rebind requests are
    // routed through this binding.
    this.actionButton.setTag(null);
    this.iconView.setTag(null);
    this.container.setTag(null);
    this.titleView.setTag(null);
    this.rootContainer = (ConstraintLayout) bindings[0];
    this.rootContainer.setTag(null);
    this.iconView3 = (ImageView) bindings[3];
    this.iconView3.setTag(null);
    this.subtitleView.setTag(null);
    setContainedBinding(this.progressPanel);
    this.footerView.setTag(null);
    this.captionView.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit, so the first pass binds every view and applies the fixed styling.
    invalidateAll();
  }

  /**
   * Replaces the flags with 0x800 rather than ORing it in, because 0x800 is part of every mask in
   * executeBindings. The included binding is invalidated as well, so both rebind together.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x800L;
    }
    progressPanel.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work if this binding has any flag set or the included binding still has
   * bindings to run.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (progressPanel.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Only variable id 5 is accepted, and its value must be a Challenge or null or the cast throws.
   * Any other id returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (5 == variableId) {
      setViewModel((Challenge) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Dispatches by the local field id under which updateRegistration observed the object. Field n
   * marks bit 1 shifted left by n, so field 0 marks 0x1 and field 10 marks 0x400. Unknown ids
   * report no change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onActionButtonChanged((ButtonState) object, fieldId);
      case 1 :
        return onIconChanged((ImageSource) object, fieldId);
      case 2 :
        return onSubtitleChanged((TextModel) object, fieldId);
      case 3 :
        return onPresenterChanged((ImageOnlyBinding) object, fieldId);
      case 4 :
        return onBackgroundChanged((ImageSource) object, fieldId);
      case 5 :
        return onActionChanged((CardContent) object, fieldId);
      case 6 :
        return onDateChanged((LabelContent) object, fieldId);
      case 7 :
        return onTitleChanged((TextModel) object, fieldId);
      case 8 :
        return onDescriptionChanged((TextModel) object, fieldId);
      case 9 :
        return onMessageChanged((TextModel) object, fieldId);
      case 10 :
        return onViewModelChanged((Challenge) object, fieldId);
    }
    return false;
  }

  /**
   * Each handler below marks its bit only for a whole-object change (BR._all) and returns true, so
   * a rebind is scheduled. A notification about a single property returns false and leaves the
   * views as they are.
   */
  private boolean onActionButtonChanged(ButtonState ActionButton, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onIconChanged(ImageSource Icon, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onSubtitleChanged(TextModel Subtitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x8 lies outside the 0xff7 mask used in executeBindings, so marking it re-reads no card
   * content. That pass only flushes the included binding.
   */
  private boolean onPresenterChanged(ImageOnlyBinding Presenter, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onBackgroundChanged(ImageSource Background, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onActionChanged(CardContent Action, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onDateChanged(LabelContent Date, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onTitleChanged(TextModel Title, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onDescriptionChanged(TextModel Description, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  private boolean onMessageChanged(TextModel Message, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  private boolean onViewModelChanged(Challenge ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              dirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  /**
   * Forwards the owner to the included binding, so both bindings observe under the same lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    progressPanel.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Moves listener slot 10 to the new Challenge, which drops the old one. It then stores the
   * Challenge, marks 0x400, notifies observers of variable 5 and requests a rebind. Because 0x400
   * is in every content mask, every content-driven view refreshes on the next pass.
   */
  public void setViewModel(@Nullable Challenge viewModel) {
    updateRegistration(10, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Taking and zeroing the flags under the lock means a change that arrives during this pass
    // sets bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Challenge viewModel = mViewModel;
    int actionButtonColor = 0;
    ButtonState actionButton;
    ImageSource Icon;
    TextModel Subtitle;
    ImageSource Background;
    LabelContent footer;
    TextModel Date;
    TextModel Title;
    Action action;
    TextModel Message;

    // 0xff7 covers every bit except 0x8, so any change other than the included binding's re-reads
    // the card content. For example, flags of 0x4 from a subtitle change pass this check and match
    // only 0xc24 below. So only getSubtitle is read and only footerView is rewritten.
    if ((dirtyFlags & 0xff7L) != 0) {
      CardContent content;
      if (viewModel != null) {
        content = viewModel.getPredictor();
      } else {
        content = null;
      }
      // Slot 5 is pointed at the current content, or cleared when the view model or content is
      // null. After that, a whole-object change to the content sets 0x20.
      updateRegistration(5, content);
      // 0xc21 covers the button itself, the card content, the view model and a full rebind.
      long actionButtonFlags = dirtyFlags & 0xc21L;
      if (actionButtonFlags != 0) {
        if (content != null) {
          actionButton = content.getActionButton();
        } else {
          actionButton = null;
        }
        updateRegistration(0, actionButton);
        // A null button, or a null isEnabled result, unboxes to false, so the button gets the
        // second color resource.
        boolean actionButtonEnabled = ViewDataBinding.safeUnbox(actionButton != null ? actionButton.isEnabled() : null);
        if (actionButtonFlags != 0) {
          if (actionButtonEnabled) {
                dirtyFlags |= 0x2000L;
          }
          else {
                dirtyFlags |= 0x1000L;
          }
        }
        // The color resource is chosen by the enabled state and resolved through the button view.
        actionButtonColor = ViewDataBinding.getColorFromResource(this.actionButton,
            actionButtonEnabled ? AppResources.ResourceIdGroupOne.j : AppResources.ResourceIdGroupOne.l);
      } else {
        actionButton = null;
      }
      if ((dirtyFlags & 0xc22L) != 0) {
        if (content != null) {
          Icon = content.getLogo();
        } else {
          Icon = null;
        }
        updateRegistration(1, Icon);
      } else {
        Icon = null;
      }
      if ((dirtyFlags & 0xc24L) != 0) {
        if (content != null) {
          Subtitle = content.getSubtitle();
        } else {
          Subtitle = null;
        }
        updateRegistration(2, Subtitle);
      } else {
        Subtitle = null;
      }
      if ((dirtyFlags & 0xc30L) != 0) {
        if (content != null) {
          Background = content.getBackground();
        } else {
          Background = null;
        }
        updateRegistration(4, Background);
      } else {
        Background = null;
      }
      if ((dirtyFlags & 0xc60L) != 0) {
        if (content != null) {
          footer = content.getFooter();
        } else {
          footer = null;
        }
        updateRegistration(6, footer);
      } else {
        footer = null;
      }
      if ((dirtyFlags & 0xca0L) != 0) {
        if (content != null) {
          Date = content.getDate();
        } else {
          Date = null;
        }
        updateRegistration(7, Date);
      } else {
        Date = null;
      }
      if ((dirtyFlags & 0xd20L) != 0) {
        if (content != null) {
          Title = content.getTitle();
        } else {
          Title = null;
        }
        updateRegistration(8, Title);
      } else {
        Title = null;
      }
      // The click action is read but not observed separately, so it refreshes only when bit 0x20,
      // 0x400 or 0x800 is set.
      action = (dirtyFlags & 0xc20L) != 0 && content != null ? content.getAction() : null;
      if ((dirtyFlags & 0xe20L) != 0) {
        if (content != null) {
          Message = content.getMessage();
        } else {
          Message = null;
        }
        updateRegistration(9, Message);
      } else {
        Message = null;
      }
    } else {
      // No content-driven bit is set here, so every local is null. Every view-write mask below is
      // a subset of 0xff7, so none of them can match in this case.
      Message = null;
      Icon = null;
      actionButton = null;
      Subtitle = null;
      Background = null;
      footer = null;
      Date = null;
      Title = null;
      action = null;
    }
    if ((dirtyFlags & 0xc21L) != 0) {
      // The background color and the button model are rewritten together whenever the button, the
      // content, the view model or a full rebind is dirty.
      ViewBindingAdapter.setBackground(this.actionButton, Converters.convertColorToDrawable(actionButtonColor));
      this.actionButton.setViewModel(actionButton);
    }
    if ((dirtyFlags & 0x800L) != 0) {
      // Corner radius and elevation depend on no data, so they are applied only on a full rebind.
      ViewExtensions.setCornerRadius(this.actionButton, 6);
      View view = this.rootContainer;
      ViewBindings2.bindElevation(view, view.getResources().getDimension(AppResources.ResourceIdGroupTwo.k));
    }
    if ((dirtyFlags & 0xc30L) != 0) {
      // The background image goes into iconView, and the logo goes into iconView3 further down.
      BindingAdapters.bindImageInside(this.iconView, Background, null);
    }
    if ((dirtyFlags & 0xca0L) != 0) {
      // Each label write pairs one content getter with one view: getDate to titleView, getMessage
      // to subtitleView, getSubtitle to footerView and getTitle to captionView. Each write is
      // guarded by the same mask that was used to read its value.
      BindingAdapters.bindLabel(this.titleView, Date);
    }
    if ((dirtyFlags & 0xc20L) != 0) {
      ViewBindings2.bindClick(this.rootContainer, action);
    }
    if ((dirtyFlags & 0xc22L) != 0) {
      BindingAdapters.bindImageInside(this.iconView3, Icon, null);
    }
    if ((dirtyFlags & 0xe20L) != 0) {
      BindingAdapters.bindLabel(this.subtitleView, Message);
    }
    if ((dirtyFlags & 0xc60L) != 0) {
      // The footer LabelContent is handed to the included binding, which applies it when it is
      // flushed below.
      this.progressPanel.setViewModel(footer);
    }
    if ((dirtyFlags & 0xc24L) != 0) {
      BindingAdapters.bindLabel(this.footerView, Subtitle);
    }
    if ((dirtyFlags & 0xd20L) != 0) {
      BindingAdapters.bindLabel(this.captionView, Title);
    }
    // Runs the included binding's pending work in this same pass, including the footer just set.
    // This happens on every pass, even when the only flag was 0x8.
    ViewDataBinding.executeBindingsOn(progressPanel);
  }
}
