package ui.refresh;

/**
 * Follows the drag up to windowHeight and adds a damped extra offset beyond it.
 */
public class ElasticEasing implements EasingCurve {

  @Override
  public float interpolate(float dragDistance, float windowHeight) {
    float t = Math.min(1f, Math.abs(dragDistance / windowHeight));
    float c = windowHeight;
    // Overshoot past windowHeight, saturating once the drag reaches three times windowHeight
    double s = Math.max(0f, Math.min(Math.abs(dragDistance) - windowHeight, 2 * windowHeight) / windowHeight) / 4;
    // With height 100: drag 200 gives 100 + 75 = 175; drag 300 or more gives 200. Fractions are
    // truncated.
    return (int) (c * t + (float) (s - Math.pow(s, 2f)) * 2 * c * 2);
  }
}
