package app.evnerex

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListBinding
import app.dossier.feed.CarouselView

/** Feed row of a dossier: a titled carousel of cards, bound through the list layout. */
class DossierViewHolder(private val binding: ListBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(dossier: CarouselView) {
        // Data binding variable id of the bound model, as for the other feed rows
        binding.setVariable(5, dossier)
        binding.executePendingBindings()
    }
}
