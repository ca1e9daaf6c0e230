/*
 * Holds typed references to the views of a form screen with a toolbar, an input field, a spinner,
 * a switch, several constraint containers and eleven row text views, plus a protected model slot.
 * The constructor passes the component, root and index to ViewDataBinding and then copies each
 * view into its final field. A subclass supplies the views and implements setFormModel to apply
 * the model.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dordetro.app.common.view.ToolbarView;

import app.ui.cell.NavigationBarItem;

public abstract class FormToolbarBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so the parameter order must
   * match the order in which subclasses pass the views.
   */
  public final ConstraintLayout rootLayout;
  public final TextView titleView;
  public final EditText inputField;
  public final TextView labelView;
  public final TextView valueView;
  public final TextView hintView;
  public final ConstraintLayout sectionLayout;
  public final TextView sectionTitleView;
  public final ConstraintLayout actionLayout;
  public final Spinner spinnerField;
  public final TextView statusView;
  public final TextView detailView;
  public final ConstraintLayout footerLayout;
  public final TextView footerTitleView;
  public final TextView footerSubtitleView;
  public final TextView footerNoteView;
  public final SwitchCompat enableSwitch;
  public final TextView switchLabelView;
  public final ConstraintLayout switchLayout;
  public final TextView switchTitleView;
  public final TextView switchSubtitleView;
  /**
   * Eleven text rows, assigned in order from rowOneView to rowElevenView.
   */
  public final TextView rowOneView;
  public final TextView rowTwoView;
  public final TextView rowThreeView;
  public final TextView rowFourView;
  public final TextView rowFiveView;
  public final TextView rowSixView;
  public final TextView rowSevenView;
  public final TextView rowEightView;
  public final TextView rowNineView;
  public final TextView rowTenView;
  public final TextView rowElevenView;
  /**
   * Custom toolbar view, which is the last constructor argument.
   */
  public final ToolbarView toolbar;

  /**
   * Model slot for the subclass; this class only declares it.
   */
  protected NavigationBarItem formModel;

  /**
   * Each argument goes to the field of the same name. Swapping two arguments of the same type
   * still compiles but binds the wrong view.
   */
  protected FormToolbarBinding(Object component, View root, int index,
      ConstraintLayout rootLayout, TextView titleView, EditText inputField, TextView labelView,
      TextView valueView, TextView hintView, ConstraintLayout sectionLayout,
      TextView sectionTitleView, ConstraintLayout actionLayout, Spinner spinnerField,
      TextView statusView, TextView detailView, ConstraintLayout footerLayout,
      TextView footerTitleView, TextView footerSubtitleView, TextView footerNoteView,
      SwitchCompat enableSwitch, TextView switchLabelView, ConstraintLayout switchLayout,
      TextView switchTitleView, TextView switchSubtitleView, TextView rowOneView,
      TextView rowTwoView, TextView rowThreeView, TextView rowFourView, TextView rowFiveView,
      TextView rowSixView, TextView rowSevenView, TextView rowEightView, TextView rowNineView,
      TextView rowTenView, TextView rowElevenView, ToolbarView toolbar) {
    // Passes index on as the number of observable registration slots the subclass will use.
    super(component, root, index);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.inputField = inputField;
    this.labelView = labelView;
    this.valueView = valueView;
    this.hintView = hintView;
    this.sectionLayout = sectionLayout;
    this.sectionTitleView = sectionTitleView;
    this.actionLayout = actionLayout;
    this.spinnerField = spinnerField;
    this.statusView = statusView;
    this.detailView = detailView;
    this.footerLayout = footerLayout;
    this.footerTitleView = footerTitleView;
    this.footerSubtitleView = footerSubtitleView;
    this.footerNoteView = footerNoteView;
    this.enableSwitch = enableSwitch;
    this.switchLabelView = switchLabelView;
    this.switchLayout = switchLayout;
    this.switchTitleView = switchTitleView;
    this.switchSubtitleView = switchSubtitleView;
    this.rowOneView = rowOneView;
    this.rowTwoView = rowTwoView;
    this.rowThreeView = rowThreeView;
    this.rowFourView = rowFourView;
    this.rowFiveView = rowFiveView;
    this.rowSixView = rowSixView;
    this.rowSevenView = rowSevenView;
    this.rowEightView = rowEightView;
    this.rowNineView = rowNineView;
    this.rowTenView = rowTenView;
    this.rowElevenView = rowElevenView;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so the subclass decides how the model reaches the views.
   */
  public abstract void setFormModel(NavigationBarItem FormModel);
}
