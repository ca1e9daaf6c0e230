package ui.refresh;

/**
 * Callbacks for a pull-to-refresh gesture; onPull reports progress toward the total threshold.
 */
public interface RefreshListener {

  /**
   * The refresh/loading has started.
   */
  void onStart();

  /**
   * The refresh/loading has finished.
   */
  void onFinish();

  /**
   * The content is in the process of being pulled.
   *
   * @param dragAmount the amount of drag down in pixels
   * @param total the threshold distance to finish
   */
  void onPull(float dragAmount, float total);
  void onRelease();
  void onCancel();

  void reset();
}
