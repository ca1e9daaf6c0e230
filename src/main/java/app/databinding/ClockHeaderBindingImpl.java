/*
 * Keeps a clock header layout in step with an Article. It reads the article's author, title, clock
 * time, share button, article image and hidden state, and pushes them into two labels, two images,
 * the included toolbar binding and the root's visibility. Setters and change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits in
 * one locked step, then refreshes only the views whose mask overlaps them. The toolbar binding is
 * invalidated, checked and executed along with this one.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ClockHeaderBindingImpl extends IncludeArticleHeaderBinding  {

    /**
     * Six binding slots. Slot 0, the root, includes the "clock_time" layout, and that layout's
     * binding is placed in slot 5, which later becomes the toolbar.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"clock_time"},
            new int[] {5},
            new int[] {app.resources.ResourceIdTable.clock_time});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ClockHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a six-entry array by slot index, including the
        // nested binding in slot 5; the private constructor then casts each entry to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ClockHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local field ids, 0 to 6, matching the cases in onFieldChange; slots 2, 5, 1, 4 and
        // 3 become title, toolbar, icon, badge and subtitle.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[2]
            , (ListModelBinding) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.title.setTag(null);
        setContainedBinding(this.toolbar);
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badge.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Runs last because it reaches into toolbar and schedules the first pass; the all-ones
        // starting value of mDirtyFlags is replaced here by 0x80.
        invalidateAll();
    }

    /**
     * Bit 0x80 lies in every mask executeBindings tests, so plain assignment, which drops any
     * other bits, still refreshes every view; the toolbar is invalidated too because its flags are
     * kept separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Own flags are checked under the lock first, then the toolbar's, so work pending only in the
     * included binding also counts as pending here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 5 is taken, cast to Article, so a value of another type throws
     * ClassCastException; any other id returns false to tell the caller it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setData((app.article.Article) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Registers the article under local field 5 before storing it, so the article's own
     * notifications reach onChangeClockModel and set the same 0x20 bit set here; null clears that
     * registration and the next pass hands null models and false to every adapter.
     */
    @Override
    public void setData(@Nullable app.article.Article Data) {
        updateRegistration(5, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bits: 0x1 author, 0x2 title, 0x4 toolbar binding, 0x8 clock time, 0x10 share button, 0x20
     * article, 0x40 article image, 0x80 invalidateAll; each localFieldId is the id given to
     * updateRegistration for that object.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAuthor((app.model.state.TextModel) object, fieldId);
            case 1 :
                return onChangeTitle((app.model.state.TextModel) object, fieldId);
            case 2 :
                return onChangeClockTime((ListModelBinding) object, fieldId);
            case 3 :
                return onChangeTime((app.button.HeaderItem) object, fieldId);
            case 4 :
                return onChangeIcon((app.indicator.ButtonViewModel) object, fieldId);
            case 5 :
                return onChangeClockModel((app.article.Article) object, fieldId);
            case 6 :
                return onChangeDate((app.button.ImageSource) object, fieldId);
        }
        return false;
    }
    /**
     * Like every handler below, reacts only to property id 0 by setting its one bit; any other
     * property id returns false and causes no rebind.
     */
    private boolean onChangeAuthor(app.model.state.TextModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitle(app.model.state.TextModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeClockTime(ListModelBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTime(app.button.HeaderItem ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIcon(app.indicator.ButtonViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeClockModel(app.article.Article ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDate(app.button.ImageSource ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        app.model.state.TextModel clockModelAuthor = null;
        app.model.state.TextModel clockModelTitle = null;
        boolean clockModelVisible = false;
        app.button.ImageSource clockModelDate = null;
        app.article.Article clockModel = mData;
        app.button.HeaderItem clockModelClockTime = null;
        app.indicator.ButtonViewModel clockModelIcon = null;

        // Taking the flags and zeroing them under one lock means a change that arrives while views
        // are being set raises fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xfb is every bit but 0x4, so a change in the toolbar binding alone reads nothing from
        // the article and only reaches executeBindingsOn at the end.
        if ((dirtyFlags & 0xfbL) != 0) {

                // Each read mask pairs one field bit with 0x20 and 0x80. safeUnbox turns a null
                // isHidden() result into false.
                if ((dirtyFlags & 0xa0L) != 0) {

                        if (clockModel != null) {
                            // read clockModel.isHidden()
                            clockModelVisible = safeUnbox(clockModel.isHidden());
                        }
                }
                if ((dirtyFlags & 0xa1L) != 0) {

                        if (clockModel != null) {
                            // read clockModel.author
                            clockModelAuthor = clockModel.getAuthor();
                        }
                        // Runs even when the article is null, so the listener on the previous
                        // author is dropped rather than left attached.
                        updateRegistration(0, clockModelAuthor);
                }
                if ((dirtyFlags & 0xa2L) != 0) {

                        if (clockModel != null) {
                            // read clockModel.title
                            clockModelTitle = clockModel.getTitle();
                        }
                        updateRegistration(1, clockModelTitle);
                }
                if ((dirtyFlags & 0xa8L) != 0) {

                        if (clockModel != null) {
                            // read clockModel.clockTime
                            clockModelClockTime = clockModel.getClockTime();
                        }
                        updateRegistration(3, clockModelClockTime);
                }
                if ((dirtyFlags & 0xb0L) != 0) {

                        if (clockModel != null) {
                            // read clockModel.icon
                            clockModelIcon = clockModel.getShareButton();
                        }
                        updateRegistration(4, clockModelIcon);
                }
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (clockModel != null) {
                            // read clockModel.date
                            clockModelDate = clockModel.getArticleImage();
                        }
                        updateRegistration(6, clockModelDate);
                }
        }
        // Worked case: with only the author bit 0x1 set, 0x1 & 0xa1 is nonzero while 0x1 & 0xa0 is
        // zero, so the author goes into title while the visibility, images and subtitle (which
        // gets the article title) are left as they were.
        if ((dirtyFlags & 0xa1L) != 0) {

            app.binding.BindingAdapters.bindLabel(this.title, clockModelAuthor);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            this.toolbar.setModel(clockModelClockTime);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            app.binding.BindingAdapters.bindImageCenterCrop(this.icon, clockModelDate, null);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            app.ui.binding.ViewBindings2.bindVisibility(this.rootLayout, clockModelVisible);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            app.ui.binding.SwitchAndImageBindings.bindImage(this.badge, clockModelIcon);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            app.binding.BindingAdapters.bindLabel(this.subtitle, clockModelTitle);
        }
        // Runs after setModel above, so the toolbar applies its new model within this same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
