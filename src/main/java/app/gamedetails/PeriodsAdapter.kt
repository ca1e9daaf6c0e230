package app.gamedetails

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.state.TextModel
import app.scoreboard.TeamStats

/**
 * One column per period of the summary table: the period's title, then the away and home goals,
 * then the away and home shots, in the order of the table's team rows.
 */
class PeriodsAdapter(private val periods: List<TeamStats>) : RecyclerView.Adapter<PeriodsAdapter.PeriodViewHolder>() {

    class PeriodViewHolder(val column: LinearLayout) : RecyclerView.ViewHolder(column) {
        val cells: List<TextView> = List(5) { TextView(column.context).apply { gravity = Gravity.CENTER } }
            .onEach { column.addView(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeriodViewHolder {
        val column = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return PeriodViewHolder(column)
    }

    override fun onBindViewHolder(holder: PeriodViewHolder, position: Int) {
        val period = periods[position]
        listOf<TextModel?>(period.title, period.awayTeamGoals, period.homeTeamGoals, period.awayTeamShots, period.homeTeamShots)
            .forEachIndexed { index, text -> holder.cells[index].text = text?.text.orEmpty() }
    }

    override fun getItemCount(): Int = periods.size
}
