/*
 * Defines the field keys for a quick-actions card's six properties. Each key names the property,
 * its getter, its setter and its value type. The full key list is passed to DirtyTrackedModel.
 */
package app.detail;

import scratch.binding.DirtyTrackedModel;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class QuickActionsCardProperties
        extends DirtyTrackedModel {
    /**
     * Fixed order: the title, then the four buttons, then isHidden. The list is unmodifiable, so
     * add or remove throws UnsupportedOperationException.
     */
    public static final List<? extends NamedFieldKey> propertyFields;
    public static final NamedFieldKey foodButton;
    public static final NamedFieldKey isHidden;
    public static final NamedFieldKey merchButton;
    public static final NamedFieldKey ticketsButton;
    public static final NamedFieldKey title;
    public static final NamedFieldKey walletButton;

    static {
        // The keys are assigned before the list is built. Otherwise the list would capture null
        // entries.
        title =
                new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
        ticketsButton =
                new NamedFieldKey("ticketsButton", "getTicketsButton", "setTicketsButton", ButtonViewModel.class);
        foodButton =
                new NamedFieldKey("foodButton", "getFoodButton", "setFoodButton", ButtonViewModel.class);
        merchButton =
                new NamedFieldKey("merchButton", "getMerchButton", "setMerchButton", ButtonViewModel.class);
        walletButton =
                new NamedFieldKey("walletButton", "getWalletButton", "setWalletButton", ButtonViewModel.class);
        // The getter name is isHidden, matching the accessor in QuickActionsCardBase, instead of
        // using a get prefix.
        isHidden =
                new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
        propertyFields = Collections.unmodifiableList(
                Arrays.asList(
                        title,
                        ticketsButton,
                        foodButton,
                        merchButton,
                        walletButton,
                        isHidden));
    }

    public QuickActionsCardProperties(final QuickActionsCardBase model,
                                      final boolean trackChanges,
                                      final boolean notifyChanges) {
        // Passes both flags and the shared key list straight to the superclass.
        super(model, trackChanges, notifyChanges, propertyFields);
    }
}
