/*
 * Binds a PunctualQuizView to the Club1909 screen. It stores the model, observes it along with the
 * objects read from its getters, and copies their values into text views, an image and two
 * included layouts. A change only ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and touches only the views whose bits are set.
 * Bit 1 << n belongs to observed field n, 0x1000 to the view model itself and 0x2000 to a full
 * invalidate. The included bindings headerSection and pointsBigBinding get their models here, are
 * invalidated and given the lifecycle owner together with this one, and are flushed at the end of
 * each pass.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dralanor.coffeeshop.view.touchthroughpadding.TouchThroughPaddingNestedScrollView;

import app.button.ColoredItem;
import app.card2.PunctualQuizView;
import app.club.PointsViewState;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdGroupOne;
import app.resources.ResourceIdGroupTwo;
import app.resources.ResourceIdTable;
import app.ui.binding.SwitchAndImageBindings;
import app.ui.binding.ViewBindings2;

public class Club1909Binding extends BaseScreenBinding  {

    /**
     * sIncludes describes the two included layouts for mapBindings. The layout in slot 1 includes
     * club1909_points, bound into slot 11, and the layout in slot 9 includes club1909_points_big
     * in slot 12. The 15 is the slot count, matching the array size used by the public
     * constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"club1909_points"},
            new int[] {11},
            new int[] {ResourceIdTable.club1909_points});
        sIncludes.setIncludes(9, 
            new String[] {"club1909_points_big"},
            new int[] {12},
            new int[] {ResourceIdTable.club1909_points_big});
        // Views found by id rather than by binding tag go into slots 10, 13 and 14, which are the
        // triple row, logo and spacer handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdGroupFive.club1909TripleRow, 10);
        sViewsWithIds.put(ResourceIdGroupFive.club1909Logo, 13);
        sViewsWithIds.put(ResourceIdGroupFive.club1909Spacer, 14);
    }
    private final TouchThroughPaddingNestedScrollView scrollView;
    private final ImageView backgroundImage;
    /**
     * Included binding for club1909_points_big, declared in this class, so this class links,
     * invalidates, flushes and passes the lifecycle owner to it itself.
     */
    private final TitleHeaderBinding pointsBigBinding;

    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces it with 0x2000 so
     * the first pass applies everything, including the one-off elevation.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and fills a 15-slot array, which the private
     * constructor unpacks by index.
     */
    public Club1909Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private Club1909Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable fields, matching cases 0 to 12 in onFieldChange. Slot 10
        // is optional: when nothing fills it, the triple row binding is null instead of being
        // bound.
        super(bindingComponent, root, 13
                , (ConstraintLayout) bindings[1]
                , (Space) bindings[14]
                , (ImageView) bindings[13]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (SingleTextBinding) bindings[11]
                , (FrameLayout) bindings[9]
                , (TextView) bindings[8]
                , null != bindings[10] ? TripleRowBinding.bind((View) bindings[10]) : null
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                );
        // Clearing each tag removes the marker mapBindings used to locate that view.
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.scrollView = (TouchThroughPaddingNestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.backgroundImage = (ImageView) bindings[2];
        this.backgroundImage.setTag(null);
        this.pointsBigBinding = (TitleHeaderBinding) bindings[12];
        // Both included bindings are registered as children of this binding.
        setContainedBinding(this.pointsBigBinding);
        setContainedBinding(this.headerSection);
        this.frameContainer.setTag(null);
        this.footerText.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(root);
        // invalidateAll calls pointsBigBinding.invalidateAll, so it has to run after that field is
        // assigned.
        invalidateAll();
    }

    /**
     * A full invalidate overwrites any pending bits with 0x2000 alone. Every mask in
     * executeBindings includes 0x2000, so that single bit refreshes all getters and views. Both
     * included bindings are invalidated before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2000L;
        }
        this.headerSection.invalidateAll();
        this.pointsBigBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding has bits waiting or either included binding reports pending work. The
     * lock guards only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        if (pointsBigBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 5 is accepted, as the PunctualQuizView model. Any other id returns false
     * and leaves the binding unchanged, and a value of another type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((PunctualQuizView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1000 appears in every mask of executeBindings, so a new model re-reads each getter,
     * re-points each observed field and rebinds every view except the elevation, which waits for
     * 0x2000.
     */
    public void setViewModel(PunctualQuizView ViewModel) {
        // Field 12 observes the quiz view. The object is stored in mDataModel, which
        // executeBindings reads.
        updateRegistration(12, ViewModel);
        this.mDataModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Property id 5 is reported to listeners of this binding before the rebind is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * The same lifecycle owner is passed to both included bindings so they observe under it as
     * well.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerSection.setLifecycleOwner(lifecycleOwner);
        this.pointsBigBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from observed field N to its handler. The ids are the first arguments given
     * to updateRegistration in setViewModel and executeBindings, and an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((PointsViewState) object, fieldId);
            case 1 :
                return onPointsChanged((SingleTextBinding) object, fieldId);
            case 2 :
                return onLabelChanged((TextModel) object, fieldId);
            case 3 :
                return onCountChanged((TextModel) object, fieldId);
            case 4 :
                return onTitleChanged((TextModel) object, fieldId);
            case 5 :
                return onProgressChanged((ColoredItem) object, fieldId);
            case 6 :
                return onSubtitleChanged((TextModel) object, fieldId);
            case 7 :
                return onEmailChanged((TextModel) object, fieldId);
            case 8 :
                return onDescriptionChanged((TextModel) object, fieldId);
            case 9 :
                return onItemChanged((PointsViewState) object, fieldId);
            case 10 :
                return onIconChanged((ButtonViewModel) object, fieldId);
            case 11 :
                return onFooterChanged((TextModel) object, fieldId);
            case 12 :
                return onViewModelChanged((PunctualQuizView) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler follows one rule: only fieldId 0 counts, and it ORs in 1 << N for its local
     * field N (field 9 sets 0x200, field 12 sets 0x1000). Any other fieldId returns false and
     * schedules nothing.
     */
    private boolean onHeaderChanged(PointsViewState Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPointsChanged(SingleTextBinding Points, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onLabelChanged(TextModel Label, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onCountChanged(TextModel Count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(TextModel Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onProgressChanged(ColoredItem Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(TextModel Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onEmailChanged(TextModel Email, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onDescriptionChanged(TextModel Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onItemChanged(PointsViewState Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onIconChanged(ButtonViewModel Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onFooterChanged(TextModel Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(PunctualQuizView ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first it re-reads the getters whose bits are set and re-registers the
     * results as observed fields, then it writes into views guarded by the same masks. So a value
     * left null in phase one is never passed to a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits under the lock means a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so every getter in this pass uses the same model.
        PunctualQuizView viewModel = mDataModel;
        PointsViewState header;
        TextModel label;
        TextModel count;
        TextModel title;
        ColoredItem progress;
        TextModel subtitle;
        TextModel email;
        TextModel description;
        TextModel footer;
        PointsViewState item;
        ButtonViewModel icon;

        // Each group mask is its field bit plus 0x1000 and 0x2000. Example: with only the title
        // model changed, dirtyFlags is 0x10, so only the 0x3010 group runs. getTitleText is read
        // again, field 4 is re-registered and subtitleText is rebound, while headerSection keeps
        // its model.
        if ((dirtyFlags & 0x3ffdL) != 0L) {
            if ((dirtyFlags & 0x3001L) != 0L) {
                if (viewModel != null) {
                    header = viewModel.getHeaderIcon();
                } else {
                    header = null;
                }
                // Moves field 0's listener to the freshly read object, so its later changes arrive
                // through onHeaderChanged.
                updateRegistration(0, header);
            } else {
                header = null;
            }
            if ((dirtyFlags & 0x3004L) != 0L) {
                if (viewModel != null) {
                    label = viewModel.getCloseText();
                } else {
                    label = null;
                }
                updateRegistration(2, label);
            } else {
                label = null;
            }
            if ((dirtyFlags & 0x3008L) != 0L) {
                if (viewModel != null) {
                    count = viewModel.getStartButtonText();
                } else {
                    count = null;
                }
                updateRegistration(3, count);
            } else {
                count = null;
            }
            if ((dirtyFlags & 0x3010L) != 0L) {
                if (viewModel != null) {
                    title = viewModel.getTitleText();
                } else {
                    title = null;
                }
                updateRegistration(4, title);
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x3020L) != 0L) {
                if (viewModel != null) {
                    progress = viewModel.getEventListener();
                } else {
                    progress = null;
                }
                updateRegistration(5, progress);
            } else {
                progress = null;
            }
            // Subtitle and powered-by text share one mask because both feed titleText, so a change
            // to either re-reads both.
            if ((dirtyFlags & 0x30c0L) != 0L) {
                if (viewModel != null) {
                    subtitle = viewModel.getSubtitle();
                    email = viewModel.getPoweredByText();
                } else {
                    email = null;
                    subtitle = null;
                }
                updateRegistration(6, subtitle);
                updateRegistration(7, email);
            } else {
                email = null;
                subtitle = null;
            }
            // 0x3900 = 0x2000 | 0x1000 | footer 0x800 | description 0x100. Both values feed
            // tertiaryText.
            if ((dirtyFlags & 0x3900L) != 0L) {
                if (viewModel != null) {
                    description = viewModel.getDescriptionText();
                    footer = viewModel.getWarningText();
                } else {
                    footer = null;
                    description = null;
                }
                updateRegistration(8, description);
                updateRegistration(11, footer);
            } else {
                footer = null;
                description = null;
            }
            if ((dirtyFlags & 0x3200L) != 0L) {
                if (viewModel != null) {
                    item = viewModel.getHeaderBackgroundImage();
                } else {
                    item = null;
                }
                updateRegistration(9, item);
            } else {
                item = null;
            }
            if ((dirtyFlags & 0x3400L) != 0L) {
                icon = viewModel != null ? viewModel.getBackButton() : null;
                updateRegistration(10, icon);
            } else {
                icon = null;
            }
        } else {
            // With no relevant bit set every value stays null, and the view writes below are
            // skipped by the same masks.
            icon = null;
            header = null;
            label = null;
            count = null;
            title = null;
            progress = null;
            footer = null;
            item = null;
            email = null;
            description = null;
            subtitle = null;
        }
        // titleText gets both parts in one call, with two colours read from resources: accentText,
        // then mutedText.
        if ((dirtyFlags & 0x30c0L) != 0) {
            TextView titleText = this.titleText;
            BindingAdapters.bindTwoPartText(titleText, subtitle, email, ViewDataBinding.getColorFromResource(titleText, ResourceIdGroupOne.accentText),
                    ViewDataBinding.getColorFromResource(this.titleText, ResourceIdGroupOne.mutedText));
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            BindingAdapters.bindLabel(this.subtitleText, title);
        }
        // The value read by getBackButton drives backgroundImage through bindImage.
        if ((dirtyFlags & 0x3400L) != 0) {
            SwitchAndImageBindings.bindImage(this.backgroundImage, icon);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            // pointsBigBinding receives getHeaderBackgroundImage, and headerSection below receives getHeaderIcon. Both
            // are PointsViewState.
            this.pointsBigBinding.setHeader(item);
        }
        // headerSection only receives its model here. Its own views update when it is flushed at
        // the end of this method.
        if ((dirtyFlags & 0x3001L) != 0) {
            this.headerSection.setViewModel(header);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // Runs only on a full rebind. The footerText elevation comes from a dimension
            // resource.
            ViewBindings2.bindElevation(this.footerText, this.footerText.getResources().getDimension(ResourceIdGroupTwo.rewardsTierElevation));
        }
        // footerText colours come from the getEventListener value held in progress.
        if ((dirtyFlags & 0x3020L) != 0) {
            BindingAdapters.bindTextColors(this.footerText, progress);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            BindingAdapters.bindLabel(this.primaryText, count);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            BindingAdapters.bindLabel(this.secondaryText, label);
        }
        // tertiaryText pairs the description with the warning text, using defaultText, then
        // accentText.
        if ((dirtyFlags & 0x3900L) != 0) {
            TextView tertiaryText = this.tertiaryText;
            BindingAdapters.bindTwoPartText(tertiaryText, description, footer, ViewDataBinding.getColorFromResource(tertiaryText, ResourceIdGroupOne.defaultText),
                    ViewDataBinding.getColorFromResource(this.tertiaryText, ResourceIdGroupOne.accentText));
        }
        // Included bindings are flushed last, after setHeader and setViewModel gave them new
        // models, so they apply those models within this same pass.
        ViewDataBinding.executeBindingsOn(this.headerSection);
        ViewDataBinding.executeBindingsOn(this.pointsBigBinding);
    }
}
