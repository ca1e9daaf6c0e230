/*
 * Draws a two-team prediction gauge: a white track arc of 225 degrees, with the away arc growing
 * clockwise from one end and the home arc growing counterclockwise from the other. setViewModel
 * stores each team's target percentage, colours and tie rule. play then animates both current
 * values from zero to their targets, redrawing the view and reporting each value to the optional
 * listeners on every frame. onLayout must run before drawing so the shared oval bounds are set.
 * onDraw paints the trailing team first so the leading arc lies on top.
 */
package com.dordetro.app.challenges.predictor

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import app.constants.ThemeColors
import extensions.dpToPx
import ui.statusbar.resColor
import app.game.model.GameSummary
import app.resources.ResourceIdGroupOne

class PredictorStatsProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Four dp wider than the team arcs and drawn before them, so it shows as a white border around
     * both.
     */
    private val trackPaint: Paint = Paint().apply {
        setupPaint(this)
        strokeWidth = STROKE_WIDTH + 4.dpToPx
        color = ThemeColors.white.intValue
    }

    private val awayPaint: Paint = Paint().apply {
        setupPaint(this)
        if (isInEditMode) color = ThemeColors.blue.intValue
    }

    private val homePaint: Paint = Paint().apply {
        setupPaint(this)
        if (isInEditMode) color = ThemeColors.red.intValue
    }

    private val awayPath = Path()
    private val awayRect = RectF()

    private val homePath = Path()
    private val homeRect = RectF()

    private val trackPath = Path()
    private val trackRect = RectF()

    /**
     * Whole-number targets from setViewModel; the current values below are what onDraw paints, and
     * outside edit mode they stay at zero until play runs, leaving only the track visible.
     */
    private var awayTeamTarget = if (isInEditMode) 68 else 0
    private var homeTeamTarget = if (isInEditMode) 32 else 0

    private var currentAwayPercentage: Float = if (isInEditMode) 68f else 0f
    private var currentHomePercentage: Float = if (isInEditMode) 32f else 0f

    var awayTeamProgressListener: ((value: Float) -> Unit)? = null
    var homeTeamProgressListener: ((value: Float) -> Unit)? = null

    /**
     * Only consulted when both targets are equal; true then makes the home arc count as leading.
     */
    private var awayWinsTie = true
    /**
     * These give play three states: idle, running (from the first call through the delay and
     * animation, when further calls are ignored) and finished (calls snap to the targets).
     */
    private var animationStarted = false
    private var animationFinished = false

    fun play() {
        if (!animationStarted && !animationFinished) {
            animationStarted = true
            // The first call animates after a short delay; later calls jump to the final values.
            Handler().postDelayed({ startAnimation() }, 400L)
        } else if (animationFinished) {
            // Setting the values through the setters also re-notifies both listeners with the
            // final numbers.
            setCurrentAwayTeamPercentage(awayTeamTarget.toFloat())
            setCurrentHomeTeamPercentage(homeTeamTarget.toFloat())
            invalidate()
        }
    }

    private fun startAnimation() {
        // Read from the targets once here, matching the draw order onDraw will use while both arcs
        // grow.
        val isHomeTeamLeading = isHomeTeamLeading()

        val animatorSet = AnimatorSet().apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animationStarted = false
                    animationFinished = true
                }
            })

            playTogether(
                createAwayTeamAnimator(!isHomeTeamLeading),
                createHomeTeamAnimator(isHomeTeamLeading)
            )

            // The set's duration overrides each child's, so both arcs reach their targets
            // together; only the easing differs, the leading arc accelerating throughout and the
            // trailing one easing in and out.
            duration = 1200L
        }
        animatorSet.start()
    }

    private fun createAwayTeamAnimator(awayTeamDrawnAfter: Boolean): ValueAnimator {
        // Targets are read when the animator is built, so later setViewModel calls do not change a
        // running animation.
        return ValueAnimator.ofFloat(0f, awayTeamTarget.toFloat()).apply {
            addUpdateListener { animation ->
                val animValue = animation.animatedValue as Float

                setCurrentAwayTeamPercentage(animValue)

                invalidate()
            }

            interpolator = if (awayTeamDrawnAfter) {
                AccelerateInterpolator()
            } else {
                AccelerateDecelerateInterpolator()
            }
        }
    }

    private fun createHomeTeamAnimator(homeTeamDrawnAfter: Boolean): ValueAnimator {
        return ValueAnimator.ofFloat(0f, homeTeamTarget.toFloat()).apply {
            addUpdateListener { animation ->
                val animValue = animation.animatedValue as Float

                setCurrentHomeTeamPercentage(animValue)

                invalidate()
            }

            interpolator = if (homeTeamDrawnAfter) {
                AccelerateInterpolator()
            } else {
                AccelerateDecelerateInterpolator()
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Each oval uses twice this radius, so it spans the full width: width 400 gives an oval
        // from 0 to 400 centred at 200, before the stroke inset.
        val circleRadius = width / 4f
        val centerX = width / 2f
        val centerY = height / 2f

        awayPath.reset()
        awayPath.addCircle(centerX, centerY, circleRadius, Path.Direction.CCW)

        homePath.reset()
        homePath.addCircle(centerX, centerY, circleRadius, Path.Direction.CCW)

        trackPath.reset()
        trackPath.addCircle(centerX, centerY, circleRadius, Path.Direction.CCW)

        setOvalBounds(awayRect, centerX, centerY, circleRadius)
        setOvalBounds(homeRect, centerX, centerY, circleRadius)
        setOvalBounds(trackRect, centerX, centerY, circleRadius)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Android arc angles run clockwise from the right-hand x axis, so the track runs from
        // 157.5 through 270 at the top to 22.5.
        canvas.drawArc(trackRect, STARTING_ANGLE, percentToSweep(100f), false, trackPaint)

        val isHomeTeamLeading = isHomeTeamLeading()

        // Shadow changes made here take effect on the next onDraw: the paint drawn last, the
        // leader's, gets the shadow and the other is cleared.
        if (isHomeTeamLeading) {
            drawAwayArc(canvas, currentAwayPercentage)
            awayPaint.clearShadowLayer()
            drawHomeArc(canvas, currentHomePercentage)
            homePaint.setShadowLayer()
        } else {
            drawHomeArc(canvas, currentHomePercentage)
            homePaint.clearShadowLayer()
            drawAwayArc(canvas, currentAwayPercentage)
            awayPaint.setShadowLayer()
        }
    }

    private fun drawAwayArc(canvas: Canvas, awayTeamPercentage: Float) {
        canvas.drawArc(awayRect, STARTING_ANGLE, percentToSweep(awayTeamPercentage), false, awayPaint)
    }

    // The home arc starts at the opposite end of the track and sweeps backwards.
    private fun drawHomeArc(canvas: Canvas, homeTeamPercentage: Float) {
        // 180 - 157.5 = 22.5 is the track's far end; with 68/32 the away arc sweeps 153 degrees to
        // 310.5 and the home arc sweeps 72 degrees back to 310.5, so targets summing to 100 meet
        // exactly.
        canvas.drawArc(homeRect, 180 - STARTING_ANGLE, -percentToSweep(homeTeamPercentage), false, homePaint)
    }

    private fun percentToSweep(percent: Float): Float {
        // Maps 0..100 linearly onto 0..225 degrees, e.g. 50 gives 112.5; values outside that range
        // are not clamped.
        return (percent / 100) * 225f
    }

    private fun isHomeTeamLeading(): Boolean {
        return homeTeamTarget > awayTeamTarget || (homeTeamTarget == awayTeamTarget && awayWinsTie)
    }

    private fun setOvalBounds(rectF: RectF, centerX: Float, centerY: Float, radius: Float) {
        // Insetting by half the widest stroke keeps the track inside the oval's box; with a 15 dp
        // track stroke the inset is 7.5 dp, and the team arcs share this rect so they sit centred
        // on the track.
        val inset = trackPaint.strokeWidth / 2f
        rectF.set(
            centerX - (radius * 2) + inset,
            centerY - (radius * 2) + inset,
            centerX + (radius * 2) - inset,
            centerY + (radius * 2) - inset
        )
    }

    /**
     * Called for every animation frame and on a replay after finishing, so the listener sees each
     * intermediate value.
     */
    private fun setCurrentAwayTeamPercentage(percent: Float) {
        currentAwayPercentage = percent
        awayTeamProgressListener?.invoke(percent)
    }

    private fun setCurrentHomeTeamPercentage(percent: Float) {
        currentHomePercentage = percent
        homeTeamProgressListener?.invoke(percent)
    }

    private fun setupPaint(paint: Paint) {
        with(paint) {
            strokeWidth = STROKE_WIDTH
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
        }
    }

    /**
     * A zero-argument extension, picked because Paint has no member of this shape; it adds a 2 dp
     * blur offset 2 dp downward in the theme shadow colour.
     */
    private fun Paint.setShadowLayer() {
        setShadowLayer(2.dpToPx, 0.dpToPx, 2.dpToPx, resColor(ResourceIdGroupOne.shadow))
    }

    /**
     * Redraws the current values in the new colours but leaves the play flags alone, so after a
     * finished run play jumps to the new targets instead of animating.
     */
    fun setViewModel(predictorStatsWinnerViewModel: GameSummary) {
        awayTeamTarget = predictorStatsWinnerViewModel.awayTeam.percentageValue
        homeTeamTarget = predictorStatsWinnerViewModel.homeTeam.percentageValue
        awayWinsTie = predictorStatsWinnerViewModel.isHabsAtHome
        awayPaint.color = predictorStatsWinnerViewModel.awayTeam.teamColor.intValue
        homePaint.color = predictorStatsWinnerViewModel.homeTeam.teamColor.intValue
        invalidate()
    }

    companion object {
        private val STROKE_WIDTH = 11.dpToPx
        /**
         * Measured clockwise from the right, 157.5 degrees lies between the bottom and left of the
         * circle.
         */
        private const val STARTING_ANGLE = 157.5f
    }
}
