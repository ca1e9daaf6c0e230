/*
 * Declares three keys for a standings title header: a title text, a StandingsRow header and a
 * ContentViewModel container. Each key carries its property name, accessor names and type, and
 * they go to DirtyTrackedModel together with the owning BaseStandingsItem.
 */
package app.standings3;

import app.model.state.TextModel;
import app.standings2.StandingsRow;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Declares the property keys of the title header model.
 */
public class TitleHeaderProperties extends DirtyTrackedModel {

    public static final NamedFieldKey<TextModel> title = new NamedFieldKey<>("title", "getTitle", "setTitle", TextModel.class);

    public static final NamedFieldKey<StandingsRow> header = new NamedFieldKey<>("header", "getHeader", "setHeader", StandingsRow.class);

    /**
     * The container key holds a whole ContentViewModel, so its content, error and loading state
     * hang beneath the header.
     */
    public static final NamedFieldKey<ContentViewModel> container = new NamedFieldKey<>("container", "getContainer", "setContainer", ContentViewModel.class);

    /**
     * Unmodifiable, in the order title, header, container.
     */
    public static final List<? extends NamedFieldKey> propertyFields =
            Collections.unmodifiableList(Arrays.asList(title, header, container));

    public TitleHeaderProperties(BaseStandingsItem baseStandingsItem, boolean observable, boolean dynamic) {
        super(baseStandingsItem, observable, dynamic, propertyFields);
    }
}
