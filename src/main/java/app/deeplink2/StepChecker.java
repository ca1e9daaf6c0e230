/*
 * Checks whether the step after previousStep hits targetStep or a later repeat of it every
 * patternRepetitions steps.
 */
package app.deeplink2;

public abstract class StepChecker
{
  /**
   * With previous 7, target 5 and repetitions 3, the step is 8 and 3 % 3 == 0, so the result is
   * true. Zero repetitions throws ArithmeticException once the step passes the target.
   */
  public static boolean isStepReached(int previousStep, int targetStep, int patternRepetitions)
  {
    int step = previousStep + 1;

    return step == targetStep || (step > targetStep && (step - targetStep) % patternRepetitions == 0);
  }
}
