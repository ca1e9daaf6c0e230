/*
 * Turns a parsed JSON tree into TeamColorsModel objects: the root "fallback" object and "teams"
 * array, each team's "code" and "colorSet", and each set's four string keys. Every level returns
 * null for null input. Each built model passes through checkNonNull, so any field left null throws
 * SCRATCHModelNullFieldException naming it. A missing "fallback" or "teams" therefore fails at the
 * root.
 */
package app.teamcolors;

import app.codec.BodyOperation;
import app.json.DataList;
import app.json.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class TeamColorsMapper extends BodyOperation {
  public static abstract class ColorSetMapper {
    public static TeamColors.ColorSet colorSetFromJson(JsonObject json) {
      if(json == null) {
        return null;
      }
      else  {
        TeamColorsModel.ColorSetModel colorSet = new TeamColorsModel.ColorSetModel();
        colorSet.setBackground(json.getString("background"));
        colorSet.setTint(json.getString("tint"));
        colorSet.setText(json.getString("text"));
        colorSet.setSecondaryText(json.getString("secondaryText"));
        colorSet.self();
        // Returns the set only when background, tint, text and secondaryText are all non-null.
        return colorSet.checkNonNull();
      }
    }
  }
  public static abstract class TeamMapper {
    /**
     * Keeps the JSON order and returns an unmodifiable list. A null element from json.getObject(i)
     * becomes a null entry in that list.
     */
    public static List teamsFromJson(DataList json) {
      if(json == null) {
        return null;
      }
      else {
        List collection = new ArrayList();
        for(int i = 0; i < json.size(); i++) {
          collection.add(teamFromJson(json.getObject(i)));
        }
        return Collections.unmodifiableList(collection);
      }
    }
    public static TeamColors.TeamWithColorSet teamFromJson(JsonObject json) {
      if(json == null) {
        return null;
      }
      TeamColorsModel.TeamWithColorSetModel tWCSM = new TeamColorsModel.TeamWithColorSetModel();
      tWCSM.setCode(json.getString("code"));
      // A missing "colorSet" object makes colorSetFromJson return null, which checkNonNull below
      // then rejects.
      tWCSM.setColorSet(ColorSetMapper.colorSetFromJson(json.getObject("colorSet")));
      tWCSM.self();
      return tWCSM.checkNonNull();
    }
  }
  public TeamColorsMapper() {
  }
  public static TeamColors fromJson(JsonObject json) {
    if(json == null) {
      return null;
    }
    TeamColorsModel teamColors = new TeamColorsModel();
    teamColors.setFallback(ColorSetMapper.colorSetFromJson(json.getObject("fallback")));
    // A missing "teams" array yields null teams, which fails the root check; an empty array
    // passes.
    teamColors.setTeams(TeamMapper.teamsFromJson(json.getArray("teams")));
    teamColors.self();
    return teamColors.checkNonNull();
  }
}
