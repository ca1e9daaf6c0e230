/*
 * Binds a SportItem to a score row of team logos, score labels, a result and a scorer line, all
 * taken from the item's ShootoutItem. The values sit two levels deep. executeBindings re-reads the
 * shootout item on every pass with any raised bit, then reads each of its eight child values whose
 * mask is hit, registers a listener on each and pushes it to a view through BindingAdapters.
 * onFieldChange turns change notifications from the item, the shootout item or any child into bits
 * of mDirtyFlags, so only the affected views are rebound. setGameSummary and setVariable start a
 * full pass over a new item.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button.ImageSource;
import app.model.section.ShootoutItem;
import app.model.section.SportItem;
import app.model.state.TextModel;

public class GameScoreBinding extends ImageTextBinding {

    /**
     * With no includes and no id-only views, mapBindings fills all nine slots from view tags
     * alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x2 is the shootout item (local field 1), 0x80 is the SportItem (field 7) and 0x400 is a
     * full rebind. The other bits from 0x1 to 0x200 are the eight child values that
     * executeBindings registers under local fields 0, 2 to 6, 8 and 9.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextView resultText;

    public GameScoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private GameScoreBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Ten local fields: the item, its shootout item and eight child values.
        super(bindingComponent, root, 10,
                    (ImageView) objects[5],
                    (TextView) objects[6],
                    (ImageView) objects[7],
                    (TextView) objects[8],
                    (ImageView) objects[1],
                    (ImageView) objects[2],
                    (TextView) objects[3]
        );
        this.logoView.setTag(null);
        this.nameView.setTag(null);
        this.badgeView.setTag(null);
        this.subtitleView.setTag(null);
        this.leftIconView.setTag(null);
        this.rightIconView.setTag(null);
        // Slot 0 is the root ConstraintLayout. Slot 4 holds the result text, which is kept in this
        // class rather than in the base class.
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.resultText = (TextView) objects[4];
        this.resultText.setTag(null);
        this.detailView.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 initial flags with the single full-rebind bit 0x400.
        invalidateAll();
    }

    public void setGameSummary(SportItem GameSummary) {
        // Registers the item as local field 7, so its change notifications raise 0x80 through
        // onFieldChange.
        updateRegistration(7, GameSummary);
        this.mViewModel = GameSummary;
        synchronized (this) {
            // Every child mask includes 0x80, so one new item refreshes all eight views.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered under that local field id. In every handler only
        // field id 0 notifications raise a bit; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeScorer((TextModel) object, fieldId);
            case 1 :
                return onChangeGame((ShootoutItem) object, fieldId);
            case 2 :
                return onChangeHomeScore((TextModel) object, fieldId);
            case 3 :
                return onChangeAwayScore((TextModel) object, fieldId);
            case 4 :
                return onChangeTeamImage((ImageSource) object, fieldId);
            case 5 :
                return onChangeHomeImage((ImageSource) object, fieldId);
            case 6 :
                return onChangeScorerImage((ImageSource) object, fieldId);
            case 7 :
                return onChangeGameSummary((SportItem) object, fieldId);
            case 8 :
                return onChangeResult((TextModel) object, fieldId);
            case 9 :
                return onChangeAwayImage((ImageSource) object, fieldId);
        }
        return false;
    }

    private boolean onChangeScorer(TextModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 belongs to local field 0, which is the home team score in
                // executeBindings.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGame(ShootoutItem GameSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 means the shootout item itself changed. Every child mask includes it, so
                // all eight children are re-read.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeScore(TextModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAwayScore(TextModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTeamImage(ImageSource ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeImage(ImageSource ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScorerImage(ImageSource ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGameSummary(SportItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResult(TextModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x100 belongs to local field 8, the result text.
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAwayImage(ImageSource ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits raised during the pass wait for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SportItem viewModel = this.mViewModel;
        ImageSource viewModelTeamImage = null;
        ImageSource viewModelHomeImage = null;
        TextModel viewModelResult = null;
        TextModel viewModelAwayScore = null;
        ShootoutItem viewModelGame = null;
        TextModel viewModelHomeScore = null;
        ImageSource viewModelScorerImage = null;
        TextModel viewModelScorer = null;
        ImageSource viewModelAwayImage = null;

        // 0x7ff covers all eleven bits.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // The shootout item is re-read and re-registered on every pass that has work, because
            // every child read depends on it. A null item leaves all children null.
            if (viewModel != null) {
                viewModelGame = viewModel.getShootoutItem();
            }
            updateRegistration(1, viewModelGame);

            // Each mask is the child's bit | 0x2 | 0x80 | 0x400. Example: a change to the home
            // score alone gives flags 0x1. Then 0x1 & 0x483 is nonzero while every other child
            // mask gives 0, so only getHomeTeamScore is re-read and only subtitleView is rebound.
            // The shootout item is still re-read and re-registered.
            if ((dirtyFlags & 0x483L) != 0) {
                if (viewModelGame != null) {
                    viewModelHomeScore = viewModelGame.getHomeTeamScore();
                }
                // Updating the registration with the value just read moves the listener off any
                // replaced child. A null value clears it.
                updateRegistration(0, viewModelHomeScore);
            }
            if ((dirtyFlags & 0x486L) != 0) {
                if (viewModelGame != null) {
                    viewModelScorer = viewModelGame.getScorer();
                }
                updateRegistration(2, viewModelScorer);
            }
            if ((dirtyFlags & 0x48aL) != 0) {
                if (viewModelGame != null) {
                    viewModelAwayScore = viewModelGame.getAwayTeamScore();
                }
                updateRegistration(3, viewModelAwayScore);
            }
            if ((dirtyFlags & 0x492L) != 0) {
                if (viewModelGame != null) {
                    viewModelTeamImage = viewModelGame.getImage();
                }
                updateRegistration(4, viewModelTeamImage);
            }
            if ((dirtyFlags & 0x4a2L) != 0) {
                if (viewModelGame != null) {
                    viewModelAwayImage = viewModelGame.getAwayTeamLogo();
                }
                updateRegistration(5, viewModelAwayImage);
            }
            if ((dirtyFlags & 0x4c2L) != 0) {
                if (viewModelGame != null) {
                    viewModelHomeImage = viewModelGame.getHomeTeamLogo();
                }
                updateRegistration(6, viewModelHomeImage);
            }
            if ((dirtyFlags & 0x582L) != 0) {
                if (viewModelGame != null) {
                    viewModelResult = viewModelGame.getResult();
                }
                updateRegistration(8, viewModelResult);
            }
            if ((dirtyFlags & 0x682L) != 0) {
                if (viewModelGame != null) {
                    viewModelScorerImage = viewModelGame.getScorerTeamLogo();
                }
                updateRegistration(9, viewModelScorerImage);
            }
        }
        // These use the same masks as the reads, so views whose bits are clear keep their current
        // content instead of receiving the null default.
        if ((dirtyFlags & 0x4a2L) != 0) {
            // logoView shows the away team logo and badgeView below shows the home team logo, both
            // scaled with bindImageInside.
            BindingAdapters.bindImageInside(this.logoView, viewModelAwayImage, null);
        }
        if ((dirtyFlags & 0x48aL) != 0) {
            // nameView shows the away score and subtitleView shows the home score.
            BindingAdapters.bindLabel(this.nameView, viewModelAwayScore);
        }
        if ((dirtyFlags & 0x4c2L) != 0) {
            BindingAdapters.bindImageInside(this.badgeView, viewModelHomeImage, null);
        }
        if ((dirtyFlags & 0x483L) != 0) {
            BindingAdapters.bindLabel(this.subtitleView, viewModelHomeScore);
        }
        if ((dirtyFlags & 0x492L) != 0) {
            BindingAdapters.bindImageInside(this.leftIconView, viewModelTeamImage, null);
        }
        if ((dirtyFlags & 0x682L) != 0) {
            // rightIconView shows the scorer team logo. leftIconView above shows the shootout
            // item's image.
            BindingAdapters.bindImageInside(this.rightIconView, viewModelScorerImage, null);
        }
        if ((dirtyFlags & 0x582L) != 0) {
            BindingAdapters.bindLabel(this.resultText, viewModelResult);
        }
        if ((dirtyFlags & 0x486L) != 0) {
            // detailView shows the scorer.
            BindingAdapters.bindLabel(this.detailView, viewModelScorer);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, so it drops any partial bits. 0x400 is in every mask.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is handled. Any other id returns false.
        if (5 == variableId) {
            setGameSummary((SportItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
