/*
 * Binds a ChoiceQuestionItem to a question screen: an image, a list of choices, a title and the
 * visibility of several views. The item and four values read from it (image, title, next button,
 * selection) are observed in slots 4 down to 0, and each slot sets its own dirty bit.
 * executeBindings clears the bits under the lock, re-reads only what is dirty and updates the
 * matching views. The choices list is read only when the item itself changes or on a full rebind,
 * because it has no observation slot.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.ChoiceQuestionItem;
import bindable.BindableModel;
import res.Ids;
import app.button.ImageSource;
import app.button.LoadingState;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;

import java.util.List;

public class QuestionQuizQuestionBinding extends ChallengeContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIdMap;
    static {
        // Only content_layout is mapped by id, to index 9 of the ten-entry array that mapBindings
        // fills.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(Ids.content_layout, 9);
    }
    // One bit per observed field, 0x20 requests a full rebind
    private long mDirtyFlags = -1;
    private final android.view.View mboundView2;
    private final android.view.View mboundView3;

    public QuestionQuizQuestionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewIdMap));
    }
    private QuestionQuizQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observation slots, one per case in onFieldChange. All bindings from 0 to 9 are
        // handed to the superclass except 2 and 3, which are plain views kept in this class.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.dralanor.coffeeshop.view.touchthroughpadding.TouchThroughPaddingNestedScrollView) bindings[0]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Each bound view's tag is cleared once its reference has been stored.
        this.imageView.setTag(null);
        this.recyclerView.setTag(null);
        this.animationView.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.scrollView.setTag(null);
        this.loadingAnimation.setTag(null);
        this.frameLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The initial full rebind also applies the fixed elevation value of 40 to frameLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked; it has no included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one accepted; any other id returns false and leaves the state
        // unchanged.
        if (5 == variableId) {
            setData((ChoiceQuestionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(ChoiceQuestionItem Data) {
        // Slot 4 watches the new item; its own changes set 0x10, which every field-reading mask in
        // executeBindings includes.
        updateRegistration(4, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Listeners of this binding are notified with id 5, the same id that setVariable routes
        // here.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Slot n sets bit 1<<n when notified with fieldId 0; any other field id is ignored and returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((ImageSource) object, fieldId);
            case 1 :
                return onChangeTitle((TextModel) object, fieldId);
            case 2 :
                return onChangeSubtitle((LoadingState) object, fieldId);
            case 3 :
                return onChangeFooter((BindableModel) object, fieldId);
            case 4 :
                return onChangeViewModel((ChoiceQuestionItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(ImageSource ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(TextModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(LoadingState ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(BindableModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ChoiceQuestionItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            mDirtyFlags = 0;
        }
        // Every local starts as null or false, so with a null item the views receive null sources
        // and false visibility flags.
        List viewModelChoices = null;
        ChoiceQuestionItem viewModel = mData;
        ImageSource viewModelImage = null;
        boolean viewModelImageVisible = false;
        TextModel viewModelTitle = null;
        boolean viewModelBindNextViewVisibility = false;
        BindableModel viewModelNextButton = null;
        boolean viewModelSelectionVisible = false;
        BindableModel viewModelSelection = null;

        // 0x3f is every bit; when none is set, the method writes nothing.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x30 is the item bit 0x10 plus the full-rebind bit 0x20, so a change inside the
            // choices list alone never sets a bit here.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.choices
                        viewModelChoices = viewModel.getChoices();
                    }
            }
            // 0x31 adds the image bit 0x1. For example, an image-only change gives 0x1 & 0x31 !=
            // 0, so the image is re-read and its isHidden result recomputed.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.getImage();
                    }
                    updateRegistration(0, viewModelImage);


                    // read safeUnbox(viewModel.image.isHidden())
                    viewModelImageVisible = ViewDataBinding.safeUnbox(viewModelImage != null ? viewModelImage.isHidden() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(1, viewModelTitle);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nextButton
                        viewModelNextButton = viewModel.getNextButton();
                    }
                    // The next button's isHidden result drives animationView's visibility below.
                    updateRegistration(2, viewModelNextButton);


                    // read safeUnbox(viewModel.nextButton.isHidden())
                    viewModelBindNextViewVisibility = ViewDataBinding.safeUnbox(viewModelNextButton != null ? viewModelNextButton.isHidden() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selection
                        viewModelSelection = viewModel.getSelection();
                    }
                    // The selection's isHidden result drives loadingAnimation's visibility below.
                    updateRegistration(3, viewModelSelection);


                    // read safeUnbox(viewModel.selection.isHidden())
                    viewModelSelectionVisible = ViewDataBinding.safeUnbox(viewModelSelection != null ? viewModelSelection.isHidden() : null);
            }
        }

        // The plain views at indices 2 and 3 both take the image's isHidden flag, so they always
        // change together with the image.
        if ((dirtyFlags & 0x31L) != 0) {
                    BindingAdapters.bindImageInside(this.imageView, viewModelImage, null);
                    ViewBindings2.bindVisibility(this.mboundView2, viewModelImageVisible);
                    ViewBindings2.bindVisibility(this.mboundView3, viewModelImageVisible);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                    // The list reaches the RecyclerView through ViewExtensions.submitList, and it
                    // is null when the item is null.
                    ViewExtensions.submitList(this.recyclerView, viewModelChoices);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                    ViewBindings2.bindVisibility(this.animationView, viewModelBindNextViewVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                    ViewBindings2.bindVisibility(this.loadingAnimation, viewModelSelectionVisible);
        }
        // This runs only on a full rebind, so the elevation is set once per invalidateAll rather
        // than on every data change.
        if ((dirtyFlags & 0x20L) != 0) {
                    ViewBindings2.bindElevationDp(this.frameLayout, 40f);
        }
        if ((dirtyFlags & 0x32L) != 0) {
                    // A title change (0x2) or an item change refreshes titleText.
                    BindingAdapters.bindLabel(this.titleText, viewModelTitle);
        }
    }
}
