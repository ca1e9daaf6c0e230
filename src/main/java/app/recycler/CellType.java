/*
 * Kinds of cell that a CellModel reports through getCellType.
 */
package app.recycler;

public enum CellType {
    LABEL,
    TAPPABLE_HEADER,
    STANDINGS_TEAM,
    STATS_PLAYER_NAME
}
