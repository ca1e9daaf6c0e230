/*
 * Binds an ArticleItem to a header row. Its clock goes to the included clockTime binding, its
 * image to the icon and its title to titleText, and its tap action and a fixed elevation go to the
 * root. The item and its clock, image and title each notify through their own slot and set one
 * dirty bit, while 0x10 stands for a full rebind. executeBindings rereads only the parts whose
 * masks match, re-registers the slots on what it read, and then flushes the included binding.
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
import androidx.lifecycle.LifecycleOwner;

import action.Action;
import app.button.HeaderItem;
import app.button.ImageSource;
import article.ArticleItem;
import resources.Dimens;
import resources.DocumentCardViewBinder;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;

public class ClockHeaderBinding2 extends TitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // There are four bound objects: the root at index 0, the icon at 1, the title text at 2,
        // and the included clock_time binding at 3, which sits inside the root.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(4);
        INCLUDED_LAYOUTS.setIncludes(0, 
            new String[] {"clock_time"},
            new int[] {3},
            new int[] {DocumentCardViewBinder.loading});
        // There are no views found by id alone, so every bound view carries a binding tag.
        VIEW_IDS = null;
    }
    // views
    @NonNull
    private final ConstraintLayout root;
    @Nullable
    private final ListModelBinding clockTime;
    @NonNull
    private final ImageView icon;

    public ClockHeaderBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    private ClockHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 observed slots: clock 0, mViewModel 1, icon 2 and titleText 3. Only the titleText view
        // belongs to the superclass.
        super(bindingComponent, root, 4
            , (TextView) bindings[2]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // The include yields a binding, not a view. setContainedBinding routes its rebind requests
        // through this binding.
        this.clockTime = (ListModelBinding) bindings[3];
        setContainedBinding(this.clockTime);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // One bit per observed field or variable that still needs to be rebound
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x10 matches every mask in executeBindings, so the action, clock,
                // icon, title and elevation are all rebound. The clock binding is invalidated as
                // well.
                dirtyFlags = 0x10L;
        }
        clockTime.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the clock binding also counts, because executeBindings flushes it.
        if (clockTime.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted. Other ids return false, and a value that is not an ArticleItem
        // fails the cast.
        if (5 == variableId) {
            setDetails((ArticleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetails(@Nullable ArticleItem mViewModel) {
        // Re-registering slot 1 drops the listener on the previous item, so only the current item
        // can set bit 0x2.
        updateRegistration(1, mViewModel);
        this.mViewModel = mViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 clock, 1 item, 2 image, 3 title. Each
        // handler dirties its bit only for field id 0 and returns false otherwise.
        switch (localFieldId) {
            case 0 :
                return onClockChanged((HeaderItem) object, fieldId);
            case 1 :
                return onDetailsChanged((ArticleItem) object, fieldId);
            case 2 :
                return onIconChanged((ImageSource) object, fieldId);
            case 3 :
                return onTitleChanged((TextModel) object, fieldId);
        }
        return false;
    }
    private boolean onClockChanged(HeaderItem Clock, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDetailsChanged(ArticleItem Details, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIconChanged(ImageSource Icon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleChanged(TextModel Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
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
            // Copying and clearing under the lock keeps a notification that lands mid-pass for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArticleItem mViewModel = this.mViewModel;
        Action DetailsAction = null;
        ImageSource DetailsIconImageSource = null;
        TextModel DetailsTitle = null;
        HeaderItem DetailsClock = null;

        // Example: a title notification sets 0x8, which matches only 0x1f and 0x1a. The title is
        // reread and relabeled, while the clock, action and icon keep their bindings.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 is clock 0x1, mViewModel 0x2 and full 0x10.
            if ((dirtyFlags & 0x13L) != 0) {

                if (mViewModel != null) {
                    // read mViewModel.Clock
                    DetailsClock = mViewModel.getClockTime();
                }
                // This runs even for a null clock, which detaches slot 0 from the previous clock.
                updateRegistration(0, DetailsClock);
            }
            // The action is not observed, so it is reread only on mViewModel bit 0x2 or full rebind
            // 0x10. A null mViewModel leaves a null action.
            if ((dirtyFlags & 0x12L) != 0 && mViewModel != null) {
                // read mViewModel.Action
                DetailsAction = mViewModel.getTapAction();
            }
            // 0x16 adds the icon bit 0x4, and 0x1a below adds the titleText bit 0x8.
            if ((dirtyFlags & 0x16L) != 0) {

                if (mViewModel != null) {
                    // read mViewModel.Icon
                    DetailsIconImageSource = mViewModel.getArticleImage();
                }
                updateRegistration(2, DetailsIconImageSource);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (mViewModel != null) {
                    // read mViewModel.Title
                    DetailsTitle = mViewModel.getTitle();
                }
                updateRegistration(3, DetailsTitle);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // A null item leaves the action null, and that null is passed to bindClick.
            ViewBindings2.bindClick(this.root, DetailsAction);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The elevation comes from a dimension resource and depends on no model value, so it
            // is applied only on a full rebind.
            ViewBindings2.bindElevation(this.root, this.root.getResources().getDimension(Dimens.elevation));
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.clockTime.setModel(DetailsClock);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            BindingAdapters.bindImageCenterCrop(this.icon, DetailsIconImageSource, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingAdapters.bindLabel(this.titleText, DetailsTitle);
        }
        // Flushes the clock binding after setModel, so its views show the new clock in this same
        // pass.
        executeBindingsOn(clockTime);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding shares this binding's lifecycle owner.
        clockTime.setLifecycleOwner(lifecycleOwner);
    }
}
