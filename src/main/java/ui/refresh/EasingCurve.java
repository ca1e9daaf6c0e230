package ui.refresh;

/**
 * Maps the raw pull distance to the distance the content is actually moved.
 */
public interface EasingCurve {
  /**
   * @param dragDistance how far the child view has currently been dragged down the Y axis
   * @param windowHeight the height of the window
   * @return how far the child view should be moved
   */
  float interpolate(float dragDistance, float windowHeight);
}
