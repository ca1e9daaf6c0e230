/*
 * Binds a GameFeedItemModel to a card with a title, a styled subtitle, an action button, an
 * optional logo that also sets the container's top padding, and an included sponsor row. It also
 * holds a section with two included challenge items whose visibility and background follow a
 * jackpot flag. The setter, and handlers for the model plus five of its properties, each raise one
 * bit in mDirtyFlags. executeBindings takes and clears the bits, re-reads only the flagged
 * properties, registers each read observable under its local field id, writes the views and
 * finally runs the three included bindings.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.button.ImageSource;
import app.ui.cell.LogoItem;
import com.dordetro.app.R;
import feed.gamecard.GameCardModel;
import feed.gamecard.GameFeedItemModel;
import app.indicator.ButtonViewModel;
import app.richtext.RichTextContainer;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;

public class SponsoredCardBinding extends LinearLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots, matching the count given to mapBindings and the indices 0 to 10
        // used in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Inside slot 1, the container, the common_sponsor_view layout is included at slot 8 and
        // held as mboundView8.
        sIncludes.setIncludes(1, 
            new String[] {"common_sponsor_view"},
            new int[] {8},
            new int[] {R.layout.common_sponsor_view});
        // Inside slot 5 the same section layout is included twice, at slots 9 and 10, giving two
        // separate bindings. Slot 9 receives the sponsor item and slot 10 the challenge
        // description item.
        sIncludes.setIncludes(5, 
            new String[] {"on_the_fly_challenge_card_section_item", "on_the_fly_challenge_card_section_item"},
            new int[] {9, 10},
            new int[] {R.layout.on_the_fly_challenge_card_section_item,
                R.layout.on_the_fly_challenge_card_section_item});
        // No views are mapped by id alone.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ListItemBinding2 mboundView8;
    /**
     * Slots 2, 3 and 4 hold the title label, the styled subtitle, and the action button text whose
     * ripple colour follows the enabled flag.
     */
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * Section holding both included items. It is VISIBLE only when the jackpot flag is true,
     * otherwise GONE.
     */
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final ProfileHeaderBinding mboundView9;
    @NonNull
    private final ProfileHeaderBinding mboundView10;
    /**
     * Frame whose visibility follows the logo, wrapping the slot 7 image that shows the logo.
     */
    @NonNull
    private final FrameLayout mboundView6;
    @NonNull
    private final ImageView mboundView7;

    public SponsoredCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills an 11-slot array, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SponsoredCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 given to the parent is the observable local field count, ids 0 to 5 in
        // onFieldChange, separate from the 11 view slots. Slot 1 becomes the parent's container.
        super(bindingComponent, root, 6
            , (LinearLayout) bindings[1]
            );
        // Plain bound views have their tags cleared after mapping. The three included bindings are
        // linked with setContainedBinding instead.
        this.container.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (ListItemBinding2) bindings[8];
        setContainedBinding(this.mboundView8);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (ProfileHeaderBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.mboundView10 = (ProfileHeaderBinding) bindings[10];
        setContainedBinding(this.mboundView10);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x40 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask tested in executeBindings, and on its own it triggers the
                // button elevation step.
                mDirtyFlags = 0x40L;
        }
        // All three included bindings are invalidated too, so a full rebind reaches their views.
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending while this binding has dirty bits or any of the three included
        // bindings has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 5 changes nothing and returns false, so the caller can tell the
        // variable was not taken.
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((GameFeedItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GameFeedItemModel ViewModel) {
        // Registers the model as observed local field 3, so changes it reports later set 0x8
        // through onCardChanged.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every mask except the 0x40-only one, so a new model refreshes every view
            // apart from the button elevation.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding follows the same lifecycle owner as this one.
        mboundView8.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case is the local field id under which the object was registered. Each handler sets
        // one bit, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((ImageSource) object, fieldId);
            case 1 :
                return onTitleFieldChanged((TextModel) object, fieldId);
            case 2 :
                return onHeaderChanged((LogoItem) object, fieldId);
            case 3 :
                return onCardChanged((GameFeedItemModel) object, fieldId);
            case 4 :
                return onFooterChanged((RichTextContainer) object, fieldId);
            case 5 :
                return onButtonChanged((ButtonViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * All six handlers share this pattern. Only fieldId 0 sets the bit and returns true, so the
     * base class schedules a rebind; other property ids return false. Here a logo change sets 0x1.
     */
    private boolean onStatusChanged(ImageSource ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleFieldChanged(TextModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderChanged(LogoItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same bit as setViewModel, so a change reported by the model itself refreshes what replacing
     * the model would.
     */
    private boolean onCardChanged(GameFeedItemModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFooterChanged(RichTextContainer ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onButtonChanged(ButtonViewModel ViewModel, int fieldId) {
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
        // Bits are copied and cleared under the same lock the setter and handlers use, so bits
        // raised during this pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every property in this pass comes from the same model.
        GameFeedItemModel viewModel = this.viewModel;
        // Each local is filled under a mask and written to its view under that same mask below, so
        // a skipped read is never written out.
        RichTextContainer viewModelSubtitleRichText = null;
        GameCardModel viewModelSponsorItem = null;
        Boolean viewModelActionButtonIsEnabled = null;
        GameCardModel viewModelChallengeDescriptionItem = null;
        ImageSource viewModelLogo = null;
        ButtonViewModel viewModelActionButton = null;
        LogoItem viewModelSponsor = null;
        int viewModelActionButtonIsEnabledCommonTextGreenCommonTextPurple = 0;
        TextModel viewModelTitleLabel = null;
        Boolean viewModelIsNextPrizeJackpotAvailable = null;
        int viewModelIsNextPrizeJackpotAvailableVisibility = 0;
        Drawable viewModelIsNextPrizeJackpotAvailableBackground = null;
        float viewModelLogoEndRoundEndRoundPadding = 0f;
        Boolean viewModelLogoEndRoundEndRound = null;

        // 0x7f means any of bits 0 to 6. With none set, nothing is re-read.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x49 covers the logo, the model or invalidate-all. The logo is re-read and
            // registered as local field 0.
            if ((dirtyFlags & 0x49L) != 0) {

                if (viewModel != null) {
                    // read viewModel.logo
                    viewModelLogo = viewModel.getLogo();
                }
                updateRegistration(0, viewModelLogo);


                // read ViewModel.logo.endRound
                viewModelLogoEndRoundEndRound = (viewModelLogo) != null ? viewModelLogo.isDark() : null;
                // read safeUnbox(ViewModel.logo.endRound)
                boolean viewModelLogoEndRoundEndRoundViewModelLogoEndRound = ViewDataBinding.safeUnbox(viewModelLogoEndRoundEndRound);
            // Marks the branch taken in the local copy only: 0x400 for a dark logo, 0x200
            // otherwise.
            if((dirtyFlags & 0x49L) != 0) {
                if(viewModelLogoEndRoundEndRoundViewModelLogoEndRound) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read ViewModel.logo.endRound ? @dimen/space_12 : @dimen/space_10
                viewModelLogoEndRoundEndRoundPadding = container.getResources().getDimension(viewModelLogoEndRoundEndRoundViewModelLogoEndRound ? R.dimen.space_12 : R.dimen.space_10);
            }
            // Example: the title label reports fieldId 0, giving 0x2. Among the masks only 0x7f
            // and 0x4a contain it, so only the title is re-read, re-registered as local field 1
            // and written to mboundView2. The logo, section, sponsor, subtitle and button steps
            // are skipped.
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleLabel
                        viewModelTitleLabel = viewModel.getTitleLabel();
                    }
                    updateRegistration(1, viewModelTitleLabel);
            }
            // 0x48 covers only the model or invalidate-all. These three values are not registered
            // as observables, so they refresh only when the model is set, the model reports a
            // change, or everything is invalidated.
            if ((dirtyFlags & 0x48L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.challengeDescriptionItem
                        viewModelChallengeDescriptionItem = viewModel.getChallengeDescriptionItem();
                        // read viewModel.sponsorItem
                        viewModelSponsorItem = viewModel.getSponsorItem();
                        // read viewModel.nextPrizeJackpotAvailable
                        viewModelIsNextPrizeJackpotAvailable = viewModel.isNextPrizeJackpotAvailable();
                    }
                    // read safeUnbox(viewModel.nextPrizeJackpotAvailable)
                    boolean viewModelIsNextPrizeJackpotAvailableAndroidDatabindingLibSafeUnboxViewModelIsNextPrizeJackpotAvailable = ViewDataBinding.safeUnbox(viewModelIsNextPrizeJackpotAvailable);
                // The bits 0x1000 or 0x800 here, and 0x4000 or 0x2000 in the next test, record the
                // jackpot branch in the local copy only.
                if((dirtyFlags & 0x48L) != 0) {
                    if(viewModelIsNextPrizeJackpotAvailableAndroidDatabindingLibSafeUnboxViewModelIsNextPrizeJackpotAvailable) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x48L) != 0) {
                    if(viewModelIsNextPrizeJackpotAvailableAndroidDatabindingLibSafeUnboxViewModelIsNextPrizeJackpotAvailable) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read safeUnbox(viewModel.nextPrizeJackpotAvailable) ? View.VISIBLE : View.GONE
                    viewModelIsNextPrizeJackpotAvailableVisibility = (viewModelIsNextPrizeJackpotAvailableAndroidDatabindingLibSafeUnboxViewModelIsNextPrizeJackpotAvailable) ? View.VISIBLE : View.GONE;
                    // read safeUnbox(viewModel.nextPrizeJackpotAvailable) ? jackpot background : regular background
                    viewModelIsNextPrizeJackpotAvailableBackground = (viewModelIsNextPrizeJackpotAvailableAndroidDatabindingLibSafeUnboxViewModelIsNextPrizeJackpotAvailable) ? AppCompatResources.getDrawable(container.getContext(), R.drawable.challenge_card_section_jackpot_background) : AppCompatResources.getDrawable(container.getContext(), R.drawable.challenge_card_section_background);
            }
            // 0x4c covers the sponsor, the model or invalidate-all. The sponsor is registered as
            // local field 2.
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sponsor
                        viewModelSponsor = viewModel.getSponsor();
                    }
                    updateRegistration(2, viewModelSponsor);
            }
            // 0x58 covers the subtitle, which is registered as local field 4.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitleRichText
                        viewModelSubtitleRichText = viewModel.getSubtitleRichText();
                    }
                    updateRegistration(4, viewModelSubtitleRichText);
            }
            // 0x68 covers the action button, which is registered as local field 5. Its enabled
            // flag then picks the ripple colour.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionButton
                        viewModelActionButton = viewModel.getActionButton();
                    }
                    updateRegistration(5, viewModelActionButton);


                    // read ViewModel.actionButton.isEnabled
                    viewModelActionButtonIsEnabled = (viewModelActionButton) != null ? viewModelActionButton.isEnabled() : null;
                    // read safeUnbox(ViewModel.actionButton.isEnabled)
                    boolean viewModelActionButtonIsEnabledAndroidDatabindingLibSafeUnboxViewModelActionButtonIsEnabled = ViewDataBinding.safeUnbox(viewModelActionButtonIsEnabled);
                // Branch record in the local copy only: 0x100 for enabled, 0x80 otherwise.
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelActionButtonIsEnabledAndroidDatabindingLibSafeUnboxViewModelActionButtonIsEnabled) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read ViewModel.actionButton.isEnabled ? CommonTextGreen : CommonTextPurple
                    viewModelActionButtonIsEnabledCommonTextGreenCommonTextPurple = getColorFromResource(mboundView4, viewModelActionButtonIsEnabledAndroidDatabindingLibSafeUnboxViewModelActionButtonIsEnabled ? R.color.CommonTextGreen : R.color.CommonTextPurple);
            }
        }
        // Example: a true jackpot flag shows the section and gives the container
        // challenge_card_section_jackpot_background. A false flag, or a null model whose flag
        // unboxes to false, hides the section with GONE and uses
        // challenge_card_section_background.
        if ((dirtyFlags & 0x48L) != 0) {

            ViewBindingAdapter.setBackground(this.container, viewModelIsNextPrizeJackpotAvailableBackground);
            this.mboundView5.setVisibility(viewModelIsNextPrizeJackpotAvailableVisibility);
            // The two included items receive their models here and bind their own views in
            // executeBindingsOn at the end.
            this.mboundView9.setItem(viewModelSponsorItem);
            this.mboundView10.setItem(viewModelChallengeDescriptionItem);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // Top padding is R.dimen.space_12 when the logo's isDark() is true. It is space_10
            // when isDark() is false or there is no logo, since null unboxes to false.
            ViewBindingAdapter.setPaddingTop(this.container, viewModelLogoEndRoundEndRoundPadding);
            // The same logo drives both the frame's visibility and the image inside the frame.
            BindingAdapters.bindVisibility(this.mboundView6, viewModelLogo);
            BindingAdapters.bindImageInside(this.mboundView7, viewModelLogo, null);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // The sponsor row receives the LogoItem read from getSponsor.
            this.mboundView8.setItem(viewModelSponsor);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            BindingAdapters.bindLabel(this.mboundView2, viewModelTitleLabel);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // The subtitle goes through bindStyledText, unlike the plain label above.
            BindingAdapters.bindStyledText(this.mboundView3, viewModelSubtitleRichText);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only on invalidate-all, because the elevation from elevation_custom_buttons
            // does not depend on the model.
            ViewBindings2.bindElevation(this.mboundView4, this.mboundView4.getResources().getDimension(R.dimen.elevation_custom_buttons));
        }
        if ((dirtyFlags & 0x68L) != 0) {

            BindingAdapters.bindButtonText(this.mboundView4, viewModelActionButton);
            // The ripple colour is CommonTextGreen when the button reports enabled. It is
            // CommonTextPurple when the button is disabled, is null, or has a null enabled value.
            ViewExtensions.setRippleBackground(this.mboundView4, viewModelActionButtonIsEnabledCommonTextGreenCommonTextPurple, null);
        }
            // Included bindings run after receiving their new models above, so they bind the fresh
            // values in this same pass.
            executeBindingsOn(mboundView8);
            executeBindingsOn(mboundView9);
            executeBindingsOn(mboundView10);
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll sets it to 0x40 before any bind.
     * After construction, every access is inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.logo
        flag 1 (0x2L): viewModel.titleLabel
        flag 2 (0x4L): viewModel.sponsor
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.subtitleRichText
        flag 5 (0x20L): viewModel.actionButton
        flag 6 (0x40L): invalidate all
        flags 7-8 (0x80L, 0x100L): viewModel.actionButton.isEnabled ? CommonTextGreen : CommonTextPurple
        flags 9-10 (0x200L, 0x400L): viewModel.logo.endRound ? @dimen/space_12 : @dimen/space_10
        flags 11-14 (0x800L, 0x1000L, 0x2000L, 0x4000L): viewModel.nextPrizeJackpotAvailable visibility and background
    flag mapping end*/
}
