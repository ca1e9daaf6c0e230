/*
 * Binds a SectionedList to a layout holding a RecyclerView and a TextView. The list's sections go
 * to the RecyclerView, its isHidden result drives the root layout's visibility, and its title text
 * labels the TextView. The list and its title are observed, and their bits plus a full-rebind bit
 * decide which of these three updates run in executeBindings.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.section.SectionedList;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings;
import app.ui.binding.ViewExtensions;

import java.util.List;

public class SeldeZaSectionsBinding
  extends ListSectionBinding2
{
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Bits: 0x1 the list (local field 0), 0x2 its title (field 1), 0x4 full rebind.
   */
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;
  
  private static final android.util.SparseIntArray viewIdMap = null;
  
  public SeldeZaSectionsBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }
  
  private SeldeZaSectionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Two observable fields. Slot 2 is the RecyclerView, slot 1 the TextView and slot 0 the root
    // layout kept below.
    super(bindingComponent, root, 2, (RecyclerView)bindings[2], (TextView)bindings[1]);
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.emptyView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    SectionedList viewModel = this.viewModel;
    Boolean visibleValue = null;
    List sections = null;TextModel title = null;
    boolean visible = false;
    final long pendingFlags = dirtyFlags & 0x7;
    if (pendingFlags != 0L)
    {
      // The title is re-read and re-registered on any pending bit, because it depends on the list
      // as well as on its own bit.
      title = viewModel != null ? viewModel.getTitle() : null;
      updateRegistration(1, title);
      if ((dirtyFlags & 0x5) != 0L)
      {
        // isHidden gives a Boolean that safeUnbox turns into a primitive. The result is false when
        // the list or the value is null.
        visibleValue = viewModel != null ? viewModel.isHidden() : null;
        sections = viewModel != null ? viewModel.getSections() : null;
        visible = ViewDataBinding.safeUnbox(visibleValue);
      }
    }
    // Mask 0x5 is the list bit or the full-rebind bit. Example: only the title model changes and
    // sets 0x2. Since 0x2 & 0x5 is zero, the sections are not resubmitted and visibility is left
    // alone, while the pending check below still relabels the text view.
    if ((dirtyFlags & 0x5) != 0L)
    {
      ViewBindings2.bindVisibility(this.rootLayout, visible);
      // A null list yields null sections, which are passed straight to submitList.
      ViewExtensions.submitList(this.recyclerView, sections);
    }
    if (pendingFlags != 0L) {
      BindingAdapters.bindLabel(this.emptyView, title);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      boolean bool;
      if (this.dirtyFlags != 0L)
      {
        bool = true;
        return bool;
      }
      bool = false;
      return bool;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 0x4 alone passes both checks in executeBindings, so the first pass sets every view.
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Cases follow the ids given to updateRegistration: 0 the list, 1 its title.
    switch (localFieldId)
    {
    case 0: 
      return onChangeSectionsModel((SectionedList)object, fieldId);
    case 1: 
      return onChangeTitle((TextModel)object, fieldId);
    default: 
      return false;
    }
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean bool = true;
    if (5 == variableId) {
      setViewModel((SectionedList)variable);
    } else {
      bool = false;
    }
    return bool;
  }
  
  @Override
  public void setViewModel(SectionedList viewModel)
  {
    // Registers the list as field 0, whose bit 0x1 this setter also sets.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  
  private boolean onChangeSectionsModel(SectionedList object, int fieldId)
  {
    boolean bool = false;
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x1;
        bool = true;
      }
    }
    return bool;
  }
  
  /**
   * Only field id 0 sets bit 0x2, and that bit rebinds just the label.
   */
  private boolean onChangeTitle(TextModel object, int fieldId)
  {
    boolean bool = false;
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x2;
        bool = true;
      }
    }
    return bool;
  }
}
