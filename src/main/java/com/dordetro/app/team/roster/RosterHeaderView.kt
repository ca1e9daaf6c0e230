/*
 * Roster header that joins the shared scroll effect. The base fades the whole header and moves
 * iconView up to 100dp left. The title and subtitle slide up to 50dp, half that rate, so the text
 * trails the image. At progress 0.5 the icon is 50dp left and the text 25dp left.
 */
package com.dordetro.app.team.roster

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.databinding.CardHeaderBinding3 as RosterHeaderBinding
import app.roster.PlayerCardViewModel
import com.dordetro.app.team.TeamTabHeaderView

class RosterHeaderView : TeamTabHeaderView {

	private val binding: RosterHeaderBinding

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
		// With attachToRoot set to true, the layout becomes children of this view.
		binding = RosterHeaderBinding.inflate(
			LayoutInflater.from(context), this, true
		)
	}

	override fun setScrollProgress(scrollProgress: Float) {
		super.setScrollProgress(scrollProgress)
		slideView(binding.titleText, scrollProgress)
		slideView(binding.subtitleText, scrollProgress)
	}

	fun setViewModel(
		viewModel: PlayerCardViewModel
	) {
		// The player card model fills the layout through data binding.
		binding.setDetailModel(viewModel)
	}
}
