/*
 * Declares the eight keys of the service screen, from the logo and title texts to the two buttons
 * and a nested ConnectionState. It passes them in declaration order to DirtyTrackedModel with a
 * ServiceScreenImpl store and two flags.
 */
package app.connections;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ButtonState;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class ServiceProperties extends DirtyTrackedModel {
    public static final NamedFieldKey<ImageSource> logo = new NamedFieldKey<>("logo", "getLogo", "setLogo", ImageSource.class);
    public static final NamedFieldKey<TextModel> serviceTitle = new NamedFieldKey<>("serviceTitle", "getServiceTitle", "setServiceTitle", TextModel.class);
    public static final NamedFieldKey<TextModel> subText = new NamedFieldKey<>("subText", "getSubText", "setSubText", TextModel.class);
    public static final NamedFieldKey<TextModel> name = new NamedFieldKey<>("name", "getName", "setName", TextModel.class);
    public static final NamedFieldKey<TextModel> email = new NamedFieldKey<>("email", "getEmail", "setEmail", TextModel.class);
    public static final NamedFieldKey<ButtonState> primaryButton = new NamedFieldKey<>("primaryButton", "getPrimaryButton", "setPrimaryButton", ButtonState.class);
    public static final NamedFieldKey<ButtonViewModel> secondaryButton = new NamedFieldKey<>("secondaryButton", "getSecondaryButton", "setSecondaryButton", ButtonViewModel.class);
    /**
     * The value is a whole ConnectionState model, so the service screen holds the connection
     * status as one nested object under a single key.
     */
    public static final NamedFieldKey<ConnectionState> connectedState = new NamedFieldKey<>("connectedState", "getConnectedState", "setConnectedState", ConnectionState.class);

    public static final List<? extends NamedFieldKey> propertyFields;

    static {
        // Must come after the key fields so they are assigned; a key left out of this list is not
        // passed to DirtyTrackedModel.
        propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[]{
                logo,
                serviceTitle,
                subText,
                name,
                email,
                primaryButton,
                secondaryButton,
                connectedState
        }));
    }

    /**
     * Typed to ServiceScreenImpl, so this key set can be tracked only on that class.
     */
    public ServiceProperties(ServiceScreenImpl store, boolean override, boolean nullifyError) {
        super(store, override, nullifyError, propertyFields);
    }
}
