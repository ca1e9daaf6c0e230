/*
 * Mutable action-and-text pair that implements ActionLabel, with copying, value equality and a
 * builder. Both fields are strings, so copyFrom can share them, because strings are immutable.
 * equals and hashCode cover exactly these two fields, and both read them through the getters.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class SettingsButton implements ActionLabel {
  public SettingsButton (final ActionLabel original) {
    this();
    copyFrom(original);
  }

  public static Builder builder () {
    return new Builder();
  }

  /**
   * Generic copy hook that casts its argument to ActionLabel and fails for any other type.
   */
  public void copyFrom (final Object original) {
    copyFrom((ActionLabel) original);
  }

  public Object newCopy () {
    return copy();
  }

  public static Builder builder (final ActionLabel original) {
    return new Builder(original);
  }

  public void copyFrom (final ActionLabel original) {
    action = original.getAction();
    text = original.getText();
  }

  public SettingsButton copy () {
    return new SettingsButton(this);
  }

  /**
   * Package-private, so instances from outside the package come from the builder or the copy
   * constructor. Both fields start as null.
   */
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  SettingsButton () {
  }

  public SettingsButton applyDefaults () {
    return this;
  }

  @Override
  public boolean equals (final Object o) {
    if (this == o) {
      return true;
    }
    // Only the exact class matches, so a subclass with equal fields is still not equal.
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }

    final ActionLabel that = (ActionLabel) o;

    if (getAction() != null? !getAction().equals(that.getAction()): that.getAction() != null) {
      return false;
    }

    if (getText() != null? !getText().equals(that.getText()): that.getText() != null) {
      return false;
    }

    return true;
  }

  @Override
  public String getAction () {
    return action;
  }

  @Override
  public String getText () {
    return text;
  }

  @Override
  public int hashCode () {
    // Example: action "a" and text null give hash0 = 97, and then hash1 = 31 * 97 + 0 = 3007.
    final int hash0 = getAction() != null? getAction().hashCode(): 0;
    final int hash1 = 31 * hash0 + (getText() != null? getText().hashCode(): 0);

    return hash1;
  }

  public void setAction (final String action) {
    this.action = action;
  }

  public void setText (final String text) {
    this.text = text;
  }

  @Override
  public String toString () {
    return "GraphSettingsMessageButton{" + "action=" + action + ", text=" + text + '}';
  }

  /**
   * Holds one button, created either empty or as a copy of an existing ActionLabel.
   */
  public static class Builder {
    public Builder () {
      this.settingsButton = new SettingsButton();
    }

    public Builder (final ActionLabel original) {
      this.settingsButton = new SettingsButton(original);
    }

    private final SettingsButton settingsButton;
  }

  String action;
  String text;
}
