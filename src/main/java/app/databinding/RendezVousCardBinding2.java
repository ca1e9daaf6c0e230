/*
 * Binds a challenge to a card made of a constraint root and an included content layout. It walks
 * from the challenge to its quiz feed and then to that feed's rendez-vous, observing each level.
 * The rendez-vous goes to the included binding, and its tap action becomes the root's click
 * handler. On full invalidation the root also gets its elevation from a dimension resource. The
 * content binding is a contained child, and invalidation, pending checks, the lifecycle owner and
 * execution are forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources.ResourceIdGroupTwo;
import app.resources.ResourceIdTable;

public class RendezVousCardBinding2 extends FieldBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final EventDetailBinding2 cardContent;
    /**
     * Bit 0x1 marks the rendez-vous (local 0), 0x2 the card (1), 0x4 the feed (2), and 0x8 a full
     * invalidation. The initial -1 has every bit set.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Two slots: the root in slot 0 includes the card content layout, whose binding lands in
        // slot 1.
        sIncludes.setIncludes(0, new String[]{"rendez_vous_card_content"}, new int[]{1}, new int[]{ResourceIdTable.rendez_vous_card_content});
        sViewsWithIds = null;
    }

    public RendezVousCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RendezVousCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are handed to the superclass. 3 is the number of observable local fields, ids 0
        // to 2.
        super(bindingComponent, root, 3);
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag(null);
        this.cardContent = (EventDetailBinding2)bindings[1];
        setContainedBinding(this.cardContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8 is 0x8. Besides the 0xf chain, it is the only bit that re-applies the
                // elevation.
                mDirtyFlags = 8;
        }
        cardContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            // Only variable id 5 is accepted; any other id returns false.
            setCard((app.challenges.Challenge) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCard(@Nullable app.challenges.Challenge Card) {
        // Observes the card under local id 1, replacing the previous card's observer.
        updateRegistration(1, Card);
        this.mField = Card;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cardContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 1 is the card from setCard. Ids 2 and 0 are the feed and rendez-vous registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onContentChanged((app.feed2.Jumbotron) object, fieldId);
            case 1 :
                return onCardChanged((app.challenges.Challenge) object, fieldId);
            case 2 :
                return onLabelChanged((app.feed2.Feed) object, fieldId);
        }
        return false;
    }
    private boolean onContentChanged(app.feed2.Jumbotron Content, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCardChanged(app.challenges.Challenge Card, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelChanged(app.feed2.Feed Label, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.challenges.Challenge card = mField;
        app.feed2.Jumbotron cardFeedRendezVous;
        action.Action cardFeedRendezVousGetTapAction = null;
        // Any bit re-reads the whole chain, because each level depends on the one above. For
        // example, a feed notice sets 0x4: the feed is re-read from the card, then its
        // rendez-vous, which is re-registered under id 0.
        if ((dirtyFlags & 0xfL) != 0) {
                app.feed2.Feed cardFeed;
                if (card != null) {
                    // read card.feed
                    cardFeed = card.getRendezVousQuiz();
                } else {
                    cardFeed = null;
                }
                // Moves observation to the current feed; null, when there is no card, drops the
                // observer.
                updateRegistration(2, cardFeed);

                // A null anywhere in the chain makes everything below it null, so the content gets
                // null and the tap action stays null.
                if (cardFeed != null) {
                    // read card.feed.rendezVous
                    cardFeedRendezVous = cardFeed.getRendezVous();
                } else {
                    cardFeedRendezVous = null;
                }
                updateRegistration(0, cardFeedRendezVous);

                if (cardFeedRendezVous != null) {
                    // read card.feed.rendezVous.tapAction
                    cardFeedRendezVousGetTapAction = cardFeedRendezVous.getTapAction();
                }
        } else {
            cardFeedRendezVous = null;
        }
        // The click handler and the content are always refreshed together, from the same
        // rendez-vous.
        if ((dirtyFlags & 0xfL) != 0) {
            app.ui.binding.ViewBindings2.bindClick(this.root, cardFeedRendezVousGetTapAction);
            this.cardContent.setModel(cardFeedRendezVous);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on the invalidation bit: at construction and on later invalidateAll calls.
            // The dimension is resolved through the root view's resources.
            app.ui.binding.ViewBindings2.bindElevation(this.root, RendezVousCardBinding2.this.root.getResources().getDimension(ResourceIdGroupTwo.card_elevation));
        }
        // Executes the child's pending bindings in this pass, so the new content shows at once.
        executeBindingsOn(cardContent);
    }
}
