/*
 * A labelled counter cell for a countdown. XML attributes give its initial value, its digit width
 * and its unit type, and the unit name is shown from a string resource. After setup, callers
 * update the number through setValue, which zero-pads it to the configured width.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dranotix.tickets.R
import com.dranotix.tickets.databinding.TicketsViewCountdownTimerSectionBinding

class CountdownTimerSectionView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Inflating attaches the binding to this layout. It runs on first access, which happens in
     * init through mSectionName.
     */
    private val root by lazy {
        TicketsViewCountdownTimerSectionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Minimum digit count used by setValue. It must be assigned in init before setValue is first
     * called.
     */
    private val width: Int;

    private val mSectionValue by lazy { root.ticketsTimerSectionValue }
    private val mSectionName by lazy { root.ticketsTimerSectionName }

    enum class TimerSectionType(private val mResourceId: Int) {
        DAY(R.string.tickets_countdown_timer_section_view_type_day),
        HOUR(R.string.tickets_countdown_timer_section_view_type_hour),
        MIN(R.string.tickets_countdown_timer_section_view_type_min),
        SEC(R.string.tickets_countdown_timer_section_view_type_sec),
        MILLIS(R.string.tickets_countdown_timer_section_view_type_millis);


        fun toLocalisedString(resources: Resources): String {
            return resources.getString(mResourceId)
        }

    }

    init {
        var sectionValue: Long = 0
        var sectionType: TimerSectionType
        var sectionWidth = 2
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TMTicketsCountdownTimerSectionView,
            0,
            0
        )
            .apply {
                try {
                    sectionValue =
                        getInt(R.styleable.TMTicketsCountdownTimerSectionView_value, 0).toLong()
                    sectionWidth = getInt(R.styleable.TMTicketsCountdownTimerSectionView_width, 2)
                    // The type attribute is an index into TimerSectionType and defaults to 0
                    // (DAY). A value outside 0..4 throws here.
                    sectionType =
                        TimerSectionType.values()[getInt(R.styleable.TMTicketsCountdownTimerSectionView_type, 0)]
                } finally {
                    // The typed array is recycled even if reading an attribute fails.
                    recycle()
                }
            }
        width = sectionWidth
        mSectionName.text = sectionType.toLocalisedString(context.resources)
        setValue(sectionValue)
    }

    fun setValue(value: Long) {
        // With width 2, value 5 becomes "05" and 123 stays "123". The width pads the number but
        // never truncates it.
        val numberFormat = String.format("%0" + width + "d", value)
        mSectionValue.text = numberFormat
    }

}
