/*
 * Bindable contract pairing a SectionType with a period item and a shootout item.
 */
package app.model.section;

import bindable.BindableModel;

public interface SportItem extends BindableModel {
    ShootoutItem getShootoutItem();
    SectionType getSectionType();
    PeriodItem getPeriodItem();
}
