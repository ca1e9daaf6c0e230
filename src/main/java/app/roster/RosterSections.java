/*
 * Bindable model holding the roster's list of section items.
 */
package app.roster;

import java.util.List;

import bindable.BindableModel;

public interface RosterSections extends BindableModel {
    List getSections();
}
