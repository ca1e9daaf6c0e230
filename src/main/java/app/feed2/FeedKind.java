/*
 * Three feed kinds, stored under the type property key.
 */
package app.feed2;

public enum FeedKind {
   RENDEZ_VOUS,
   SURPRISE,
   SURVEY;
}
