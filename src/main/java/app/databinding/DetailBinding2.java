/*
 * Binds a BadgeContent model onto a header layout with title, subtitle, badge, price and footer
 * texts, a main image and a second image. The model and its two image sources are observed as
 * local fields 2, 0 and 1; their handlers set bits 0x4, 0x1 and 0x2, and invalidateAll sets 0x8.
 * executeBindings re-reads only the images whose own bit or the model's bit is dirty, registers
 * for their changes and loads them into the two image views. The text views' elevations are
 * applied only on a full refresh.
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

import app.button.ImageSource;
import app.feed.challenge.BadgeContent;
import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdGroupTwo;
import app.ui.binding.ViewBindings2;

public class DetailBinding2 extends DetailHeaderBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the inner layout is found by id, into slot 8; the other views come from binding
        // tags.
        sViewsWithIds.put(ResourceIdGroupFive.detailInnerLayout, 8);
    }
    // views
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final ConstraintLayout container3;
    // dirty flag
    private long dirtyFlags = -1;

    public DetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 is the root ConstraintLayout kept here as container3, slot 2 is the
        // second image, and the rest go to the base class constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, ids 0 to 2: the two image sources and the model.
        super(bindingComponent, root, 3
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.image.setTag(null);
        this.badge.setTag(null);
        this.container3 = (ConstraintLayout) bindings[0];
        this.container3.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.price.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        // Runs the first full pass, which sets elevations and loads null images while no model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; every other id returns false.
        if (5 == variableId) {
            setViewModel((app.feed.challenge.BadgeContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.feed.challenge.BadgeContent viewModel) {
        // Local field 2 is the model itself; passing null drops the listener on the previous
        // model.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is part of both image masks, 0xd and 0xe, so a new model re-reads both
            // images.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStartImageChanged((ImageSource) object, fieldId);
            case 1 :
                return onEndImageChanged((ImageSource) object, fieldId);
            case 2 :
                return onDataChanged((BadgeContent) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to whole-object notifications (fieldId 0) from the header background image;
     * single-property notifications return false.
     */
    private boolean onStartImageChanged(ImageSource StartImage, int fieldId) {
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
    private boolean onEndImageChanged(ImageSource EndImage, int fieldId) {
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
    private boolean onDataChanged(BadgeContent Data, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.feed.challenge.BadgeContent viewModel = this.mViewModel;
        app.button.ImageSource startImage = null;
        app.button.ImageSource endImage = null;

        // Example: only the end image notifies, so the flags are 0x2; 0x2 & 0xd is 0 and this
        // block is skipped, while 0x2 & 0xe is 0x2 and only the second image is reloaded.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.headerBackgroundImage
                    startImage = viewModel.getHeaderBackgroundImage();
                }
                updateRegistration(0, startImage);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.headerTitleImage
                    endImage = viewModel.getHeaderTitleImage();
                }
                updateRegistration(1, endImage);
        }

        if ((dirtyFlags & 0x8L) != 0) {

            // The title gets a fixed 3 dp elevation, while the other four text views share the
            // headerElevation dimension.
            ViewBindings2.bindElevationDp(this.title, 3.0F);
            ViewBindings2.bindElevation(this.subtitle, this.subtitle.getResources().getDimension(ResourceIdGroupTwo.headerElevation));
            ViewBindings2.bindElevation(this.badge, this.badge.getResources().getDimension(ResourceIdGroupTwo.headerElevation));
            ViewBindings2.bindElevation(this.price, this.price.getResources().getDimension(ResourceIdGroupTwo.headerElevation));
            ViewBindings2.bindElevation(this.footer, this.footer.getResources().getDimension(ResourceIdGroupTwo.headerElevation));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The background image goes into the base class's image view and the title image into
            // imageView, which this class owns.
            BindingAdapters.bindImageInside(this.image, startImage, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdapters.bindImageInside(this.imageView, endImage, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): startImage
        flag 1 (0x2L): endImage
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
