/*
 * Binds a CardList to a screen: the list's header goes to the included playerItem binding and its
 * cards are submitted to the adRecycler. Three observed slots (playerItem 0, header 1, card list
 * 2) each set one bit in dirtyFlags when they notify, and bit 0x8 requests a full rebind.
 * requestRebind schedules executeBindings, which snapshots and clears the bits and pushes only the
 * values whose bits are set, finishing with the included binding. dirtyFlags is only read and
 * written under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.dordetro.app.common.ad.AdRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import app.challenges.CardList;
import app.challenges.Header2;
import resources.DocumentCardViewBinder;
import resources.ViewIds;
import app.ui.binding.ViewExtensions;

import java.util.List;

public class ChallengeListBinding extends FeedAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // The layout has 5 bound objects, matching the count given to mapBindings. The
        // challenges_header include sits inside the view at index 1, and its binding lands at
        // index 3, so bindings[3] is a PlayerItemBinding and not a view.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(5);
        INCLUDED_LAYOUTS.setIncludes(1, 
            new String[] {"challenges_header"},
            new int[] {3},
            new int[] {DocumentCardViewBinder.image});
        VIEW_IDS = new SparseIntArray();
        // The animation view has an id but no binding tag, so mapBindings finds it by id and
        // stores it at index 4.
        VIEW_IDS.put(ViewIds.animation, 4);
    }
    // views
    @NonNull
    private final CoordinatorLayout cardsContainer;
    @NonNull
    private final AppBarLayout appBar;

    public ChallengeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    private ChallengeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed slots. Index 0 is the root, 1 the app bar, 2 the recycler, 3
        // the included binding and 4 the animation view.
        super(bindingComponent, root, 3
            , (LottieAnimationView) bindings[4]
            , (PlayerItemBinding) bindings[3]
            , (AdRecyclerView) bindings[2]
            );
        // Links the included binding to this one so its rebind requests are routed through this
        // binding.
        setContainedBinding(playerItem);
        this.cardsContainer = (CoordinatorLayout) bindings[0];
        this.cardsContainer.setTag(null);
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.adRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // One bit per observed field or variable that still needs to be rebound
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are replaced, not ORed. 0x8 alone matches both 0xe and 0xc in
                // executeBindings, so every bound value is reread, and the included binding is
                // invalidated too.
                dirtyFlags = 0x8L;
        }
        playerItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (playerItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is handled. Other ids return false, and a value that is not a
        // CardList fails the cast.
        if (5 == variableId) {
            setCardList((CardList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardList(@Nullable CardList mCardList) {
        // Moving slot 2 to the new list drops the listener on the previous one. A null list leaves
        // slot 2 empty, and the next pass binds a null header and null cards.
        updateRegistration(2, mCardList);
        this.mCardList = mCardList;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProgressChanged((PlayerItemBinding) object, fieldId);
            case 1 :
                return onHeaderChanged((Header2) object, fieldId);
            case 2 :
                return onCardsChanged((CardList) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the slot dirty. Other ids return false and leave dirtyFlags unchanged,
     * and the two handlers below follow the same rule.
     */
    private boolean onProgressChanged(PlayerItemBinding Progress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onHeaderChanged(Header2 Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCardsChanged(CardList Cards, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step keeps a change that arrives during this pass for
        // the next pass instead of wiping it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List FeedContainer_ChallengesJavaUtilListJavaLangObjectChallengesCardCards = null;
        CardList mCardList = this.mCardList;
        Header2 ChallengeListHeader = null;

        // Example: the header notifies, so dirtyFlags is 0x2. 0x2 & 0xe is nonzero, so the header
        // is reread and the player item updated. 0x2 & 0xc is zero, so the cards are not
        // resubmitted.
        if ((dirtyFlags & 0xeL) != 0) {



                if (mCardList != null) {
                    // read mCardList.Header
                    ChallengeListHeader = mCardList.getHeader();
                }
                // This runs even for a null header, which detaches slot 1 from the previous
                // header.
                updateRegistration(1, ChallengeListHeader);


                if ((dirtyFlags & 0xcL) != 0) {



                        if (mCardList != null) {
                            // read mCardList.Cards
                            FeedContainer_ChallengesJavaUtilListJavaLangObjectChallengesCardCards = mCardList.getCards();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.playerItem.setViewModel(ChallengeListHeader);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewExtensions.submitList(this.adRecycler, FeedContainer_ChallengesJavaUtilListJavaLangObjectChallengesCardCards);
        }
        // Runs the included binding's pending work in this same pass, after its view model is set.
        ViewDataBinding.executeBindingsOn(playerItem);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes with the same lifecycle owner.
        playerItem.setLifecycleOwner(lifecycleOwner);
    }
}
