/*
 * Models the two outcomes of submitting a quiz answer: a correct answer that carries monthly
 * progression and last-winner data, or a wrong answer represented by one shared instance. Both
 * types implement value equality, so results can be compared or deduplicated.
 */
package app.quiz;

import java.util.Objects;

public interface AnswerResult {
  final class CorrectAnswer implements AnswerResult {
    private final MonthlyProgressionViewData monthlyProgression;

    private final LastWinnerData lastWinner;

    public CorrectAnswer(MonthlyProgressionViewData monthlyProgression,
        LastWinnerData lastWinner) {
      this.monthlyProgression = monthlyProgression;
      this.lastWinner = lastWinner;
    }

    public final LastWinnerData getLastWinner() {
      return this.lastWinner;
    }

    public final MonthlyProgressionViewData getMonthlyProgression() {
      return this.monthlyProgression;
    }

    @Override
    public String toString() {
      return "CorrectAnswer(monthlyProgression=" + this.monthlyProgression + ", lastWinner=" + this.lastWinner + ")";
    }

    @Override
    public int hashCode() {
      // monthlyProgression is dereferenced directly and must be non-null before hashing, while a
      // null lastWinner contributes 0. With no winner, for example, the hash is just the
      // progression's hash times 31.
      int result = this.monthlyProgression.hashCode() * 31;
      return result + (this.lastWinner == null ? 0 : this.lastWinner.hashCode());
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof CorrectAnswer)) return false;
      CorrectAnswer that = (CorrectAnswer) other;
      if (!Objects.equals(this.monthlyProgression, that.monthlyProgression)) return false;
      if (!Objects.equals(this.lastWinner, that.lastWinner)) return false;
      return true;
    }
  }

  final class WrongAnswer implements AnswerResult {
    /**
     * The private constructor keeps this the only instance in normal use. equals still accepts any
     * WrongAnswer and hashCode returns a fixed constant, so the two agree.
     */
    public static final WrongAnswer INSTANCE = new WrongAnswer();

    private WrongAnswer() {}

    @Override
    public String toString() {
      return "WrongAnswer";
    }

    @Override
    public int hashCode() {
      return 418086682;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof WrongAnswer)) return false;
      return true;
    }
  }
}
