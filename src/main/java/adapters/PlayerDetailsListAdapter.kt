/*
 * Turns each PlayerProfile of the submitted list into one page that fills the RecyclerView.
 * onCreateViewHolder builds a bare PlayerDetailsItemView sized to the parent, and onBindViewHolder
 * sets the profile as its viewModel and then calls rebind. ProfileDiff decides which pages
 * submitList redraws.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.buttonlist.PlayerProfile
import com.dordetro.app.playerdetails.PlayerDetailsItemView

/**
 * The player details pager's pages: one full-size [PlayerDetailsItemView] a player profile.
 */
class PlayerDetailsListAdapter :
    ListAdapter<PlayerProfile, PlayerDetailsListAdapter.PageHolder>(ProfileDiff) {

    class PageHolder(val view: PlayerDetailsItemView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val page = PlayerDetailsItemView(parent.context)
        /**
         * Both dimensions match the parent, so each page takes the whole visible area of the list.
         */
        page.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        return PageHolder(page)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.view.viewModel = getItem(position)
        // rebind comes after the assignment, so it works on the profile just set.
        holder.view.rebind()
    }

    private object ProfileDiff : DiffUtil.ItemCallback<PlayerProfile>() {
        /**
         * Identity check: a new PlayerProfile object equal to the old one still counts as a
         * different item, so DiffUtil replaces it rather than updating it in place.
         */
        override fun areItemsTheSame(oldItem: PlayerProfile, newItem: PlayerProfile) = oldItem === newItem
        override fun areContentsTheSame(oldItem: PlayerProfile, newItem: PlayerProfile) = oldItem == newItem
    }
}
