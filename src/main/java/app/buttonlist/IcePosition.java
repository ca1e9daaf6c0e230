/*
 * The six positions a player can hold on the ice, skaters and goalie.
 */
package app.buttonlist;

public enum IcePosition
{
  LEFT_WING,
  CENTER,
  RIGHT_WING,
  LEFT_DEFENSEMAN,
  RIGHT_DEFENSEMAN,
  GOALIE;
}
