/*
 * Declares the single isHidden key a LoadingIndicator uses and passes it, as a one-entry
 * unmodifiable list, to DirtyTrackedModel with both flags unchanged.
 */
package app.button;

import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LoadingProperties extends DirtyTrackedModel {
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(isHidden));

    public LoadingProperties(LoadingIndicator model, boolean requirePopulated, boolean allowUnknown) {
        super(model, requirePopulated, allowUnknown, propertyFields);
    }
}
