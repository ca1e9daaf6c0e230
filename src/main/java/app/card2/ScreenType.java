/*
 * The two kinds of screen a ScreenData can describe.
 */
package app.card2;

public enum ScreenType {
  RENDEZVOUS,
  SURPRISE
}
