package com.dordetro.app.team.roster

import com.montrealcanadiens.Dordetro.R
import app.model.state.TextModel as RosterSectionTitle

/**
 * Defines if a cell will be a section title or a player
 */
internal object ItemLayoutSelector : (Any?) -> Int {

    /**
     * Any row that is not a RosterSectionTitle gets the player layout, whatever its type.
     */
    override fun invoke(viewModel: Any?): Int {
        return if (viewModel is RosterSectionTitle) {
            R.layout.roster_section_title_item
        } else {
            R.layout.roster_player_item
        }
    }
}
