/*
 * Declares the four property keys of a standing position and passes them to DirtyTrackedModel.
 */
package app.standings2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class StandingPositionProperties extends DirtyTrackedModel {
    public static final NamedFieldKey info = new NamedFieldKey("info", "getInfo", "setInfo", TextModel.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    public static final NamedFieldKey number = new NamedFieldKey("number", "getNumber", "setNumber", TextModel.class);
    public static final NamedFieldKey numberSuffix = new NamedFieldKey("numberSuffix", "getNumberSuffix", "setNumberSuffix", TextModel.class);
    /**
     * Only listed keys reach the superclass; isHidden is listed, and its getter name has no "get"
     * prefix.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[]{number, numberSuffix, info, isHidden}));

    public StandingPositionProperties(StandingPositionImpl parent, boolean detached, boolean concurrent) {
        super(parent, detached, concurrent, propertyFields);
    }
}
