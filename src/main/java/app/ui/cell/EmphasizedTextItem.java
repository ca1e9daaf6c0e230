/*
 * Extends the button view model with Integer start and end indices for emphasized text.
 */
package app.ui.cell;

import app.indicator.ButtonViewModel;

public interface EmphasizedTextItem extends ButtonViewModel {
    Integer getEmphasizedTextStartIndex();

    Integer getEmphasizedTextEndIndex();
}
