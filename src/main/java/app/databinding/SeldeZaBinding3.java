/*
 * Binds a list screen to a ListViewModel: a loading animation, the card list in recyclerView, a
 * fast scroller, the pull-to-refresh state and an included error view with retry. setModel
 * registers the model in slot 4 (bit 0x10). Its loading, card list container, fast scroller, error
 * and refreshing states use slots 0, 1, 2, 3 and 5 (bits 0x1, 0x2, 0x4, 0x8, 0x20), and 0x40 is
 * the invalidate bit. The included errorBinding is a child binding: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to it.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.BindingAdapters;
import app.button.ErrorState2;
import app.button.LoadingState;
import app.cards.CardListViewModel;
import app.cards.ListViewModel;
import app.resources.R;
import app.scoreboard2.ListedContent;
import app.ui.binding.ListBindingAdapters;
import app.ui.binding.ViewBindingAdapters;

import com.airbnb.lottie.LottieAnimationView;
import com.dordetro.app.common.ad.AdRecyclerView;
import com.dordetro.app.gamedetails.seldeza.GameDetailsSeldeZaFastScroller;
import com.dinuscxj.refresh.RecyclerRefreshLayout;

import java.util.List;

public class SeldeZaBinding3 extends SeldeZaBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Sized for the 6 binding slots. The root, index 0, includes the error layout, whose binding
    // lands in slot 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"common_error_view_with_retry"},
        new int[] {5},
        new int[] {R.layout.common_error_view_with_retry});
  }

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  private final LottieAnimationView loadingAnimation;

  private long mDirtyFlags = -1L;

  @NonNull
  private final TextImageTextBinding errorBinding;

  public SeldeZaBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings puts the views in slots 0 to 4 and, through sIncludes, the included layout's
    // binding in slot 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SeldeZaBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 is the number of observable slots, 0 to 5, used by updateRegistration.
    super(bindingComponent, root, 6
        , (GameDetailsSeldeZaFastScroller) bindings[3], (AdRecyclerView) bindings[2], (RecyclerRefreshLayout) bindings[1]
        );
    this.fastScrollerView.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.errorBinding = (TextImageTextBinding) bindings[5];
    // Makes errorBinding a child of this binding, so its rebinds are driven from here.
    setContainedBinding(this.errorBinding);
    this.loadingAnimation = (LottieAnimationView) bindings[4];
    this.loadingAnimation.setTag(null);
    this.recyclerView.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
    }
    // The child is invalidated too, so a full pass also refreshes the included error view.
    errorBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work queued in the included view counts as pending for this binding as well.
    if (errorBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (5 == variableId) {
      setModel((ListViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included layout observes LiveData with the same owner as this binding.
    errorBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setModel(@Nullable ListViewModel Model) {
    updateRegistration(4, Model);
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots follow executeBindings: 0 loading, 1 card list container, 2 fast scroller, 3 error, 4
    // the model, 5 refreshing.
    switch (localFieldId) {
      case 0 :
        return onLoadingChanged((LoadingState) object, fieldId);
      case 1 :
        return onDataChanged((CardListViewModel) object, fieldId);
      case 2 :
        return onHeaderChanged((ListedContent) object, fieldId);
      case 3 :
        return onErrorChanged((ErrorState2) object, fieldId);
      case 4 :
        return onListChanged((ListViewModel) object, fieldId);
      case 5 :
        return onRefreshChanged((LoadingState) object, fieldId);
    }
    return false;
  }

  private boolean onLoadingChanged(LoadingState loadingState, int fieldId) {
    // Only fieldId 0 marks the bit; events for other property ids return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onDataChanged(CardListViewModel cardListViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onHeaderChanged(ListedContent ContentItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onErrorChanged(ErrorState2 errorState2, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onListChanged(ListViewModel currentValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onRefreshChanged(LoadingState loadingState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock keeps changes that arrive mid-pass for the next pass.
      mDirtyFlags = 0;
    }
    LoadingState itemLoading = null;
    CardListViewModel itemDataCardList = null;
    List itemDataCards = null;
    Boolean itemDataCardListVisible = null;
    boolean itemDataCardListPageable = false;
    LoadingState itemRefreshing = null;
    ErrorState2 itemError = null;
    ListViewModel Model = mModel;
    ListedContent itemHeader = null;

    // 0x7f covers every bit; nothing is read unless at least one bit is set.
    if ((dirtyFlags & 0x7fL) != 0) {


        if ((dirtyFlags & 0x51L) != 0) {
                if (Model != null) {
                    // read Model.loading
                    itemLoading = Model.getLoading();
                }
                updateRegistration(0, itemLoading);
        }
        if ((dirtyFlags & 0x52L) != 0) {
                if (Model != null) {
                    // read Model.cardListContainer
                    itemDataCardList = Model.getCardListContainer();
                }
                updateRegistration(1, itemDataCardList);


                // With a null container, both the card list and the flag stay null.
                if (itemDataCardList != null) {
                    // read Model.cardListContainer.cardList
                    itemDataCards = itemDataCardList.getCardList();
                    // read Model.cardListContainer.visible
                    itemDataCardListVisible = itemDataCardList.isHidden();
                }
                // safeUnbox turns a null Boolean into false, so a missing model or container
                // passes false to bindVisibility instead of failing on unboxing.
                itemDataCardListPageable = ViewDataBinding.safeUnbox(itemDataCardListVisible);
        }
        if ((dirtyFlags & 0x54L) != 0) {
                if (Model != null) {
                    // read Model.fastScroller
                    itemHeader = Model.getFastScroller();
                }
                updateRegistration(2, itemHeader);
        }
        // A change event from the error state sets bit 0x8, which meets only mask 0x58. The pass
        // then re-reads getError, re-registers slot 3 and hands the result to
        // errorBinding.setViewModel.
        if ((dirtyFlags & 0x58L) != 0) {
                if (Model != null) {
                    // read Model.error
                    itemError = Model.getError();
                }
                updateRegistration(3, itemError);
        }
        if ((dirtyFlags & 0x70L) != 0) {
                if (Model != null) {
                    // read Model.refreshing
                    itemRefreshing = Model.getLoadingIndicator();
                }
                updateRegistration(5, itemRefreshing);
        }
    }
    if ((dirtyFlags & 0x54L) != 0) {

        this.fastScrollerView.setViewModel(itemHeader);
    }
    if ((dirtyFlags & 0x58L) != 0) {

        this.errorBinding.setViewModel(itemError);
    }
    if ((dirtyFlags & 0x51L) != 0) {

        BindingAdapters.bindLottieVisibility(this.loadingAnimation, itemLoading);
    }
    if ((dirtyFlags & 0x52L) != 0) {

        // Visibility and list contents come from the same container snapshot and are updated
        // together under mask 0x52.
        ViewBindings2.bindVisibility(this.recyclerView, itemDataCardListPageable);
        app.ui.binding.ListBindingAdapters.submitList(this.recyclerView, itemDataCards);
    }
    if ((dirtyFlags & 0x70L) != 0) {

        BindingAdapters.bindRefreshing(this.refreshLayout, itemRefreshing);
    }
    // Runs on every pass, so pending work in the included error view, including what setViewModel
    // just queued, executes now.
    executeBindingsOn(errorBinding);
  }
}
