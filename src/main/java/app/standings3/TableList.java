/*
 * Bindable list of tables that is told about new player stats through onTablesChanged.
 */
package app.standings3;

import app.stats.PlayerStatsSummary;
import bindable.BindableModel;

import java.util.List;

public interface TableList extends BindableModel {

    void onTablesChanged(PlayerStatsSummary stats);

    List getTables();
}
