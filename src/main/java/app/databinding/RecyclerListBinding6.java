/*
 * Concrete binding for a lone RecyclerView driven by a NewsViewModel. When the view model is set
 * or notifies a change, executeBindings reads its isHidden flag and news list and pushes both to
 * the RecyclerView through the ViewBindings2 and ViewExtensions helpers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import news.NewsViewModel;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;

public class RecyclerListBinding6 extends RecyclerViewBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsIndex;

    /**
     * Dirty bits are 0x1 for the view model and 0x2 for a full rebind.
     */
    private long dirtyFlags;

    static {
        includedLayouts = null;
        viewsIndex = null;
    }

    public RecyclerListBinding6(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, includedLayouts, viewsIndex));
    }

    private RecyclerListBinding6(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 1, (RecyclerView)array[0]);
        dirtyFlags = -1L;
        recyclerView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    private boolean onViewModelChanged(final NewsViewModel newsViewModel, final int n) {
        // Only property id 0 sets bit 0x1; any other id is ignored and no rebind is requested.
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        final long dirtyFlags2;
        synchronized (this) {
            // The bits are snapshotted and cleared under the lock, so changes made during binding
            // set bits for the next pass.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final NewsViewModel viewModel = this.mViewModel;
        Boolean visible = null;
        List news = null;
        boolean b;
        // Mask 0x3 covers both bits, so visibility and the list are refreshed together. With no
        // view model, b is false and a null list is submitted.
        if ((dirtyFlags2 & 0x3L) != 0x0L) {
            if (viewModel != null) {
                visible = viewModel.isHidden();
                news = viewModel.getNews();
            }
            b = safeUnbox(visible);
        }
        else {
            news = null;
            b = false;
        }
        if ((dirtyFlags2 & 0x3L) != 0x0L) {
            ViewBindings2.bindVisibility(this.recyclerView, b);
            ViewExtensions.submitList(this.recyclerView, (List)news);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit 0x2, which the 0x3 mask catches.
            dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void setViewModel(final NewsViewModel viewModel) {
        // Registers the model as local field 0 so that its notifications reach onViewModelChanged
        // through onFieldChange.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of variable id 5, the only id setVariable accepts.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onViewModelChanged((NewsViewModel)o, n2);
            }
        }
    }

    public boolean setVariable(final int n, final Object o) {
        if (5 == n) {
            this.setViewModel((NewsViewModel)o);
            return true;
        }
        return false;
    }
}
