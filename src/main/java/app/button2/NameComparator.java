/*
 * Raw Comparator that orders Choice objects by the text of their player choice's name.
 */
package app.button2;

import java.io.Serializable;
import java.util.Comparator;

public class NameComparator implements Comparator, Serializable {
  public NameComparator() {
  }

  @Override
  public int compare(Object o1, Object o2) {
    // Casts both arguments, so passing anything that is not a Choice throws ClassCastException.
    return compare((Choice)o1, (Choice)o2);
  }

  /**
   * Orders choices by player name text. Null texts sort before all other texts.
   */
  public int compare(Choice left, Choice right) {
    // A null choice, player choice or name object throws NullPointerException here, before the
    // null-text rule below applies.
    String leftName = left.getPlayerChoice().getName().getText();
    String rightName = right.getPlayerChoice().getName().getText();
    return leftName != null && rightName != null
            ? leftName.compareTo(rightName)
            : (leftName == null ? (rightName == null ? 0 : -1) : 1);
  }
}
