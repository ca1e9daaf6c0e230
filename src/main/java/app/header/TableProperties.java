/*
 * Declares the skater table, goalie table and hidden-flag keys for the table container. It
 * registers them, in that order, with DirtyTrackedModel along with the owning view model and its
 * dirty and notify flags.
 */
package app.header;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.stats.PlayerStatsSummary;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class TableProperties extends DirtyTrackedModel {

    public static final NamedFieldKey skaterTable = new NamedFieldKey("skaterTable", "getSkaterTable", "setSkaterTable", (Class) PlayerStatsSummary.class);
    public static final NamedFieldKey goalieTable = new NamedFieldKey("goalieTable", "getGoalieTable", "setGoalieTable", (Class) PlayerStatsSummary.class);
    /**
     * Accessor names use the boolean style, isHidden and setIsHidden. Its default is staged by
     * TableContainerViewModelImpl.initDefaults.
     */
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", (Class) Boolean.class);

    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(skaterTable, goalieTable, isHidden));

    public TableProperties(TableContainerViewModelImpl viewModel, boolean dirty, boolean notify) {
        super(viewModel, dirty, notify, propertyFields);
    }

}
