/*
 * Standings header built like the roster header, but it moves a footer panel and the left and
 * right panels. The base fades the view and moves iconView 100dp per unit of progress. These three
 * panels move 50dp per unit. At progress 1 the header is fully transparent, the icon sits at
 * -100dp and the panels at -50dp.
 */
package com.dordetro.app.team.standing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.databinding.PanelContentBinding
import app.standings2.StandingsRow
import com.dordetro.app.team.TeamTabHeaderView

class StandingHeaderView : TeamTabHeaderView {

	private val binding: PanelContentBinding

	override val actionShot: View
		get() = binding.iconView

	constructor(
		context: Context,
		attrs: AttributeSet?
	) : this(context, attrs, 0)

	constructor(
		context: Context, attrs: AttributeSet?,
		defStyleAttr: Int
	) : super(context, attrs, defStyleAttr) {
		binding = PanelContentBinding.inflate(
			LayoutInflater.from(context), this, true
		)
	}

	override fun setScrollProgress(scrollProgress: Float) {
		super.setScrollProgress(scrollProgress)
		// The footer is an included layout, so its root view is the one that moves.
		val root = binding.footerPanel.root
		slideView(root, scrollProgress)
		slideView(binding.leftPanel, scrollProgress)
		slideView(binding.rightPanel, scrollProgress)
	}

	fun setViewModel(viewModel: StandingsRow) {
		binding.setPanelModel(viewModel)
	}
}
