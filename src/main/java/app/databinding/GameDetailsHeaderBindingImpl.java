/*
 * Binds a game details header to a GameListItem. The item's header details feed a title, a
 * subtitle, a status text and two visibility flags. Its two teams go to two copies of an included
 * team layout. Its upcoming, started and error parts go to three more includes, and its loading
 * indicator drives an animation view. Every observable reached is registered under its own local
 * id, so a change sets one bit in mDirtyFlags. executeBindings snapshots the bits, re-reads only
 * the getters whose masks match, moves listeners to the objects read, updates the matching views,
 * and then runs the pending work of all five included bindings.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;

import app.game.model.GameDetailsItem;
import app.game.model.GameListItem;
import app.game.model.LiveGameItem;
import app.game.model.TeamItem;
import app.game.model.UpcomingGameItem;
import bindable.BindableModel;
import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdTable;
import app.button.ErrorState2;
import app.button.LoadingState;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;

public class GameDetailsHeaderBindingImpl extends GameCardContentBinding {

    /**
     * Fourteen slots: plain views 0 to 7, the five included bindings at 8 to 12, and the id-mapped
     * anchor view at 13.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray sViewsWithIds;
    // One bit per observed local field id; 0x10000 requests a full rebind.
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView4;
    private final ContainerBinding2 mboundView9;
    private final TextPairBinding mboundView10;
    private final LottieAnimationView mboundView7;

    static {
        // Two copies of the same team layout, included directly under the root at slots 8 and 12;
        // slot 8 becomes headerView, bound to the away team, and slot 12 becomes infoView, bound
        // to the home team.
        sIncludes.setIncludes(0,
            new String[] {"game_details_header_team", "game_details_header_team"},
            new int[] {8, 12},
            new int[] {ResourceIdTable.game_details_header_team, ResourceIdTable.game_details_header_team});
        // The upcoming, started and error layouts sit inside view 6, cardLayout, at slots 9, 10
        // and 11; slot 11 becomes logoView.
        sIncludes.setIncludes(6,
            new String[] {"game_details_header_upcoming", "game_details_header_started", "game_details_header_error"},
            new int[] {9, 10, 11},
            new int[] {ResourceIdTable.game_details_header_upcoming, ResourceIdTable.game_details_header_started, ResourceIdTable.game_details_header_error});
        sViewsWithIds = new SparseIntArray();
        // The anchor view is found by this id rather than by a tag, which is why the constructor
        // does not clear its tag.
        sViewsWithIds.put(ResourceIdGroupFive.header_anchor, 13);
    }

    public GameDetailsHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private GameDetailsHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 local observable ids, 0 to 15, one per dirty bit below 0x10000. Slots passed up: 8
        // headerView, 11 logoView, 12 infoView, 1 animationView, 6 cardLayout, 2 dividerView, 3
        // titleView, 13 anchor, 5 subtitleView.
        super(bindingComponent, root, 16
            , (ItemBinding2) bindings[8], (ItemBaseBinding) bindings[11], (ItemBinding2) bindings[12], (LottieAnimationView) bindings[1], (ConstraintLayout) bindings[6], (View) bindings[2], (TextView) bindings[3]
            , (View) bindings[13], (TextView) bindings[5]
            );
        // All five included bindings, the two held in private fields among them, are registered as
        // contained, so their rebind requests go through this binding.
        setContainedBinding(this.headerView);
        setContainedBinding(this.logoView);
        setContainedBinding(this.infoView);
        this.animationView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 4, 7, 9 and 10 have no field in the parent class, so they are kept in private
        // fields here.
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (ContainerBinding2) bindings[9];
        setContainedBinding(this.mboundView9);
        this.mboundView10 = (TextPairBinding) bindings[10];
        setContainedBinding(this.mboundView10);
        this.mboundView7 = (LottieAnimationView) bindings[7];
        this.mboundView7.setTag(null);
        this.cardLayout.setTag(null);
        this.dividerView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit pending, so the first pass fills every view and sets the
        // divider elevation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10000 is in every mask executeBindings tests, so the next pass re-reads every
                // getter, rebinds every view, and applies the divider elevation, which only this
                // bit triggers.
                mDirtyFlags = 0x10000L;
        }
        // Each included binding tracks its own flags and has to be invalidated one by one.
        headerView.invalidateAll();
        mboundView9.invalidateAll();
        mboundView10.invalidateAll();
        logoView.invalidateAll();
        infoView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or any of the five included ones still has bits set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (logoView.hasPendingBindings()) {
            return true;
        }
        if (infoView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the content item; setContent reports the same id to
        // notifyPropertyChanged.
        if (5 == variableId) {
            setContent((GameListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(GameListItem Content) {
        // The content item is observed under local id 12. Its bit 0x1000 is in every getter mask,
        // so replacing it re-reads the whole tree and moves every listener.
        updateRegistration(12, Content);
        this.contentModel = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
        logoView.setLifecycleOwner(lifecycleOwner);
        infoView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the id given to updateRegistration: 0 venue 0x1, 1 header details 0x2, 2 game
        // info 0x4, 3 away team 0x8, 4 live indicator 0x10, 5 offline label 0x20, 7 offline
        // indicator 0x80, 8 home team 0x100, 9 upcoming 0x200, 10 started game 0x400, 11 error
        // 0x800, 12 content 0x1000, 14 loading 0x4000. Ids 6, 13 and 15 set 0x40, 0x2000 and
        // 0x8000.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((TextModel) object, fieldId);
            case 1 :
                return onChangeGameDetails((GameDetailsItem) object, fieldId);
            case 2 :
                return onChangeHomeName((TextModel) object, fieldId);
            case 3 :
                return onChangeAwayTeam((TeamItem) object, fieldId);
            case 4 :
                return onChangeHomePlayer((BindableModel) object, fieldId);
            case 5 :
                return onChangeAwayName((TextModel) object, fieldId);
            case 6 :
                return onChangeStartedBinding((ItemBinding2) object, fieldId);
            case 7 :
                return onChangeAwayPlayer((BindableModel) object, fieldId);
            case 8 :
                return onChangeHomeTeam((TeamItem) object, fieldId);
            case 9 :
                return onChangeStatus((UpcomingGameItem) object, fieldId);
            case 10 :
                return onChangeEvents((LiveGameItem) object, fieldId);
            case 11 :
                return onChangeError((ErrorState2) object, fieldId);
            case 12 :
                return onChangeViewModel((GameListItem) object, fieldId);
            case 13 :
                return onChangeUpcomingBinding((ItemBinding2) object, fieldId);
            case 14 :
                return onChangeScore((LoadingState) object, fieldId);
            case 15 :
                return onChangeErrorBinding((ItemBaseBinding) object, fieldId);
            default :
                return false;
        }
    }
    /**
     * Handlers follow the id they are routed from, not their names: this one tracks the venue text
     * registered under id 0, which fills subtitleView.
     */
    private boolean onChangeTitle(TextModel TitleModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGameDetails(GameDetailsItem GameDetailsItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Tracks the game info text under id 2, which fills titleView.
     */
    private boolean onChangeHomeName(TextModel HomeNameModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAwayTeam(TeamItem AwayTeamItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomePlayer(BindableModel HomePlayerPlayer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAwayName(TextModel AwayNameModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStartedBinding(ItemBinding2 StartedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAwayPlayer(BindableModel AwayPlayerPlayer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeTeam(TeamItem HomeTeamItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(UpcomingGameItem GameStatusItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEvents(LiveGameItem LiveGameModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(ErrorState2 ErrorStateModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(GameListItem GameListModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpcomingBinding(ItemBinding2 UpcomingBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Tracks the loading indicator under id 14; its bit 0x4000 appears only in the 0x15000 mask,
     * so only the animation view at slot 7 is rebound.
     */
    private boolean onChangeScore(LoadingState LoadingIndicatorModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorBinding(ItemBaseBinding ErrorBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets a
            // fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameListItem content = contentModel;
        TextModel statusText;
        boolean animationVisible;
        TeamItem homeTeam;
        UpcomingGameItem upcoming;
        LiveGameItem live;
        ErrorState2 error;
        TextModel subtitle;
        TeamItem awayTeam;
        TextModel title;
        LoadingState loadingState;
        boolean dividerVisible;
        // 0x15fbf is the union of all getter masks; only 0x40, 0x2000 and 0x8000 fall outside it,
        // so a pass carrying only those bits reads no getter.
        if ((dirtyFlags & 0x15fbfL) != 0) {
            // 0x110b7 gathers every bit whose value comes through content.getHeader(): the details
            // object itself and the five values read from it.
            if ((dirtyFlags & 0x110b7L) != 0) {
                GameDetailsItem details;
                if (content != null) {
                    details = content.getHeader();
                } else {
                    details = null;
                }
                updateRegistration(1, details);
                // Example: a new venue text sets 0x1. It passes 0x110b7 and 0x11003 but not
                // 0x11006, 0x11012, 0x11022 or 0x11082, so only the subtitle is re-read and only
                // subtitleView is rebound.
                if ((dirtyFlags & 0x11003L) != 0) {
                    if (details != null) {
                        subtitle = details.getVenue();
                    } else {
                        subtitle = null;
                    }
                    updateRegistration(0, subtitle);
                } else {
                    subtitle = null;
                }
                if ((dirtyFlags & 0x11006L) != 0) {
                    if (details != null) {
                        title = details.getGameInfo();
                    } else {
                        title = null;
                    }
                    updateRegistration(2, title);
                } else {
                    title = null;
                }
                if ((dirtyFlags & 0x11012L) != 0) {
                    BindableModel animationFlag;
                    if (details != null) {
                        animationFlag = details.getLiveGameIndicator();
                    } else {
                        animationFlag = null;
                    }
                    // The listener sits on the indicator object, so its own change, bit 0x10,
                    // re-reads isHidden() without touching the other header values.
                    updateRegistration(4, animationFlag);
                    // safeUnbox turns a missing flag or a null value into false, so a null content
                    // shows the animation.
                    animationVisible = ViewDataBinding.safeUnbox(animationFlag != null ? animationFlag.isHidden() : null);
                } else {
                    // This false is never bound, because the visibility adapter below only runs
                    // when 0x11012 matched.
                    animationVisible = false;
                }
                if ((dirtyFlags & 0x11022L) != 0) {
                    if (details != null) {
                        statusText = details.getOfflineLabel();
                    } else {
                        statusText = null;
                    }
                    updateRegistration(5, statusText);
                } else {
                    statusText = null;
                }
                if ((dirtyFlags & 0x11082L) != 0) {
                    BindableModel dividerFlag;
                    if (details != null) {
                        dividerFlag = details.getOfflineGameIndicator();
                    } else {
                        dividerFlag = null;
                    }
                    updateRegistration(7, dividerFlag);
                    // The divider flag follows the offline indicator's isHidden() in the same way
                    // the animation flag follows the live indicator.
                    dividerVisible = ViewDataBinding.safeUnbox(dividerFlag != null ? dividerFlag.isHidden() : null);
                } else {
                    dividerVisible = false;
                }
            } else {
                // Defaults for a pass that touched nothing under the header; no view is rebound
                // from them, because each bind below rechecks its own mask.
                title = null;
                animationVisible = false;
                subtitle = null;
                statusText = null;
                dividerVisible = false;
            }
            if ((dirtyFlags & 0x11008L) != 0) {
                if (content != null) {
                    awayTeam = content.getAwayTeam();
                } else {
                    awayTeam = null;
                }
                updateRegistration(3, awayTeam);
            } else {
                awayTeam = null;
            }
            if ((dirtyFlags & 0x11100L) != 0) {
                if (content != null) {
                    homeTeam = content.getHomeTeam();
                } else {
                    homeTeam = null;
                }
                updateRegistration(8, homeTeam);
            } else {
                homeTeam = null;
            }
            if ((dirtyFlags & 0x11200L) != 0) {
                if (content != null) {
                    upcoming = content.getUpcomingGame();
                } else {
                    upcoming = null;
                }
                updateRegistration(9, upcoming);
            } else {
                upcoming = null;
            }
            if ((dirtyFlags & 0x11400L) != 0) {
                if (content != null) {
                    live = content.getStartedGame();
                } else {
                    live = null;
                }
                updateRegistration(10, live);
            } else {
                live = null;
            }
            if ((dirtyFlags & 0x11800L) != 0) {
                if (content != null) {
                    error = content.getError();
                } else {
                    error = null;
                }
                updateRegistration(11, error);
            } else {
                error = null;
            }
            // The loading state depends only on the content and on its own indicator, so 0x15000
            // is the only mask that carries 0x4000.
            if ((dirtyFlags & 0x15000L) != 0) {
                if (content != null) {
                    loadingState = content.getLoadingIndicator();
                } else {
                    loadingState = null;
                }
                updateRegistration(14, loadingState);
            } else {
                loadingState = null;
            }
        } else {
            dividerVisible = false;
            loadingState = null;
            animationVisible = false;
            awayTeam = null;
            title = null;
            statusText = null;
            homeTeam = null;
            upcoming = null;
            live = null;
            error = null;
            subtitle = null;
        }
        // Each view update runs only when its own mask matched, so one changed value touches one
        // view. The away team goes to headerView, the first team include.
        if ((dirtyFlags & 0x11008L) != 0) {
            headerView.setViewModel(awayTeam);
        }
        if ((dirtyFlags & 0x11800L) != 0) {
            // The error item goes to logoView, the error layout inside cardLayout.
            logoView.setItem(error);
        }
        if ((dirtyFlags & 0x11100L) != 0) {
            // The home team goes to infoView, the second copy of the team layout.
            infoView.setViewModel(homeTeam);
        }
        if ((dirtyFlags & 0x11012L) != 0) {
            ViewBindings2.bindVisibility(this.animationView, animationVisible);
        }
        if ((dirtyFlags & 0x11022L) != 0) {
            BindingAdapters.bindLabel(this.mboundView4, statusText);
        }
        if ((dirtyFlags & 0x11200L) != 0) {
            mboundView9.setViewModel(upcoming);
        }
        if ((dirtyFlags & 0x11400L) != 0) {
            mboundView10.setModel(live);
        }
        if ((dirtyFlags & 0x15000L) != 0) {
            // The loading indicator sets the second animation view's visibility through its own
            // adapter.
            BindingAdapters.bindLottieVisibility(this.mboundView7, loadingState);
        }
        if ((dirtyFlags & 0x11082L) != 0) {
            ViewBindings2.bindVisibility(this.dividerView, dividerVisible);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // A fixed 4 dp elevation on the divider, applied only on a full rebind.
            ViewBindings2.bindElevationDp(this.dividerView, 4.0F);
        }
        if ((dirtyFlags & 0x11006L) != 0) {
            BindingAdapters.bindLabel(this.titleView, title);
        }
        if ((dirtyFlags & 0x11003L) != 0) {
            BindingAdapters.bindLabel(this.subtitleView, subtitle);
        }
        // Included bindings run after the setters above, so each sees the value it was handed in
        // this same pass.
        ViewDataBinding.executeBindingsOn(headerView);
        ViewDataBinding.executeBindingsOn(mboundView9);
        ViewDataBinding.executeBindingsOn(mboundView10);
        ViewDataBinding.executeBindingsOn(logoView);
        ViewDataBinding.executeBindingsOn(infoView);
    }
}
