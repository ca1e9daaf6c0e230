/*
 * Binds a calendar day cell to a CalendarDay view model. The view model and five values read from
 * it (game type indicator, image, day of month, result and info) are observed on local fields 0 to
 * 5, and each change sets its own bit in dirtyFlags. executeBindings snapshots and clears those
 * bits, reads only the affected values, re-registers them for observation, and writes colors,
 * click handling, labels and images to the views whose masks match.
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
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import action.Action;
import app.button.ImageSource;
import app.calendar2.CalendarDay;
import app.calendar2.ItemState;
import app.calendar2.TeamSide;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;

public class ItemCardBinding2 extends ThreeTextBaseBinding {

    /**
     * No included layouts and no id-only views, so mapBindings finds all six views by tag.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;
    private final ImageView iconView;
    // dirty bits: 0x1 state, 0x2 image, 0x4 title, 0x8 result, 0x10 subtitle, 0x20 view model, 0x40 full rebind
    private long dirtyFlags = -1;
    private final ConstraintLayout root;
    private final ImageView thumbView;

    public ItemCardBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, INCLUDES, VIEW_IDS));
    }

    private ItemCardBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Slots 1, 5 and 4 go to the text views held by the base class; slots 0, 2 and 3 are the
        // root, the icon and the thumbnail kept here.
        super(component, root, 6, (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[4]);
        this.detailText.setTag(null);
        this.subtitleText.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.thumbView = (ImageView) bindings[3];
        this.thumbView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 64 alone is enough because every update mask in
            // executeBindings includes it.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 5, the CalendarDay, is accepted; any other id returns false.
        if (5 != variableId) {
            return false;
        }
        setViewModel((CalendarDay) variable);
        return true;
    }

    public void setViewModel(CalendarDay viewModel) {
        // Observing the day on local field 5 means later changes to it arrive through
        // onViewModelChanged.
        updateRegistration(5, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeaderChanged((ItemState) observable, fieldId);
            case 1:
                return onImageChanged((ImageSource) observable, fieldId);
            case 2:
                return onTitleChanged((TextModel) observable, fieldId);
            case 3:
                return onResultChanged((TextModel) observable, fieldId);
            case 4:
                return onSubtitleChanged((TextModel) observable, fieldId);
            case 5:
                return onViewModelChanged((CalendarDay) observable, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each handler sets its bit only for field id 0; other field ids return false and so trigger
     * no rebind.
     */
    private boolean onHeaderChanged(ItemState object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onImageChanged(ImageSource object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onTitleChanged(TextModel object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onResultChanged(TextModel object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onSubtitleChanged(TextModel object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onViewModelChanged(CalendarDay object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags2;
        // Snapshot and clear under the lock, so changes that land during the rebind set bits for
        // the next pass.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CalendarDay viewModel = this.mViewModel;
        ItemState header = null;
        ImageSource image = null;
        TextModel title = null;
        TextModel result = null;
        TextModel subtitle = null;
        TeamSide teamSide = null;
        Action action = null;
        boolean homeTeam = false;
        int rootColor = 0;
        int titleColor = 0;
        int detailColor = 0;
        // 127 covers all six field bits plus the full-rebind bit, so any pending change enters
        // this block.
        if ((dirtyFlags2 & 127) != 0) {
            // 96 is the view-model bit 32 plus the full-rebind bit 64; colors, event type and tap
            // action are derived only then.
            if ((dirtyFlags2 & 96) != 0) {
                boolean highlighted;
                boolean titleHighlighted;
                if (viewModel != null) {
                    highlighted = viewModel.isToday();
                    titleHighlighted = viewModel.isDayOfCurrentMonth();
                    teamSide = viewModel.getEventType();
                    action = viewModel.getTap();
                } else {
                    // A null view model counts as not today and outside the current month, and
                    // leaves the event type null.
                    highlighted = false;
                    titleHighlighted = false;
                }
                boolean highlightedUnboxed = ViewDataBinding.safeUnbox(Boolean.valueOf(highlighted));
                boolean titleHighlightedUnboxed = ViewDataBinding.safeUnbox(Boolean.valueOf(titleHighlighted));
                homeTeam = teamSide == TeamSide.HOME;
                if ((dirtyFlags2 & 96) != 0) {
                    dirtyFlags2 |= highlightedUnboxed ? 16384 : 8192;
                }
                if ((dirtyFlags2 & 96) != 0) {
                    dirtyFlags2 |= titleHighlightedUnboxed ? 256 : 128;
                }
                if ((dirtyFlags2 & 96) != 0) {
                    // 33280 carries 32768, which marks the away/neutral subtitle color below
                    dirtyFlags2 |= homeTeam ? 66560 : 33280;
                }
                // Today's cell gets the highlighted background; any other day gets the card
                // background.
                rootColor = ViewDataBinding.getColorFromResource(this.root, highlightedUnboxed ? app.resources.ResourceIdGroupOne.highlighted_background : app.resources.ResourceIdGroupOne.card_background);
                // Days of the current month get the highlighted text color on detailText; days
                // outside it get the default text color.
                titleColor = titleHighlightedUnboxed ? ViewDataBinding.getColorFromResource(this.detailText, app.resources.ResourceIdGroupOne.highlighted_text)
                        : ViewDataBinding.getColorFromResource(this.detailText, app.resources.ResourceIdGroupOne.default_text);
                // A home event gives titleText the home background; any other event type,
                // including null, gives the detail background.
                detailColor = ViewDataBinding.getColorFromResource(this.titleText, homeTeam ? app.resources.ResourceIdGroupOne.home_background : app.resources.ResourceIdGroupOne.detail_background);
            }
            // Each value is reread when its own bit or the 96 bits are set; e.g. a result change
            // alone gives 8, so 104 matches but 97, 98, 100 and 112 do not, and only the result is
            // reread and rebound.
            if ((dirtyFlags2 & 97) != 0) {
                if (viewModel != null) {
                    header = viewModel.getGameTypeIndicator();
                }
                // Re-registering on local field 0 switches observation to the new indicator, or
                // drops it when the indicator is null.
                updateRegistration(0, header);
            }
            if ((dirtyFlags2 & 98) != 0) {
                if (viewModel != null) {
                    image = viewModel.getImage();
                }
                updateRegistration(1, image);
            }
            if ((dirtyFlags2 & 100) != 0) {
                if (viewModel != null) {
                    title = viewModel.getDayOfMonth();
                }
                updateRegistration(2, title);
            }
            if ((dirtyFlags2 & 104) != 0) {
                if (viewModel != null) {
                    result = viewModel.getResult();
                }
                updateRegistration(3, result);
            }
            if ((dirtyFlags2 & 112) != 0) {
                if (viewModel != null) {
                    subtitle = viewModel.getInfo();
                }
                updateRegistration(4, subtitle);
            }
        }
        int subtitleColor;
        // 32768 is set only on the non-home path above, where the subtitle color is chosen between
        // the away and the default background.
        if ((dirtyFlags2 & 32768) != 0) {
            boolean awayTeam = teamSide == TeamSide.AWAY;
            if ((dirtyFlags2 & 32768) != 0) {
                dirtyFlags2 |= awayTeam ? 4096 : 2048;
            }
            subtitleColor = ViewDataBinding.getColorFromResource(this.subtitleText, awayTeam ? app.resources.ResourceIdGroupOne.away_background : app.resources.ResourceIdGroupOne.subtitle_background);
        } else {
            subtitleColor = 0;
        }
        // Net result when 96 is set: HOME gives accent, AWAY gives the away background, and any
        // other or null event type gives the subtitle background; without 96 the color is not
        // applied.
        if ((dirtyFlags2 & 96) != 0) {
            if (homeTeam) {
                subtitleColor = ViewDataBinding.getColorFromResource(this.subtitleText, app.resources.ResourceIdGroupOne.accent);
            }
        } else {
            subtitleColor = 0;
        }
        // Colors and the click action are written only when they were just computed, that is on a
        // view-model change or a full rebind.
        if ((dirtyFlags2 & 96) != 0) {
            this.detailText.setTextColor(titleColor);
            ViewBindingAdapter.setBackground(this.subtitleText, Converters.convertColorToDrawable(subtitleColor));
            ViewBindings2.bindClick(this.root, action);
            this.root.setBackgroundColor(rootColor);
            ViewBindingAdapter.setBackground(this.titleText, Converters.convertColorToDrawable(detailColor));
        }
        if ((dirtyFlags2 & 100) != 0) {
            // The day of month is shown in detailText, while titleText, below, shows the result.
            BindingAdapters.bindLabel(this.detailText, title);
        }
        if ((dirtyFlags2 & 112) != 0) {
            BindingAdapters.bindLabel(this.subtitleText, subtitle);
        }
        if ((dirtyFlags2 & 97) != 0) {
            BindingAdapters.bindImageWithTint(this.iconView, header);
        }
        if ((dirtyFlags2 & 98) != 0) {
            BindingAdapters.bindImageInside(this.thumbView, image, null);
        }
        if ((dirtyFlags2 & 104) != 0) {
            BindingAdapters.bindLabel(this.titleText, result);
        }
    }
}
