/*
 * Mutable model classes that implement TeamColors and its two nested interfaces. TeamColorsMapper
 * fills them through setters and then calls checkNonNull, which returns the object or throws,
 * listing every null field. Each equals and hashCode is value-based over all fields and accepts
 * nulls, so models built from identical JSON compare equal. Package-private constructors limit
 * creation to this package.
 */
package app.teamcolors;

import com.dralanor.scratch.model.SCRATCHModelNullFieldException;

import java.util.ArrayList;
import java.util.List;

import util.StringUtils;

public class TeamColorsModel implements TeamColors {
  /**
   * Holds the four color strings exactly as read. They are not parsed here, so a bad hex value
   * surfaces only in ResolvedColors.
   */
  public static class ColorSetModel implements TeamColors.ColorSet {
    String background;
    String secondaryText;
    String tint;
    String text;

    ColorSetModel() {
    }

    /**
     * Requires the exact same class, so another ColorSet implementation with the same strings is
     * never equal. Fields are compared in the order background, tint, text, secondaryText: two
     * nulls match, while null against non-null does not.
     */
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      else if (other == null) {
        return false;
      }
      else if (getClass() != other.getClass()) {
        return false;
      }
      else {
        TeamColors.ColorSet cast;
        cast = (TeamColors.ColorSet) other;
        if (getBackground() == null) {
          // When both values are null, the break skips the return false. When only this side is
          // null, control falls through to return false; the three blocks below follow the same
          // pattern.
          label54: {
            if (cast.getBackground() == null) {
              break label54;
            }
            return false;
          }
        }
        else if (!getBackground().equals(cast.getBackground())) {
          return false;
        }
        if (getTint() == null) {
          label47: {
            if (cast.getTint() == null) {
              break label47;
            }
            return false;
          }
        }
        else if (!getTint().equals(cast.getTint())) {
          return false;
        }
        if (getText() == null) {
          label40: {
            if (cast.getText() == null) {
              break label40;
            }
            return false;
          }
        }
        else if (!getText().equals(cast.getText())) {
          return false;
        }
        if (getSecondaryText() == null) {
          label33: {
            if (cast.getSecondaryText() == null) {
              break label33;
            }
            return false;
          }
        }
        else if (!getSecondaryText().equals(cast.getSecondaryText())) {
          return false;
        }
        return true;
      }
    }

    public String getBackground() {
      return background;
    }

    public String getSecondaryText() {
      return secondaryText;
    }

    public String getTint() {
      return tint;
    }

    public String getText() {
      return text;
    }

    /**
     * Combines the four hashes with multiplier 31 and uses 0 for null, over the same fields as
     * equals. For example, background hash 1 with the rest null gives 31*31*31 = 29791. All four
     * null gives 0.
     */
    public int hashCode() {
      int background;
      int tint;
      int text;
      if (getBackground() == null) {
        background = 0;
      }
      else {
        background = getBackground().hashCode();
      }
      if (getTint() == null) {
        tint = 0;
      }
      else {
        tint = getTint().hashCode();
      }
      if (getText() == null) {
        text = 0;
      }
      else {
        text = getText().hashCode();
      }
      // Int arithmetic wraps on overflow; equal objects still get equal hashes.
      int result = ((31 * background + tint) * 31 + text) * 31;
      int secondaryText;
      if (getSecondaryText() == null) {
        secondaryText = 0;
      }
      else {
        secondaryText = getSecondaryText().hashCode();
      }
      result = result + secondaryText;
      return result;
    }

    public void setBackground(String s) {
      background = s;
    }

    public void setSecondaryText(String s) {
      secondaryText = s;
    }

    public void setText(String s) {
      text = s;
    }

    public void setTint(String s) {
      tint = s;
    }

    public TeamColorsModel.ColorSetModel self() {
      return this;
    }

    /**
     * Collects the names of the null fields in a fixed order. For example, null background and
     * text throw "Null nonnull fields: background, text". Otherwise it returns this, typed as the
     * interface, for the mapper to return.
     */
    public TeamColors.ColorSet checkNonNull() {
      List failures = new ArrayList();
      if (getBackground() == null) {
        failures.add("background");
      }
      if (getTint() == null) {
        failures.add("tint");
      }
      if (getText() == null) {
        failures.add("text");
      }
      if (getSecondaryText() == null) {
        failures.add("secondaryText");
      }
      if (failures.isEmpty()) {
        return this;
      }
      else {
        String joined = StringUtils.join(failures, ", ");
        throw new SCRATCHModelNullFieldException((new StringBuilder("Null nonnull fields: ")).append(joined).toString());
      }
    }

