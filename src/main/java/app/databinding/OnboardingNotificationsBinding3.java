/*
 * Binds a layout with three ImageViews and an included footer to one PlayerScreenModel. setPlayer
 * registers the model in slot 2 and requests a rebind. executeBindings then re-reads only those
 * model images whose bits are set and re-registers each image in its own slot, so its later
 * changes come back through onFieldChange. It draws them with BindingAdapters.bindImageInside and
 * passes the model on to the footer. In dirtyFlags, bits 1, 2, 4, 8 and 16 follow slots 0 to 4,
 * and bit 32 marks a full invalidation.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.button.ImageSource;
import app.card.PlayerScreenModel;
import resources.LayoutIds;

public class OnboardingNotificationsBinding3 extends ThreeIconBinding {
    /**
     * Five mapped slots: 0 the root ConstraintLayout, 1 to 3 the images, 4 the included footer;
     * viewIds is null because no view is mapped by id alone.
     */
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(5);
    private static final SparseIntArray viewIds = null;
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        // The single include sits under view index 0 and is stored at slot 4.
        includedLayouts.setIncludes(0, new String[]{"onboarding_notifications_page_content"}, new int[]{4}, new int[]{LayoutIds.onboarding_notifications_page_content});
    }

    public OnboardingNotificationsBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    private OnboardingNotificationsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, one for each case in onFieldChange.
        super(bindingComponent, root, 5, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ScoreBinding3) bindings[4]);
        this.imageA.setTag(null);
        this.imageB.setTag(null);
        this.imageC.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.footer);
        setRootTag(root);
        // Replaces the initial -1 with bit 32, which every mask in executeBindings contains, so
        // the first pass binds all three images and the footer.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer also counts.
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        this.footer.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets bit 1<<slot when field id 0 changes; slot 4 is the footer binding, and
        // its bit 16 appears in no mask of executeBindings.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ImageSource) object, fieldId);
            case 1:
                return onSubtitleChanged((ImageSource) object, fieldId);
            case 2:
                return onPlayerChanged((PlayerScreenModel) object, fieldId);
            case 3:
                return onHeaderChanged((ImageSource) object, fieldId);
            case 4:
                return onContentChanged((ScoreBinding3) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleChanged(ImageSource ImageSource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(ImageSource ImageSource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onPlayerChanged(PlayerScreenModel playerScreenModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onHeaderChanged(ImageSource ImageSource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onContentChanged(ScoreBinding3 ScoreBinding3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ImageSource backgroundImage;
        ImageSource playerImage;
        ImageSource playerImage2;
        ImageSource centreBellLogo;
        ImageSource player;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlayerScreenModel player2 = this.viewModel;
        // 47 holds every bit except 16, so a change in the footer alone skips all model reads.
        if ((47 & dirtyFlags) != 0) {
            // Initialized here because the mask-38 branch below has no else.
            playerImage2 = null;
            // 37 is 1|4|32: slot 0 image changed, model replaced, or full invalidation. This path
            // reads getPlayerImage() and feeds imageB.
            if ((dirtyFlags & 37) != 0) {
                if (player2 != null) {
                    centreBellLogo = player2.getPlayerImage();
                } else {
                    centreBellLogo = null;
                }
                // Moves slot 0 onto the newly read image so its later field-0 changes set bit 1.
                updateRegistration(0, centreBellLogo);
                playerImage = centreBellLogo;
            } else {
                playerImage = null;
            }
            // 38 is 2|4|32. This path reads getCentreBellLogo() for imageA through slot 1.
            if ((dirtyFlags & 38) != 0) {
                if (player2 != null) {
                    backgroundImage = player2.getCentreBellLogo();
                } else {
                    backgroundImage = null;
                }
                updateRegistration(1, backgroundImage);
                playerImage2 = backgroundImage;
            }
            // 44 is 4|8|32. This path reads getBackgroundImage() for imageC through slot
            // 3.
            if ((dirtyFlags & 44) != 0) {
                if (player2 != null) {
                    player = player2.getBackgroundImage();
                } else {
                    player = null;
                }
                updateRegistration(3, player);
            } else {
                player = null;
            }
        } else {
            player = null;
            playerImage = null;
            playerImage2 = null;
        }
        // Each image is redrawn only when its own mask is set; for example, a bit-8 change redraws
        // imageC alone.
        if ((dirtyFlags & 38) != 0) {
            BindingAdapters.bindImageInside(this.imageA, playerImage2, null);
        }
        if ((dirtyFlags & 37) != 0) {
            BindingAdapters.bindImageInside(this.imageB, playerImage, null);
        }
        if ((dirtyFlags & 44) != 0) {
            BindingAdapters.bindImageInside(this.imageC, player, null);
        }
        // Mask 36 is 4|32: the footer gets the model only on replacement or full invalidation, not
        // when a single image changes.
        if ((dirtyFlags & 36) != 0) {
            this.footer.setViewModel(player2);
        }
        // Then runs the footer's own pending bindings in this same pass.
        executeBindingsOn(this.footer);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 5 is known here, and it routes to setPlayer.
        if (5 == variableId) {
            setPlayer((PlayerScreenModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setPlayer(PlayerScreenModel player) {
        // Registers the model in slot 2 so its field-0 changes set bit 4; bit 4 is in every image
        // mask, so any model change re-reads all three images.
        updateRegistration(2, player);
        this.viewModel = player;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}
