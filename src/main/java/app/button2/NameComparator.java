package app.button2;

import java.io.Serializable;
import java.util.Comparator;

public class NameComparator implements Comparator, Serializable {
  public NameComparator() {
  }

  @Override
  public int compare(Object o1, Object o2) {
    return compare((Choice)o1, (Choice)o2);
  }

  /**
   * Orders choices by player name text. Null texts sort before all other texts.
   */
  public int compare(Choice div1, Choice div2) {
    String p1 = div1.getPlayerChoice().getName().getText();
    String p2 = div2.getPlayerChoice().getName().getText();
    return p1 != null && p2 != null
            ? p1.compareTo(p2)
            : (p1 == null ? (p2 == null ? 0 : -1) : 1);
  }
}
