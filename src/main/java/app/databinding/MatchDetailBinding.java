/*
 * Binds a ClubCard to a card layout of images, labels, a styled button and an included points
 * footer. Each observable piece of the card is registered under its own local field index, and a
 * change to any of them sets one bit in dirtyFlags; setViewModel sets the card bit and
 * invalidateAll sets a full-refresh bit. executeBindings takes and clears the flags under the
 * lock, re-reads from the card only the values whose masks match, moves their registrations, and
 * pushes them to views. It then runs the footer's own pending bindings, and the footer also shares
 * the lifecycle owner and the pending-work check.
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

import app.indicator.ButtonViewModel;
import app.model.ClubCard;
import app.button.ImageSource;
import app.club.PointsViewState;
import res.ColorIds;
import res.DimenIds;
import app.resources.ResourceIdTable;
import app.model.state.TextModel;
import app.ui.binding.SwitchAndImageBindings;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;

public class MatchDetailBinding extends CardHeaderBinding {

    /**
     * Describes the single included layout: the root view (index 0) includes the points layout,
     * whose binding lands in slot 9 of the mapped bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 10 matches the number of slots passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"club1909_points"}, new int[] {9}, new int[] {ResourceIdTable.pointsLayout});
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout contentLayout;
    /**
     * Local field n maps to bit 1 << n: 0x1 is the footer, 0x2 to 0x400 are the observables at
     * fields 1 to 10 (0x200 is the card itself), and 0x800 is the full refresh. 0x1000 and 0x2000
     * appear only in the local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;

    public MatchDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills 10 slots with the tagged views and the
        // included footer binding, in the order the constructor below casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MatchDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 11 is the number of observable local fields, matching onFieldChange cases 0 to 10; each
        // cast assumes the slot order produced by mapBindings.
        super(bindingComponent, root, 11, (ImageView) bindings[3], (ImageView) bindings[6], (TextView) bindings[7], (ImageView) bindings[5], (ImageView) bindings[1], (SingleTextBinding) bindings[9], (TextView) bindings[8], (TextView) bindings[2],
                (TextView) bindings[4]);
        // Clearing the tags removes the binding markers that mapBindings used to find each view.
        this.iconView.setTag((Object) null);
        this.avatarView.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.badgeView.setTag((Object) null);
        this.actionView.setTag((Object) null);
        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag((Object) null);
        // Registers the footer as a child of this binding, so its rebind requests go through this
        // binding.
        this.setContainedBinding(this.footerBinding);
        this.subtitleView.setTag((Object) null);
        this.detailView.setTag((Object) null);
        this.timeView.setTag((Object) null);
        this.setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        this.invalidateAll();
    }

    /**
     * Like every handler here, this reacts only to whole-object notifications (field id 0): it
     * marks its bit and returns true to request a rebind. Other field ids return false and cause
     * no rebind.
     */
    private boolean onImageChanged(ImageSource image, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
    }

    private boolean onSubtitleChanged(ButtonViewModel button, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x40;
            }
            return true;
        }
    }

    private boolean onHeaderChanged(ButtonViewModel button, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
    }

    private boolean onExtraImageChanged(ImageSource image, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x400;
            }
            return true;
        }
    }

    /**
     * Dispatches by local field index. Index 0 carries the footer binding, and indexes 1 to 10 are
     * the slots that executeBindings and setViewModel pass to updateRegistration; any other index
     * is ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return this.onInfoChanged((SingleTextBinding) object, fieldId);
        case 1:
            return this.onHeaderChanged((ButtonViewModel) object, fieldId);
        case 2:
            return this.onImageChanged((ImageSource) object, fieldId);
        case 3:
            return this.onStatsChanged((PointsViewState) object, fieldId);
        case 4:
            return this.onNameChanged((TextModel) object, fieldId);
        case 5:
            return this.onDescriptionChanged((TextModel) object, fieldId);
        case 6:
            return this.onSubtitleChanged((ButtonViewModel) object, fieldId);
        case 7:
            return this.onDateChanged((TextModel) object, fieldId);
        case 8:
            return this.onLogoChanged((ImageSource) object, fieldId);
        case 9:
            return this.onViewModelChanged((ClubCard) object, fieldId);
        case 10:
            return this.onExtraImageChanged((ImageSource) object, fieldId);
        default:
            return false;
        }
    }

    private boolean onStatsChanged(PointsViewState state, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }

            return true;
        }
    }

    private boolean onNameChanged(TextModel text, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }

            return true;
        }
    }

    /**
     * Bit 0x1 lies outside mask 4094, so a footer change alone does not make executeBindings
     * re-read the card. The footer is still refreshed through executeBindingsOn at the end of each
     * pass.
     */
    private boolean onInfoChanged(SingleTextBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
    }

    private boolean onDateChanged(TextModel text, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x80;
            }
            return true;
        }
    }

    private boolean onViewModelChanged(ClubCard card, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x200;
            }
            return true;
        }
    }

    /**
     * Accepts only variable id 5 and passes it to setViewModel; any other id returns false and
     * changes nothing. A value that is not a ClubCard fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        if (5 == variableId) {
            this.setViewModel((ClubCard) value);
        } else {
            handled = false;
        }

        return handled;
    }

    private boolean onDescriptionChanged(TextModel text, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x20;
            }
            return true;
        }
    }

    private boolean onLogoChanged(ImageSource image, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x100;
            }
            return true;
        }
    }

    /**
     * updateRegistration moves the listener from the previous card to this one, or drops it for
     * null. Bit 0x200 is part of every card-derived mask in executeBindings, so every value is
     * re-read from the new card.
     */
    public void setViewModel(@Nullable ClubCard card) {
        this.updateRegistration(9, card);
        this.presenter = card;
        synchronized (this) {
            dirtyFlags |= 0x200;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included footer, so both bindings observe lifecycle-aware sources
     * with the same owner.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The dirty bits are read and cleared under the lock. A change arriving during the pass
     * therefore sets fresh bits and triggers another pass instead of being lost.
     */
    protected void executeBindings() {
        boolean buttonDark;
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        // Every derived value starts as null, false or 0. With a null card they keep these
        // defaults and are still handed to the views, and registering null drops the old
        // listeners.
        int buttonColor = 0;
        ButtonViewModel infoButton = null;
        PointsViewState points = null;
        TextModel vsLabel = null;
        ButtonViewModel startButton = null;
        ImageSource homeTeamLogo = null;
        TextModel description = null;
        ClubCard card = this.presenter;
        TextModel title = null;
        ImageSource awayTeamLogo = null;
        ImageSource bannerImage = null;
        // 4094 covers every bit from 0x2 to 0x800 and leaves out only the footer bit 0x1, which no
        // card value depends on.
        if ((dirty & 4094) != 0) {
            // 2560 is the card bit 0x200 plus the full-refresh bit 0x800, because the button style
            // reads only the card and no nested observable.
            if ((dirty & 2560) != 0) {
                if (card != null) {
                    buttonDark = card.isButtonDark();
                } else {
                    buttonDark = false;
                }

                int resolved;
                if ((dirty & 2560) != 0) {
                    if (buttonDark) {
                        resolved = 8192;
                    } else {
                        resolved = 4096;
                    }

                    // Records the chosen style as 0x2000 (dark) or 0x1000 (light), in the local
                    // copy only.
                    dirty |= resolved;
                }

                // The button background color follows the card's dark/light button style.
                if (buttonDark) {
                    resolved = ColorIds.darkButtonBackground;
                } else {
                    resolved = ColorIds.lightButtonBackground;
                }

                // Example: a card whose isButtonDark() is true resolves darkButtonBackground
                // against the subtitle view's resources, while a null card falls back to the light
                // color.
                buttonColor = ViewDataBinding.getColorFromResource(this.subtitleView, resolved);
            }

            // Each mask below is 0xA00 plus the bit of one nested observable, e.g. 2562 = 0x800 |
            // 0x200 | 0x2 for the start button. The value is re-read and its registration moved
            // when the card, that observable or a full refresh is dirty.
            if ((dirty & 2562) != 0) {
                if (card != null) {
                    startButton = card.getStartButton();
                }

                this.updateRegistration(1, startButton);
            }

            if ((dirty & 2564) != 0) {
                if (card != null) {
                    awayTeamLogo = card.getAwayTeamLogo();
                }

                this.updateRegistration(2, awayTeamLogo);
            }

            if ((dirty & 2568) != 0) {
                if (card != null) {
                    points = card.getClub1909Points();
                }

                this.updateRegistration(3, points);
            }

            if ((dirty & 2576) != 0) {
                if (card != null) {
                    title = card.getTitle();
                }

                this.updateRegistration(4, title);
            }

            if ((dirty & 2592) != 0) {
                if (card != null) {
                    description = card.getDescription();
                }

                this.updateRegistration(5, description);
            }

            if ((dirty & 2624) != 0) {
                if (card != null) {
                    infoButton = card.getInfoButton();
                }

                this.updateRegistration(6, infoButton);
            }

            if ((dirty & 2688) != 0) {
                if (card != null) {
                    vsLabel = card.getVsLabel();
                }

                this.updateRegistration(7, vsLabel);
            }

            if ((dirty & 2816) != 0) {
                if (card != null) {
                    homeTeamLogo = card.getHomeTeamLogo();
                }

                this.updateRegistration(8, homeTeamLogo);
            }

            // 3584 = 0x800 | 0x400 | 0x200, covering the banner image at local field 10.
            if ((dirty & 3584) != 0) {
                if (card != null) {
                    bannerImage = card.getBannerImage();
                }

                this.updateRegistration(10, bannerImage);
            }
        }

        // In the second phase each view is updated under the same mask as its read above, so a
        // view changes only when its value was recomputed.
        if ((dirty & 2564) != 0) {
            BindingAdapters.bindImageInside(this.iconView, awayTeamLogo, null);
        }

        // These elevations and the corner radius of 6 depend on no card value, so only the
        // full-refresh bit applies them, once per invalidateAll.
        if ((dirty & 2048) != 0) {
            ViewBindings2.bindElevation(this.avatarView, this.avatarView.getResources().getDimension(DimenIds.cardElevation));
            ViewBindings2.bindElevation(this.contentLayout, this.contentLayout.getResources().getDimension(DimenIds.cardElevation));
            ViewBindings2.bindElevation(this.subtitleView, this.subtitleView.getResources().getDimension(DimenIds.buttonElevation));
            ViewExtensions.setCornerRadius(this.subtitleView, 6);
        }

        if ((dirty & 3584) != 0) {
            BindingAdapters.bindImageInside(this.avatarView, bannerImage, null);
        }

        // The card's description is bound to titleView; its title goes to detailView further down.
        if ((dirty & 2592) != 0) {
            BindingAdapters.bindLabel(this.titleView, description);
        }

        if ((dirty & 2816) != 0) {
            BindingAdapters.bindImageInside(this.badgeView, homeTeamLogo, null);
        }

        if ((dirty & 2624) != 0) {
            SwitchAndImageBindings.bindImage(this.actionView, infoButton);
        }

        if ((dirty & 2568) != 0) {
            // The points state is handed to the included footer binding, which binds its own
            // views.
            this.footerBinding.setViewModel(points);
        }

        if ((dirty & 2562) != 0) {
            BindingAdapters.bindButtonText(this.subtitleView, startButton);
        }

        // Uses the same mask that computed buttonColor, so the color passed here is always the one
        // resolved in this pass.
        if ((dirty & 2560) != 0) {
            ViewExtensions.setRippleBackground(this.subtitleView, buttonColor, null);
        }

        if ((dirty & 2576) != 0) {
            BindingAdapters.bindLabel(this.detailView, title);
        }

        if ((dirty & 2688) != 0) {
            BindingAdapters.bindLabel(this.timeView, vsLabel);
        }

        // Runs any pending footer bindings synchronously on every pass, including work raised only
        // by the footer's own changes.
        ViewDataBinding.executeBindingsOn(this.footerBinding);
    }

    /**
     * Pending if this binding has dirty bits or the included footer has pending work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 0x800 alone is enough: every mask in executeBindings includes it, so the next pass
     * re-reads and rebinds everything. The footer is invalidated as well so that its views refresh
     * too.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2048;
        }

        this.footerBinding.invalidateAll();
        this.requestRebind();
    }
}
