/*
 * Styles a stats table per cell: text comes from the cell's TextModel, a style is chosen by row
 * and column, and the cell's parent width is set by column. Backgrounds are picked by row, with
 * the last row first, then body rows, then the top row.
 */
package com.dordetro.app.playerdetails

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.dordetro.app.common.statstable.StatsTableView
import core.R
import extensions.applyStyle
import ui.isValidIndex
import ui.statusbar.dp
import ui.statusbar.resColor
import ui.statusbar.setWidth
import app.model.state.TextModel

open class PlayerStatsTableView(
  context: Context,
  attrs: AttributeSet?)
  : StatsTableView(context, attrs) {

  /**
   * Top-row cells in columns 0 and 1; columns 2 and up of the top row count as row labels instead.
   */
  private fun isHeaderCell(statsCell: StatsTableView.StatsCell) =
    (statsCell.columnIndex == 0 || statsCell.columnIndex == 1) && statsCell.rowIndex == 0

  private fun isLastCell(statsCell: StatsTableView.StatsCell) = statsCell.rowIndex == statsCell.rowCount-1

  private fun isSubHeaderCell(statsCell: StatsTableView.StatsCell) =
    statsCell.columnIndex == 1 && statsCell.rowIndex != 0

  private fun isRowLabelCell(statsCell: StatsTableView.StatsCell) =
    statsCell.rowIndex == 0 && statsCell.columnIndex > 1

  override fun bindLabel(textView: TextView, statsCell: StatsTableView.StatsCell) {
    // The cell component must be a TextModel; any other type throws a ClassCastException here.
    textView.text = (statsCell.viewModel.cellComponent as TextModel).text

    textView.applyStyle(
        when {
          isHeaderCell(statsCell) ->
            R.style.stats_header
          isRowLabelCell(statsCell) ->
            R.style.stats_row_label
          isSubHeaderCell(statsCell) ->
            R.style.stats_sub_header
          isLastCell(statsCell) -> {
            R.style.stats_last_row
          }
          else ->
            R.style.stats_cell
        })

    val parent = (textView.parent as View)
    // Widths go to the parent, e.g. 100 dp for column 0, 80 dp for column 1 and 48 dp for each
    // stat column.
    if (statsCell.columnIndex == 0) {
      parent.setWidth(100.dp)
    } else if (statsCell.columnIndex == 1) {
      parent.setWidth(80.dp)
    } else {
      parent.setWidth(48.dp)
    }
  }

  override fun StatsTableView.StatGridAdapter.getCellBackground(statsCell: StatsTableView.StatsCell): Int {
    return when {
      // The last row is checked first, so in a one-row table row 0 gets gray_5 rather than dark_2.
      isLastCell(statsCell) -> {
        this@PlayerStatsTableView.resColor(R.color.gray_5)
      }
      statsCell.rowIndex.isValidIndex && statsCell.rowIndex > 0  -> {
        this@PlayerStatsTableView.resColor(R.color.white)
      }
      else ->
        this@PlayerStatsTableView.resColor(R.color.dark_2)
    }
  }

  companion object

}
