/*
 * Declares the two keys TablesModel stores, the tables list and a hidden flag, each with property
 * name, accessor names and type. The keys go to DirtyTrackedModel with the owning model.
 */
package app.standings3;

import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Declares the property keys of TablesModel.
 */
public class TablesProperties extends DirtyTrackedModel {

    public static final NamedFieldKey<List> tables = new NamedFieldKey<>("tables", "getTables", "setTables", List.class);

    public static final NamedFieldKey<Boolean> isHidden = new NamedFieldKey<>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Unmodifiable, in the order tables, isHidden.
     */
    public static final List<? extends NamedFieldKey> propertyFields =
            Collections.unmodifiableList(Arrays.asList(tables, isHidden));

    public TablesProperties(TablesModel tablesModel, boolean observable, boolean dynamic) {
        super(tablesModel, observable, dynamic, propertyFields);
    }
}
