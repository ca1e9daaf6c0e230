/*
 * Declares the three keys of the tickets and wallet button pair: two button states and a hidden
 * flag. They are passed in fixed order to DirtyTrackedModel for the ActionButtonsViewModelImpl
 * given.
 */
package app.tickets;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.viewmodel2.NamedFieldKey;
import buttons.ObservableButtonState;
import scratch.binding.DirtyTrackedModel;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class TicketsWalletProperties extends DirtyTrackedModel {
    public final static NamedFieldKey ticketsButtonViewModel = new NamedFieldKey("ticketsButtonViewModel", "getTicketsButtonViewModel", "setTicketsButtonViewModel", ObservableButtonState.class);
    public final static NamedFieldKey walletButtonViewModel = new NamedFieldKey("walletButtonViewModel", "getWalletButtonViewModel", "setWalletButtonViewModel", ObservableButtonState.class);
    public final static NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    public final static List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
            ticketsButtonViewModel,
            walletButtonViewModel,
            isHidden));

    // Takes the ActionButtonsViewModelImpl base type, so it also serves TicketsWalletViewModel,
    // which extends it.
    public TicketsWalletProperties(ActionButtonsViewModelImpl actionButtonsViewModel, boolean allowReads, boolean readOnly) {
        super(actionButtonsViewModel, allowReads, readOnly, propertyFields);
    }
}
