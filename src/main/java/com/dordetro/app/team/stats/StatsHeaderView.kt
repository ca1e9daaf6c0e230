/*
 * Header for a team tab that inflates a data-bound layout into itself and slides its title, second
 * image, subtitle, detail and extra view as the header scrolls. The parent class reacts to scroll
 * progress first. Binding a PlayerViewModel fills in the layout's content.
 */
package com.dordetro.app.team.stats

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordetro.app.team.TeamTabHeaderView
import app.databinding.FrameItemBinding2
import app.header.PlayerViewModel

class StatsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TeamTabHeaderView(context, attrs, defStyleAttr) {
    /**
     * Attached to this view on inflation, so the layout's views become this header's children.
     */
    private val binding = FrameItemBinding2.inflate(LayoutInflater.from(context), this, true)

    override fun setScrollProgress(scrollProgress: Float) {
        super.setScrollProgress(scrollProgress)
        slideView(binding.titleText, scrollProgress)
        slideView(binding.imageView2, scrollProgress)
        slideView(binding.subtitleText, scrollProgress)
        slideView(binding.detailText, scrollProgress)
        slideView(binding.view, scrollProgress)
    }

    /**
     * Exposes the first image, which setScrollProgress does not slide.
     */
    override val actionShot: View
        get() = binding.imageView1

    fun setViewModel(viewModel: PlayerViewModel) {
        binding.setViewModel(viewModel)
    }
}
