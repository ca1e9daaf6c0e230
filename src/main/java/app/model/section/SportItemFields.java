/*
 * Declares the four SportItem field keys: a SectionType, a PeriodItem, a ShootoutItem and a
 * Boolean isHidden. They are passed in fixed order to DirtyTrackedModel. The two item keys hold
 * other bindable models, so a SportItem nests a PeriodItem or ShootoutItem value.
 */
package app.model.section;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class SportItemFields extends DirtyTrackedModel {
    public final static NamedFieldKey sectionType = new NamedFieldKey("sectionType", "getSectionType", "setSectionType", SectionType.class);
    public final static NamedFieldKey periodItem = new NamedFieldKey("periodItem", "getPeriodItem", "setPeriodItem", PeriodItem.class);
    public final static NamedFieldKey shootoutItem = new NamedFieldKey("shootoutItem", "getShootoutItem", "setShootoutItem", ShootoutItem.class);
    public final static NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    
    /**
     * Must follow the key declarations so none of its elements is null; the list cannot be
     * modified.
     */
    public final static List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(sectionType, periodItem, shootoutItem, isHidden));

    /**
     * Wraps a SportItemModel and forwards both flags with the key list to DirtyTrackedModel.
     */
    public SportItemFields(SportItemModel store, boolean storePreviousValues, boolean shouldFreezeModel) {
        super(store, storePreviousValues, shouldFreezeModel, SportItemFields.propertyFields);
    }
}
