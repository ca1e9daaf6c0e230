package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.connections.MessageScreen;
import app.model.state.TextModel;

/**
 * Binds a MessageScreen to a four-view card. Dirty bits: 0x1 view model, 0x2 title model, 0x4
 * description model, 0x8 full invalidate.
 */
public class MotionItemBinding extends MotionCardBinding {

    /**
     * The pending bindings.
     */
    private long pendingFlags = -1L;
    /**
     * The includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * The sparse array.
     */
    @Nullable
    private static final SparseIntArray sparseIntArray = null;

    /**
     * Instantiates a new Motion item binding.
     *
     * @param bindings the bindings
     * @param view the view
     */
    public MotionItemBinding(@NonNull final DataBindingComponent bindings, @NonNull final View view) {
        // Finds 4 tagged views. The array indices used below must follow that order.
        this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 4, includedLayouts, sparseIntArray));
    }

    /**
     * Instantiates a new Motion item binding.
     *
     * @param bindings the bindings
     * @param view the view
     * @param objects the objects
     */
    private MotionItemBinding(
        @NonNull final DataBindingComponent bindings,
        @NonNull final View view,
        @NonNull final Object[] objects
    ) {
        // 3 is the count of observable slots: 0 view model, 1 title, 2 description. onFieldChange
        // must handle exactly these ids.
        super(
            bindings,
            view,
            3,
            (TextView) objects[2],
            (ImageView) objects[3],
            (MotionLayout) objects[0],
            (TextView) objects[1]
        );
        // These tags were needed only by mapBindings to locate the views, so they are cleared.
        title.setTag(null);
        image.setTag(null);
        motionLayout.setTag(null);
        subtitle.setTag(null);
        setRootTag(view);
        // Overwrites the -1 initial flags with the full-invalidate bit alone and schedules the
        // first pass.
        invalidateAll();
    }

    /**
     * Execute bindings.
     */
    @Override
    protected void executeBindings() {
        long pendingFlags;
        // The bits are copied and cleared under the lock, so a change during binding sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        MessageScreen messageScreenModel = mViewModel;
        String titleTextModelText = null;
        TextModel descriptionTextModel = null;
        TextModel titleTextModel = null;

        if ((pendingFlags & 0xfL) != 0) {

            // 0xb is view model, title or full invalidate. A title change alone sets 0x2: 0x2 &
            // 0xb = 2 runs this branch, while 0x2 & 0xd = 0 skips the description branch.
            if ((pendingFlags & 0xbL) != 0) {


                if (messageScreenModel != null) {
                    // read mViewModel.title
                    titleTextModel = messageScreenModel.getTitle();
                }
                // This runs even with null, which drops the listener on the previous title model.
                updateRegistration(1, titleTextModel);


                if (titleTextModel != null) {
                    // read mViewModel.title.text
                    titleTextModelText = titleTextModel.getText();
                }
            }
            // 0xd is view model, description or full invalidate.
            if ((pendingFlags & 0xdL) != 0) {


                if (messageScreenModel != null) {
                    // read mViewModel.description
                    descriptionTextModel = messageScreenModel.getDescription();
                }
                updateRegistration(2, descriptionTextModel);
            }
        }
        if ((pendingFlags & 0xdL) != 0) {
            // Uses the same mask as the read above, so the description model is always fresh here.
            BindingAdapters.bindLabel(this.title, descriptionTextModel);
        }
        if ((pendingFlags & 0xbL) != 0) {
            // The content description is set only when the build SDK level is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.image.setContentDescription(titleTextModelText);
            }
            BindingAdapters.bindLabel(this.subtitle, titleTextModel);
        }
    }

    /**
     * Checks for pending bindings.
     *
     * @return true if bindings are pending
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invalidate all.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits instead of ORing them. 8 alone matches every mask in
            // executeBindings.
            pendingFlags = 8L;
        }
        requestRebind();
    }

    /**
     * On field change.
     *
     * @param localFieldId the local field id
     * @param object the object
     * @param fieldId the field id
     * @return boolean
     */
    @Override
    protected boolean onFieldChange(
        final int localFieldId,
        final Object object,
        final int fieldId
    ) {
        // Each case maps an updateRegistration slot to its dirty bit. Unknown slots report no
        // change.
        switch (localFieldId) {
            case 0 : {
                return onViewModelChanged(((MessageScreen) object), fieldId);
            }
            case 1 : {
                return onTitleChanged(((TextModel) object), fieldId);
            }
            case 2 : {
                return onDescriptionChanged(((TextModel) object), fieldId);
            }
        }
        return false;
    }

    /**
     * On view model changed.
     *
     * @param viewModel1Changed the view model
     * @param fieldId the field id
     * @return boolean
     */
    private boolean onViewModelChanged(
        final MessageScreen viewModel1Changed,
        final int fieldId
    ) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * On title changed.
     *
     * @param titleChanged the title
     * @param fieldId the field id
     * @return boolean
     */
    private boolean onTitleChanged(
        final TextModel titleChanged,
        final int fieldId
    ) {
        // Only a whole-object notification (field id 0) marks the title dirty. Single-property
        // notifications return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * On description changed.
     *
     * @param descriptionChanged the description
     * @param fieldId the field id
     * @return boolean
     */
    private boolean onDescriptionChanged(
        final TextModel descriptionChanged,
        final int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets the variable.
     *
     * @param variableId the variable id
     * @param variable the variable
     * @return true, if successful
     */
    @Override
    public boolean setVariable(
        final int variableId,
        @Nullable final Object variable
    ) {
        boolean variableSet = true;
        // 5 is the id of the view model variable
        if (5 == variableId) {
            // A value that is not a MessageScreen throws ClassCastException.
            setViewModel((MessageScreen) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the view model.
     *
     * @param mViewModel the view model
     */
    @Override
    public void setViewModel(@Nullable final MessageScreen mViewModel) {
        // Moves the listener from the old view model to the new one before the field is replaced.
        updateRegistration(0, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            // 0x1 is in both the 0xb and 0xd masks, so title and description are both re-read from
            // the new model.
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}
