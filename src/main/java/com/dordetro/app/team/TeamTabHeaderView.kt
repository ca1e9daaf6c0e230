package com.dordetro.app.team

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ui.statusbar.DimensionUtils
import tabs.ScrollProgressListener

abstract class TeamTabHeaderView : ConstraintLayout,
	ScrollProgressListener {

	abstract val actionShot: View

	constructor(
		context: Context,
		attrs: AttributeSet?
	) : this(context, attrs, 0)

	constructor(
		context: Context, attrs: AttributeSet?,
		defStyleAttr: Int
	) : super(context, attrs, defStyleAttr)

	/**
	 * At a scroll progress of 0.5 the header is half transparent and actionShot is shifted
	 * 50dp to the left.
	 */
	override fun setScrollProgress(scrollProgress: Float) {
		alpha = 1 - scrollProgress
		actionShot.translationX = scrollProgress * DimensionUtils.dp(-100)
	}

	/**
	 * Other views move at half the action shot's rate: 50dp left at progress 1, against its 100dp.
	 */
	protected fun slideView(view: View, scrollProgress: Float) {
		view.translationX = scrollProgress * DimensionUtils.dp(-50)
	}
}
