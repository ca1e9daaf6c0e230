/*
 * Immutable view data for one quiz question: its challenge, category, title, image URL, answer
 * choices, identifiers and QuizTypeV2 type. A nested Choice type pairs an id with a title. Fields
 * are set once in the constructor and exposed through getters. equals, hashCode and toString cover
 * all eight fields, so equal objects have equal hashes.
 */
package app.quiz;

import java.util.List;
import java.util.Objects;

import quizdomain.QuizTypeV2;

public final class QuestionViewData {
  private final String challengeId;

  private final QuestionCategory category;

  private final String title;

  private final String imageUrl;

  /**
   * Raw List stored as passed in, without a copy. Later changes the caller makes to the list show
   * up here and alter equals and hashCode.
   */
  private final List choices;

  private final String id;

  private final int sequentialId;

  /**
   * Kept independently of category; the constructor does not derive or check one against the
   * other.
   */
  private final QuizTypeV2 type;

  public QuestionViewData(String challengeId, QuestionCategory category, String title, String imageUrl,
      List choices, String id, int sequentialId, QuizTypeV2 type) {
    super();
    this.challengeId = challengeId;
    this.category = category;
    this.title = title;
    this.imageUrl = imageUrl;
    this.choices = choices;
    this.id = id;
    this.sequentialId = sequentialId;
    this.type = type;
  }

  public final QuestionCategory getCategory() {
    return this.category;
  }

  public final String getChallengeId() {
    return this.challengeId;
  }

  public final List getChoices() {
    return this.choices;
  }

  public final String getId() {
    return this.id;
  }

  public final String getImageUrl() {
    return this.imageUrl;
  }

  public final int getSequentialId() {
    return this.sequentialId;
  }

  public final String getTitle() {
    return this.title;
  }

  public final QuizTypeV2 getType() {
    return this.type;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof QuestionViewData)) return false;
    QuestionViewData that = (QuestionViewData) other;
    if (!Objects.equals(this.challengeId, that.challengeId)) return false;
    if (this.category != that.category) return false;
    if (!Objects.equals(this.title, that.title)) return false;
    if (!Objects.equals(this.imageUrl, that.imageUrl)) return false;
    // Choice lists compare by List.equals, element by element in order, so the same choices in
    // another order make the objects unequal.
    if (!Objects.equals(this.choices, that.choices)) return false;
    if (!Objects.equals(this.id, that.id)) return false;
    if (this.sequentialId != that.sequentialId) return false;
    return this.type == that.type;
  }

  @Override
  public int hashCode() {
    // challengeId, category, title, choices and id are dereferenced and must be non-null before
    // hashing. imageUrl and type may be null and contribute 0.
    int result = this.challengeId.hashCode();
    result = result * 31 + this.category.hashCode();
    result = result * 31 + this.title.hashCode();
    result = result * 31 + (this.imageUrl == null ? 0 : this.imageUrl.hashCode());
    result = result * 31 + this.choices.hashCode();
    result = result * 31 + this.id.hashCode();
    result = result * 31 + Integer.hashCode(this.sequentialId);
    result = result * 31 + (this.type == null ? 0 : this.type.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "DailyQuizQuestionViewData(challengeId=" + this.challengeId + ", category=" + this.category
        + ", title=" + this.title + ", imageUrl=" + this.imageUrl + ", choices=" + this.choices
        + ", id=" + this.id + ", sequentialId=" + this.sequentialId + ", type=" + this.type + ")";
  }

  /**
   * Value object for one answer option; equality and hash cover its id and title.
   */
  public static final class Choice {
    private final String id;

    private final String title;

    public Choice(String id, String title) {
      super();
      this.id = id;
      this.title = title;
    }

    public final String getId() {
      return this.id;
    }

    public final String getTitle() {
      return this.title;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof Choice)) return false;
      Choice that = (Choice) other;
      if (!Objects.equals(this.id, that.id)) return false;
      if (!Objects.equals(this.title, that.title)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // id and title must be non-null here; equals compares them with Objects.equals.
      int result = this.id.hashCode();
      result = result * 31 + this.title.hashCode();
      return result;
    }

    @Override
    public String toString() {
      return "Choice(id=" + this.id + ", title=" + this.title + ")";
    }
  }
}
