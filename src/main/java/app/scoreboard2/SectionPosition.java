package app.scoreboard2;

/**
 * Declaration order fixes the ordinals: TOP 0, MIDDLE 1, BOTTOM 2, ALONE 3.
 */
public enum SectionPosition
{
  TOP,  MIDDLE,  BOTTOM,  ALONE;
  
  private SectionPosition() {}
}
