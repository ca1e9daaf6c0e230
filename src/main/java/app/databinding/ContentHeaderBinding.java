/*
 * Binds a LabeledViewModel to a header made of a root ConstraintLayout and two text views. The
 * value label is observed as local field 0, the title label as field 1 and the model as field 2.
 * Each change sets a bit in mDirtyFlags, and executeBindings re-reads only the labels those bits
 * cover, re-registers them, and binds the text and the root's visibility.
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
import androidx.databinding.ViewDataBinding;

import app.deeplink2.LabeledViewModel;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;

public class ContentHeaderBinding extends TwoTextBinding2 {

    /**
     * No included layouts and no id-only views: all three views (slots 0 to 2) are found by
     * binding tag.
     */
    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    private static final SparseIntArray HEADER_VIEWS_ID_MAP = null;

    @NonNull
    private final ConstraintLayout root;

    /**
     * Bits: 0x1 value label (field 0), 0x2 title label (field 1), 0x4 model (field 2), 0x8 full
     * refresh.
     */
    private long mDirtyFlags = -1L;

    public ContentHeaderBinding(@NonNull DataBindingComponent bindingComponent,
                                @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                INCLUDED_LAYOUTS, HEADER_VIEWS_ID_MAP));
    }

    private ContentHeaderBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Slot 1 becomes titleView and slot 2 subtitleView; three local fields are declared.
        super(bindingComponent, root, 3, (TextView) bindings[1],
                (TextView) bindings[2]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8, which every mask in executeBindings includes.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 5 is the model; any other id returns false.
        if (5 == variableId) {
            setModel((LabeledViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable LabeledViewModel Model) {
        // Field 2 watches the model, so its own changes set 0x4 through onChangeViewModel.
        updateRegistration(2, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleModel((TextModel) object, fieldId);
            case 1:
                return onChangeSubtitleModel((TextModel) object, fieldId);
            case 2:
                return onChangeViewModel((LabeledViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Serves local field 0, which executeBindings registers with the value label. Its bit 0x1
     * therefore rebinds subtitleView.
     */
    private boolean onChangeTitleModel(TextModel TitleModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Serves field 1, the title label; bit 0x2 rebinds titleView.
     */
    private boolean onChangeSubtitleModel(TextModel SubtitleModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(LabeledViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes made during the pass for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LabeledViewModel viewModel = mModel;
        TextModel titleLabel = null;
        boolean visible = false;
        TextModel subtitleLabel = null;

        // 0xf: any bit at all.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means refresh, model or value label. Example: a value label change sets 0x1; 0x1
            // & 0xd is nonzero and 0x1 & 0xe is 0, so only the value label is re-read and only
            // subtitleView is updated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.valueLabel
                        subtitleLabel = viewModel.getValueLabel();
                    }
                updateRegistration(0, subtitleLabel);


            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleLabel
                        titleLabel = viewModel.getTitleLabel();
                    }
                updateRegistration(1, titleLabel);


            }
            // 0xc: only a model change or refresh re-reads the hidden flag, which has no observer
            // of its own. safeUnbox turns null into false.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visible
                        visible = ViewDataBinding.safeUnbox(viewModel.isHidden());
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Visibility is bound on the root, so it applies to the whole header.
            ViewBindings2.bindVisibility(this.root, visible);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.bindLabel(this.titleView, titleLabel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.bindLabel(this.subtitleView, subtitleLabel);
        }
    }
}
