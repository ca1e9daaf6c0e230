/*
 * Binds a CardDetailsLayout to a game screen of 22 mapped views, an included game card binding and
 * an optional child binding. The view model and the eight child objects it returns each occupy an
 * observed slot from 0 to 8, and a change in slot n sets bit 2^n in mDirtyFlags and schedules a
 * rebind. executeBindings snapshots those bits, re-reads only the child objects whose mask
 * matches, re-registers their slots and pushes values to the matching views. It then passes the
 * game item into gameCardContent and runs that binding's pending work. Pending state, invalidation
 * and the lifecycle owner are all forwarded to gameCardContent.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dordetro.app.common.view.VerticalScrollView;
import com.facebook.shimmer.ShimmerFrameLayout;

import action.Action;
import app.button.ColoredItem;
import app.button.ImageSource;
import app.carddetails.CardDetailsLayout;
import color.Color2;
import app.game.model.GameListItem;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdTable;
import app.ui.binding.SwitchAndImageBindings;
import app.ui.binding.ViewBindings2;
import app.viewmodel2.Tag;

public class GameFragmentBinding extends WebContentBinding {

    /**
     * Sized to the 22 mapped views. The static block records that the view at index 5 hosts the
     * included layout, whose binding lands at index 14.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);
    private static final SparseIntArray sViewsWithIds;
    private final TextView homeScoreText;
    private final GameCardContentBinding gameCardContent;
    private final ChildBinding scoreboardBinding;
    private final ConstraintLayout rootLayout;
    /**
     * Bits 1–256 follow slots 0–8: 1 close button, 2 collapsed close button, 4 game card, 8 header
     * category title, 16 header image, 32 header title, 64 content title, 128 view model, 256
     * action button. Bit 512 marks full invalidation.
     */
    private long mDirtyFlags;

    public GameFragmentBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 22, sIncludes, sViewsWithIds));
    }

    private GameFragmentBinding(DataBindingComponent component, View view, Object[] objArr) {
        // Gives the base class nine observable slots, matching slots 0–8, plus the views it
        // exposes. Indexes 15–21 are the id-only views.
        super(component, view, 9, (ConstraintLayout) objArr[10], (ImageView) objArr[11], (TextView) objArr[12], (ShimmerFrameLayout) objArr[6], (TextView) objArr[3], (ImageView) objArr[9], (ImageView) objArr[7], (ConstraintLayout) objArr[18], (TextView) objArr[4], (Space) objArr[17], (FrameLayout) objArr[5], (ConstraintLayout) objArr[16], (ImageView) objArr[1], (ConstraintLayout) objArr[0], (VerticalScrollView) objArr[15], (ConstraintLayout) objArr[20], (View) objArr[21], (WebView) objArr[19]);
        this.mDirtyFlags = -1;
        this.contentLayout.setTag(null);
        this.logoImage.setTag(null);
        this.headerText.setTag(null);
        this.loadingShimmer.setTag(null);
        this.footerText.setTag(null);
        this.badgeImage.setTag(null);
        this.arrowImage.setTag(null);
        this.priceText.setTag(null);
        this.overlayLayout.setTag(null);
        this.closeImage.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[2];
        this.rootLayout.setTag(null);
        this.gameCardContent = (GameCardContentBinding) objArr[14];
        // Registering the included binding ties it into this binding's pending and execute cycle.
        setContainedBinding(this.gameCardContent);
        Object obj = objArr[13];
        // Index 13 may be empty, in which case scoreboardBinding stays null.
        this.scoreboardBinding = obj != null ? ChildBinding.bind((View) obj) : null;
        this.homeScoreText = (TextView) objArr[8];
        this.homeScoreText.setTag(null);
        this.buttonLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card binding also counts, so flushing this binding covers
        // the child's queue too.
        if (this.gameCardContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 512 is set, and every mask below contains it, so the next pass rebinds
            // every view; the included binding is invalidated as well.
            this.mDirtyFlags = 512;
        }
        this.gameCardContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (5 != variableId) {
            return false;
        }
        setViewModel((CardDetailsLayout) variable);
        return true;
    }

    @Override
    public void setViewModel(CardDetailsLayout viewModel) {
        // Slot 7 now observes the new model, and its notifications set bit 128. Masks 641–704 and
        // 896 all include 128, so a new model refreshes every child object.
        updateRegistration(7, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle.
        this.gameCardContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot number; a slot outside 0–8 returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ButtonViewModel) object, fieldId);
            case 1:
                return onChangeSubtitle((ButtonViewModel) object, fieldId);
            case 2:
                return onChangeBanner((GameListItem) object, fieldId);
            case 3:
                return onChangeScore((TextModel) object, fieldId);
            case 4:
                return onChangeLogo((ImageSource) object, fieldId);
            case 5:
                return onChangeHomeScore((TextModel) object, fieldId);
            case 6:
                return onChangeAwayScore((TextModel) object, fieldId);
            case 7:
                return onChangeViewModel((CardDetailsLayout) object, fieldId);
            case 8:
                return onChangeButton((ColoredItem) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle(ButtonViewModel theTitle, int fieldId) {
        // Only field id 0 marks the binding dirty; each handler below follows the same rule with
        // its own bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSubtitle(ButtonViewModel theSubtitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeBanner(GameListItem theBanner, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeScore(TextModel theScore, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeLogo(ImageSource theLogo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeHomeScore(TextModel theHomeScore, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeAwayScore(TextModel theAwayScore, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModel(CardDetailsLayout theViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeButton(ColoredItem theButton, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock; bits set during this pass trigger a further pass
            // rather than being dropped.
            this.mDirtyFlags = 0;
        }
        CardDetailsLayout viewModel = this.viewModel;
        ButtonViewModel title;
        int scoreVisibility;
        ColoredItem button;
        ImageSource logo;
        Color2 tintColor;
        ButtonViewModel titleSubtitle;
        boolean buttonHidden;
        Action action;
        Color2 backgroundColor;
        TextModel homeScore;
        Tag drawable;
        TextModel awayScore;
        TextModel score;
        GameListItem game;
        // 1023 covers all ten stored bits. When none is set, every value takes the defaults in the
        // else branch and each later mask test fails.
        if ((1023 & dirtyFlags) != 0) {
            // Each mask is 512|128 plus the object's own bit, for example 641 = 512+128+1. A child
            // object is therefore re-read on full invalidation, a new view model, or its own
            // notification, and its slot is re-registered on the object now returned.
            if ((dirtyFlags & 641) != 0) {
                if (viewModel != null) {
                    title = viewModel.getCloseButton();
                } else {
                    title = null;
                }
                updateRegistration(0, title);
            } else {
                title = null;
            }
            if ((dirtyFlags & 642) != 0) {
                if (viewModel != null) {
                    titleSubtitle = viewModel.getCollapsedCloseButton();
                } else {
                    titleSubtitle = null;
                }
                updateRegistration(1, titleSubtitle);
            } else {
                titleSubtitle = null;
            }
            if ((dirtyFlags & 644) != 0) {
                if (viewModel != null) {
                    game = viewModel.getGameCard();
                } else {
                    game = null;
                }
                updateRegistration(2, game);
            } else {
                game = null;
            }
            long scoreFlags = dirtyFlags & 648;
            if (scoreFlags != 0) {
                if (viewModel != null) {
                    score = viewModel.getHeaderCategoryTitle();
                } else {
                    score = null;
                }
                updateRegistration(3, score);
                // A null score, or a null hidden value, unboxes to false, so the visibility
                // becomes 0.
                boolean scoreHidden = ViewDataBinding.safeUnbox(score != null ? score.isHidden() : null);
                if (scoreFlags != 0) {
                    // Records the branch taken in the local copy only. These bits lie above 1023
                    // and never reach mDirtyFlags.
                    dirtyFlags |= scoreHidden ? 2048 : 1024;
                }
                // 8 is View.GONE, 0 is View.VISIBLE
                scoreVisibility = scoreHidden ? 8 : 0;
            } else {
                scoreVisibility = 0;
                score = null;
            }
            if ((dirtyFlags & 656) != 0) {
                if (viewModel != null) {
                    logo = viewModel.getHeaderImage();
                } else {
                    logo = null;
                }
                updateRegistration(4, logo);
            } else {
                logo = null;
            }
            if ((dirtyFlags & 672) != 0) {
                if (viewModel != null) {
                    homeScore = viewModel.getHeaderTitle();
                } else {
                    homeScore = null;
                }
                updateRegistration(5, homeScore);
            } else {
                homeScore = null;
            }
            if ((dirtyFlags & 704) != 0) {
                if (viewModel != null) {
                    awayScore = viewModel.getContentTitle();
                } else {
                    awayScore = null;
                }
                updateRegistration(6, awayScore);
            } else {
                awayScore = null;
            }
            // 896 = 512+256+128. All five button properties are read from one object, so a button
            // change refreshes background, click action, visibility, image and tint together. A
            // null button passes null values and hidden=false.
            if ((dirtyFlags & 896) != 0) {
                if (viewModel != null) {
                    button = viewModel.getActionButton();
                } else {
                    button = null;
                }
                updateRegistration(8, button);
                Boolean hidden;
                if (button != null) {
                    action = button.getTap();
                    drawable = button.getImageResource();
                    backgroundColor = button.getBackgroundColor();
                    tintColor = button.getTextColor();
                    hidden = button.isHidden();
                } else {
                    action = null;
                    drawable = null;
                    backgroundColor = null;
                    tintColor = null;
                    hidden = null;
                }
                buttonHidden = ViewDataBinding.safeUnbox(hidden);
            } else {
                button = null;
                tintColor = null;
                backgroundColor = null;
                action = null;
                drawable = null;
                buttonHidden = false;
            }
        } else {
            button = null;
            title = null;
            buttonHidden = false;
            titleSubtitle = null;
            scoreVisibility = 0;
            tintColor = null;
            backgroundColor = null;
            action = null;
            drawable = null;
            score = null;
            awayScore = null;
            homeScore = null;
            logo = null;
            game = null;
        }
        // Example: only the action button notifies, so flags = 256. 256&896 is nonzero while 256 &
        // each of 641–704 is 0, so only this block runs and the other views keep their values.
        if ((dirtyFlags & 896) != 0) {
            ViewBindings2.bindBackgroundColor(this.contentLayout, backgroundColor);
            ViewBindings2.bindClick(this.contentLayout, action);
            ViewBindings2.bindVisibility(this.contentLayout, buttonHidden);
            ViewBindings2.bindImageDrawable(this.logoImage, drawable);
            BindingAdapters.setImageTint(this.logoImage, tintColor);
            BindingAdapters.bindTextColors(this.headerText, button);
        }
        // footerText and rootLayout share the score object: the text binds from it, and the root's
        // visibility comes from its hidden flag.
        if ((648 & dirtyFlags) != 0) {
            BindingAdapters.bindLabel(this.footerText, score);
            this.rootLayout.setVisibility(scoreVisibility);
        }
        if ((dirtyFlags & 641) != 0) {
            SwitchAndImageBindings.bindImage(this.badgeImage, title);
        }
        if ((dirtyFlags & 642) != 0) {
            SwitchAndImageBindings.bindImage(this.arrowImage, titleSubtitle);
        }
        if ((704 & dirtyFlags) != 0) {
            BindingAdapters.bindLabel(this.priceText, awayScore);
        }
        if ((dirtyFlags & 644) != 0) {
            // The same game item drives overlayLayout's visibility and becomes the included card's
            // content.
            BindingAdapters.bindVisibility(this.overlayLayout, game);
            this.gameCardContent.setContent(game);
        }
        if ((656 & dirtyFlags) != 0) {
            BindingAdapters.bindImageCenterCrop(this.closeImage, logo, null);
        }
        if ((dirtyFlags & 672) != 0) {
            BindingAdapters.bindLabel(this.homeScoreText, homeScore);
        }
        // Runs after setContent, so the included binding applies the new game item in this same
        // pass.
        executeBindingsOn(this.gameCardContent);
    }

    static {
        // The included layout hosted by the view at index 5 is bound at index 14.
        sIncludes.setIncludes(5, new String[]{"game_card_content"}, new int[]{14}, new int[]{ResourceIdTable.game_card_content});
        // Views with ids but no bindings, mapped to indexes 15–21 so mapBindings can place them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdGroupFive.scroll_view, 15);
        sViewsWithIds.put(ResourceIdGroupFive.card_container, 16);
        sViewsWithIds.put(ResourceIdGroupFive.header_space, 17);
        sViewsWithIds.put(ResourceIdGroupFive.header_container, 18);
        sViewsWithIds.put(ResourceIdGroupFive.web_view, 19);
        sViewsWithIds.put(ResourceIdGroupFive.web_container, 20);
        sViewsWithIds.put(ResourceIdGroupFive.web_overlay, 21);
    }
}
