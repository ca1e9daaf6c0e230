/*
 * Declares the four field keys of the header model (logo, title, subtitle, hidden flag). Each key
 * pairs a property name with getter and setter names and a value type. The ordered list goes to
 * DirtyTrackedModel, so a header owner gets change and dirty tracking over exactly these fields.
 */
package app.account.form;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HeaderProperties extends DirtyTrackedModel {

    public static final NamedFieldKey logo = new NamedFieldKey("logo", "getLogo", "setLogo", ImageSource.class);
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    public static final NamedFieldKey subTitle = new NamedFieldKey("subTitle", "getSubTitle", "setSubTitle", TextModel.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Made unmodifiable because this static list is shared by every HeaderProperties instance;
     * order follows the declarations above.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(logo, title, subTitle, isHidden));


    public HeaderProperties(HeaderViewModelImpl owner, boolean trackChanges, boolean trackDirty) {
        super(owner, trackChanges, trackDirty, propertyFields);
    }
}
