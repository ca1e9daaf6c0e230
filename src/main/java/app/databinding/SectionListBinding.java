/*
 * Binds a titled list section: it hides or shows the root, submits the model's sections to a
 * RecyclerView and sets the title label. The SectionsContainer from setViewModel is observed in
 * slot 0 and its title text in slot 1. Replacing the model, or a change on either, raises a dirty
 * bit and schedules executeBindings. That pass reads the model once, then pushes visibility and
 * the list together and the title on its own.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.dossier.model.SectionsContainer;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;

public class SectionListBinding extends ListBinding2 {
  /**
   * There are no included layouts and no id-only lookups; mapBindings fills three slots: the root,
   * the title and the list.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  public SectionListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SectionListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Two local field slots are reserved: 0 for the model and 1 for its title text.
    super(bindingComponent, root, 2, (RecyclerView) bindings[2], (TextView) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.listView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit and is part of every mask in executeBindings.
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
      setViewModel((SectionsContainer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SectionsContainer ViewModel) {
    // The slot 0 listener moves to the new model before it is stored, so later changes on the old
    // model no longer mark this binding dirty.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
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
        return onChangeViewModel((SectionsContainer) object, fieldId);
      case 1 :
        return onChangeTitle((TextModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(SectionsContainer ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitle(TextModel Title, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking a snapshot and clearing it under the lock keeps a change that arrives during this
      // pass for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SectionsContainer viewModel = this.viewModel;
    java.lang.Boolean viewModelIsVisibleGet = null;
    TextModel title = null;
    List viewModelSections = null;
    boolean viewModelIsVisibleGetBoolean = false;

    if ((dirtyFlags & 0x7L) != 0) {

        // Mask 0x5 covers a full rebind or a model change; a title-only change (0x2) skips
        // rereading visibility and sections.
        if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isVisible
                    viewModelIsVisibleGet = viewModel.isHidden();
                    // read viewModel.sections
                    viewModelSections = viewModel.getSections();
                }


                // unbox viewModel.isVisible
                viewModelIsVisibleGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleGet);
        }
        // Any set bit rereads the title and re-registers it in slot 1; with a null model the slot
        // is emptied and the label is bound with null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.getTitle();
                }
            updateRegistration(1, title);
        }
    }
    // Visibility and the list share one mask, so both are refreshed together; with a null model
    // the flag unboxes to false and a null list is submitted.
    if ((dirtyFlags & 0x5L) != 0) {

        ViewBindings2.bindVisibility(this.mboundView0, viewModelIsVisibleGetBoolean);
        ViewExtensions.submitList(this.listView, viewModelSections);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        BindingAdapters.bindLabel(this.titleView, title);
    }
  }
  /**
   * Starts with all bits set; the constructor's invalidateAll replaces it with the full-rebind bit
   * 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.title
      flag 2 (0x4L): null
    flag mapping end*/
}