    /**
     * Fields print in the same order as equals, and null values print as "null".
     */
    public String toString() {
      String comma;
      StringBuilder btr;
      comma = ", ";
      btr = new StringBuilder();
      btr.append("ColorSet{").append("background=").append(this.getBackground())
              .append(comma).append("tint=").append(this.getTint())
              .append(comma).append("text=").append(this.getText())
              .append(comma).append("secondaryText=")
              .append(this.getSecondaryText()).append("}");

      return btr.toString();
    }
  }
  public static class TeamWithColorSetModel implements TeamColors.TeamWithColorSet {
    String code;
    TeamColors.ColorSet colorSet;
    TeamWithColorSetModel() {
    }
    /**
     * Same pattern as ColorSetModel.equals: code is compared first, then colorSet through its own
     * equals. A nested ColorSetModel therefore also needs a matching class.
     */
    public boolean equals(Object other){
      if (this == other) {
        return true;
      }
      else if (other == null) {
        return false;
      }
      else if (getClass() != other.getClass()) {
        return false;
      }
      else {
        TeamColors.TeamWithColorSet cast;
        cast = (TeamColors.TeamWithColorSet)other;
        if(getCode() == null) {
          label26: {
            if (cast.getCode() == null) {
              break label26;
            }
            return false;
          }

        }
        else if (!getCode().equals(cast.getCode())) {
          return false;
        }
        if(getColorSet() == null) {
          label19: {
            if (cast.getColorSet() == null) {
              break label19;
            }
            return false;
          }
        }
        else if (!getColorSet().equals(cast.getColorSet())) {
          return false;
        }
        return true;
      }
    }
    /**
     * Checks only that the colorSet reference is present; its four fields were checked when the
     * mapper built it.
     */
    public TeamColors.TeamWithColorSet checkNonNull() {
      List failures = new ArrayList();
      if (getCode() == null) {
        failures.add("code");
      }

      if (getColorSet() == null) {
        failures.add("colorSet");
      }

      if (failures.isEmpty()) {
        return this;
      }
      else {
        String joined = StringUtils.join(failures, ", ");
        throw new SCRATCHModelNullFieldException((new StringBuilder("Null nonnull fields: ")).append(joined).toString());
      }
    }
    public String getCode(){
      return code;
    }
    public TeamColors.ColorSet getColorSet(){
      return colorSet;
    }
    public int hashCode(){
      int code;
      if (getCode() == null) {
        code = 0;
      }
      else {
        code = getCode().hashCode();
      }
      // For example, code "AB" (hash 65*31+66 = 2081) with a null colorSet gives 2081*31 = 64511.
      return code * 31 + (getColorSet() == null ? 0 : getColorSet().hashCode());
    }
    public void setCode(String s) {
      code = s;
    }
    public void setColorSet(TeamColors.ColorSet t) {
      colorSet = t;
    }
    public TeamWithColorSetModel self() {
      return this;
    }
    /**
     * Reads the fields directly; the nested set is printed through its own toString.
     */
    public String toString() {
      return "TeamWithColorSet{code=" + code +
                    ", colorSet=" + colorSet +
                    "}";
    }
  }
  /**
   * Raw list; the mapper fills it with TeamWithColorSet elements in JSON order, wrapped as
   * unmodifiable.
   */
  List teams;
  TeamColors.ColorSet fallback;
  TeamColorsModel() {
  }
  /**
   * List equality is element by element in order, so the same teams in a different order are not
   * equal.
   */
  public boolean equals(Object other){
    if (this == other) {
      return true;
    }
    else if (other == null) {
      return false;
    }
    else if (this.getClass() != other.getClass()) {
      return false;
    }
    else {
      TeamColors cast;
      cast = (TeamColors)other;
      if(getFallback() == null) {
        label30: {
          if (cast.getFallback() == null) {
            break label30;
          }
          return false;
        }

      }
      else if (!getFallback().equals(cast.getFallback())) {
        return false;
      }
      if(getTeams() == null) {
        label23: {
          if (cast.getTeams() == null) {
            break label23;
          }
          return false;
        }
      }
      else if (!getTeams().equals(cast.getTeams())) {
        return false;
      }
      return true;
    }
  }
  public TeamColors.ColorSet getFallback(){
    return fallback;
  }
  public List getTeams(){
    return teams;
  }
  public int hashCode(){
    int fallback;
    if (getFallback() == null) {
      fallback = 0;
    }
    else {
      fallback = getFallback().hashCode();
    }
    // Fallback is weighted by 31 and the teams list hash is added, with 0 for either null.
    return fallback * 31 + (getTeams() == null ? 0 : getTeams().hashCode());
  }
  /**
   * Only null fails here, so an empty teams list passes and leaves every code on the fallback
   * colors.
   */
  public TeamColors checkNonNull() {
    List failures = new ArrayList();
    if (getFallback() == null) {
      failures.add("fallback");
    }
    if (getTeams() == null) {
      failures.add("teams");
    }
    if (failures.isEmpty()) {
      return this;
    }
    else {
      String joined = StringUtils.join(failures, ", ");
      throw new SCRATCHModelNullFieldException((new StringBuilder("Null nonnull fields: "))
              .append(joined).toString());
    }
  }
  public void setFallback(TeamColors.ColorSet t){
    fallback = t;
  }
  public void setTeams(List tl){
    teams = tl;
  }
  public TeamColorsModel self(){
    return this;
  }
  /**
   * The list prints through its own toString, which calls each team's toString.
   */
  public String toString(){
    return "TeamColors{" +
                  "fallback=" + fallback +
                  ", teams=" + teams +
                  "}";
  }
}
