/*
 * Binds a player-details screen to one PlayerProfile: an ad banner view plus four included layouts
 * for main attributes, secondary attributes, career stats and bio. setViewModel registers the
 * profile in slot 7. executeBindings re-reads each part the profile exposes (bio, career stats,
 * infos, attributes, ad) only when that part's bit, bit 128 or the full-invalidation bit 1024 is
 * set. It re-registers the part so its own changes come back through onFieldChange, then hands the
 * part to the matching child. Bits 1 to 512 in dirtyFlags follow observable slots 0 to 9.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import ads.AdsHolder;
import app.buttonlist.PlayerAttributes;
import app.buttonlist.PlayerBio;
import app.buttonlist.PlayerInfoTitlesView;
import app.buttonlist.PlayerProfile;
import app.buttonlist.PlayerStatsView;
import resources.LayoutIds;

import com.dordetro.app.common.view.CommonAdBannerView;

public class PlayerDetailsBinding5 extends AdBannerBinding6 {
    /**
     * Six mapped slots: 0 the root LinearLayout, 1 the ad banner, 2 to 5 the included layouts; no
     * extra views are looked up by id.
     */
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(6);
    private static final SparseIntArray viewIds = null;
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        // Includes sit under view index 0 in name order: main attributes at slot 2, secondary at
        // 3, career stats at 4 and bio at 5, matching the casts in the constructor.
        includedLayouts.setIncludes(0, new String[]{"player_details_main_attributes", "player_details_secondary_attributes", "player_details_career_stats", "player_details_bio"}, new int[]{2, 3, 4, 5}, new int[]{LayoutIds.player_details_main_attributes, LayoutIds.player_details_secondary_attributes, LayoutIds.player_details_career_stats, LayoutIds.player_details_bio});
    }

    public PlayerDetailsBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    private PlayerDetailsBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten observable slots, separate from the six mapped views, one for each case in
        // onFieldChange.
        super(bindingComponent, root, 10, (CommonAdBannerView) bindings[1], (TitleSubtitleBinding) bindings[5], (PlayerStatsBinding) bindings[4], (GroupBinding) bindings[2], (FiveButtonBinding) bindings[3]);
        this.adBanner.setTag(null);
        setContainedBinding(this.header);
        setContainedBinding(this.details);
        setContainedBinding(this.footer);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.body);
        setRootTag(root);
        // Replaces the initial -1 with bit 1024, which every mask in executeBindings contains, so
        // the first pass pushes every part to its child; each part is null until a profile is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The screen stays pending while any of the four included bindings has unbound changes.
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        if (this.body.hasPendingBindings()) {
            return true;
        }
        if (this.details.hasPendingBindings()) {
            return true;
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1024;
        }
        this.footer.invalidateAll();
        this.body.invalidateAll();
        this.details.invalidateAll();
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 2, 3 and 6 hold included-binding types and set bits 1, 4, 8 and 64, which no
        // mask in executeBindings reads, so such a change causes no local re-read and leaves only
        // the executeBindingsOn calls to act.
        switch (localFieldId) {
            case 0:
                return onPlayerInfoChanged((FiveButtonBinding) object, fieldId);
            case 1:
                return onMainAttributesChanged((PlayerBio) object, fieldId);
            case 2:
                return onCareerStatsChanged((PlayerStatsBinding) object, fieldId);
            case 3:
                return onSecondaryAttributesChanged((GroupBinding) object, fieldId);
            case 4:
                return onBioChanged((PlayerStatsView) object, fieldId);
            case 5:
                return onStatsChanged((PlayerInfoTitlesView) object, fieldId);
            case 6:
                return onBannerChanged((TitleSubtitleBinding) object, fieldId);
            case 7:
                return onPlayerDetailsChanged((PlayerProfile) object, fieldId);
            case 8:
                return onAttributesChanged((PlayerAttributes) object, fieldId);
            case 9:
                return onAdChanged((AdsHolder) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onPlayerInfoChanged(FiveButtonBinding FiveButtonBinding, int fieldId) {
        // Field id 0 alone marks the slot dirty; other ids leave dirtyFlags unchanged and return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onMainAttributesChanged(PlayerBio playerBio, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onCareerStatsChanged(PlayerStatsBinding PlayerStatsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondaryAttributesChanged(GroupBinding GroupBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onBioChanged(PlayerStatsView playerStatsView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onStatsChanged(PlayerInfoTitlesView infoTitlesViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onBannerChanged(TitleSubtitleBinding TitleSubtitleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onPlayerDetailsChanged(PlayerProfile playerProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onAttributesChanged(PlayerAttributes playerAttributes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    private boolean onAdChanged(AdsHolder ad, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PlayerProfile viewModel) {
        // Slot 7 follows the profile itself, so its field-0 changes set bit 128; every part mask
        // contains that bit, so all five parts are re-read.
        updateRegistration(7, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        // Uses the same id 5 that setVariable maps to this setter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
        this.body.setLifecycleOwner(lifecycleOwner);
        this.details.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        AdsHolder ad;
        AdsHolder ad2;
        PlayerBio bio;
        PlayerStatsView careerStats;
        PlayerInfoTitlesView infos;
        PlayerAttributes attributes;
        synchronized (this) {
            // Snapshot and clear under the lock so bits set while binding is under way are handled
            // in a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlayerProfile viewModel2 = this.viewModel;
        // 1970 is 2|16|32|128|256|512|1024, the union of the five part masks, so changes only in
        // slots 0, 2, 3 or 6 skip every getter.
        if ((1970 & dirtyFlags) != 0) {
            ad2 = null;
            // 1154 is 2|128|1024: the bio object changed, the profile changed, or everything was
            // invalidated; the result goes to header.
            if ((dirtyFlags & 1154) != 0) {
                if (viewModel2 != null) {
                    bio = viewModel2.getBio();
                } else {
                    bio = null;
                }
                // Moves slot 1 onto the newly read bio so its later field-0 changes set bit 2.
                updateRegistration(1, bio);
            } else {
                bio = null;
            }
            // 1168 is 16|128|1024, for career stats in slot 4, sent to details.
            if ((dirtyFlags & 1168) != 0) {
                if (viewModel2 != null) {
                    careerStats = viewModel2.getCareerStats();
                } else {
                    careerStats = null;
                }
                updateRegistration(4, careerStats);
            } else {
                careerStats = null;
            }
            // 1184 is 32|128|1024, for infos in slot 5, sent to body.
            if ((dirtyFlags & 1184) != 0) {
                if (viewModel2 != null) {
                    infos = viewModel2.getInfos();
                } else {
                    infos = null;
                }
                updateRegistration(5, infos);
            } else {
                infos = null;
            }
            // 1408 is 256|128|1024, for attributes in slot 8, sent to footer through
            // setGroupModel.
            if ((dirtyFlags & 1408) != 0) {
                if (viewModel2 != null) {
                    attributes = viewModel2.getAttributes();
                } else {
                    attributes = null;
                }
                updateRegistration(8, attributes);
            } else {
                attributes = null;
            }
            // 1664 is 512|128|1024, for the ad in slot 9, sent to the ad banner; ad2 stays null
            // when this mask is clear.
            if ((dirtyFlags & 1664) != 0) {
                if (viewModel2 != null) {
                    ad = viewModel2.getAd();
                } else {
                    ad = null;
                }
                updateRegistration(9, ad);
                ad2 = ad;
            }
        } else {
            // Nothing relevant is dirty, so every part stays null; no setter below runs in this
            // case because each mask lies inside 1970.
            ad2 = null;
            infos = null;
            bio = null;
            careerStats = null;
            attributes = null;
        }
        // Each child gets its part only when its own mask is set; for example, a bit-256 change
        // updates footer alone.
        if ((dirtyFlags & 1664) != 0) {
            this.adBanner.setViewModel(ad2);
        }
        if ((dirtyFlags & 1154) != 0) {
            this.header.setViewModel(bio);
        }
        if ((dirtyFlags & 1168) != 0) {
            this.details.setViewModel(careerStats);
        }
        if ((dirtyFlags & 1408) != 0) {
            this.footer.setGroupModel(attributes);
        }
        if ((dirtyFlags & 1184) != 0) {
            this.body.setViewModel(infos);
        }
        // Runs the four included bindings' pending work in this pass, after they have received
        // their new models.
        executeBindingsOn(this.footer);
        executeBindingsOn(this.body);
        executeBindingsOn(this.details);
        executeBindingsOn(this.header);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (5 == variableId) {
            setViewModel((PlayerProfile) variable);
        } else {
            return false;
        }
        return true;
    }
}
