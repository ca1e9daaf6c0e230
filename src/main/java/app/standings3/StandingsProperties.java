/*
 * Declares the six property keys StandingsViewModelImpl stores: format picker, tables, legend, two
 * ad slots and a hidden flag. Each key carries its property name, accessor names and value type.
 * The ordered, unmodifiable key list goes to DirtyTrackedModel together with the owning model.
 */
package app.standings3;

import ads.AdsHolder;
import app.list.section.ListSection;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;
import tabs.TabsView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Declares the property keys of StandingsViewModelImpl.
 */
public class StandingsProperties extends DirtyTrackedModel {

    public static final NamedFieldKey<TabsView> standingsFormatPicker = new NamedFieldKey<>("standingsFormatPicker", "getStandingsFormatPicker", "setStandingsFormatPicker", TabsView.class);

    public static final NamedFieldKey<TableList> standingsTables = new NamedFieldKey<>("standingsTables", "getStandingsTables", "setStandingsTables", TableList.class);

    public static final NamedFieldKey<ListSection> standingsLegend = new NamedFieldKey<>("standingsLegend", "getStandingsLegend", "setStandingsLegend", ListSection.class);

    public static final NamedFieldKey<AdsHolder> ad = new NamedFieldKey<>("ad", "getAd", "setAd", AdsHolder.class);

    /**
     * The Builder can set adMiddlePage, but StandingsViewModelImpl has no typed getter for it; its
     * value is read only through get.
     */
    public static final NamedFieldKey<AdsHolder> adMiddlePage = new NamedFieldKey<>("adMiddlePage", "getAdMiddlePage", "setAdMiddlePage", AdsHolder.class);

    /**
     * StandingsViewModelImpl.prepare writes a default for this key when the Builder leaves it
     * unset.
     */
    public static final NamedFieldKey<Boolean> isHidden = new NamedFieldKey<>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Order follows the declarations above, and the list cannot be changed after creation.
     */
    public static final List<? extends NamedFieldKey> propertyFields =
            Collections.unmodifiableList(Arrays.asList(standingsFormatPicker, standingsTables, standingsLegend, ad, adMiddlePage, isHidden));

    public StandingsProperties(StandingsViewModelImpl standingsViewModelImpl, boolean observable, boolean dynamic) {
        super(standingsViewModelImpl, observable, dynamic, propertyFields);
    }
}
