/*
 * Binds a CardsScreenModel's title and subtitle to two text views and redraws only the one whose
 * source changed. The model, its title and its subtitle are observed in slots 0, 1 and 2, and each
 * slot sets one dirty bit (0x1, 0x2 or 0x4) and requests a rebind. executeBindings takes the bits
 * under the lock, re-reads the matching getter, re-registers its result and calls bindLabel. Bit
 * 0x8 is a full rebind that covers both views.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.card.CardsScreenModel;
import app.model.state.TextModel;

public class TitleCardBinding extends TwoTextBinding  {

    
    private static final SparseIntArray VIEW_IDS = null;
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private final ConstraintLayout rootLayout;


    // One bit per observed field, plus 0x8 for a full rebind.
    private long dirtyFlags = -1L;


    public TitleCardBinding(DataBindingComponent bindingComponent,
    View root) {
        // With no id map, mapBindings finds all three views (root and two texts) by their binding
        // tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private TitleCardBinding(DataBindingComponent bindingComponent,
    View root, Object[] bindings) {
        // Three local fields match the three observed slots handled in onFieldChange.
        super(bindingComponent, root, 3
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {

        synchronized(this){
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted. Any other id returns false.
        if (5 == variableId) {
            setViewModel((CardsScreenModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CardsScreenModel ViewModel) {
        // The model is observed in slot 0, and that slot's handler sets the same 0x1 bit as this
        // setter, so replacing the model and changing it inside mark the same work.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((CardsScreenModel) object, fieldId);
            case 1 :
                return onTitleChanged((TextModel) object, fieldId);
            case 2 :
                return onSubtitleChanged((TextModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(CardsScreenModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(TextModel TextModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(TextModel TextModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock means a change made during the bind sets fresh bits
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CardsScreenModel viewModel = this.viewModel;
        TextModel viewModelTitle = null;
        TextModel viewModelSubTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xb is full rebind, title and model, so a title change (0x2) re-reads only
                // the title. A subtitle change (0x4) skips this block and is handled by mask 0xd.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModel != null) {
                            viewModelTitle = viewModel.getTitle();
                        }
                        // Registering the value just read moves the title listener to the current
                        // TextModel, or drops it when the model is null.
                        updateRegistration(1, viewModelTitle);
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            viewModelSubTitle = viewModel.getSubTitle();
                        }
                        updateRegistration(2, viewModelSubTitle);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // firstText shows the subtitle and secondText shows the title. Each is written only
            // when its own mask matches.
            BindingAdapters.bindLabel(this.firstText, viewModelSubTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            BindingAdapters.bindLabel(this.secondText, viewModelTitle);
        }
    }
}
