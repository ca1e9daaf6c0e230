/*
 * Mutable holder for a question's answers, id, image URL, participation count and title that
 * implements Quiz. copyFrom is the single copy path behind the copy constructor, copy and newCopy.
 * It rebuilds each answer as a PunctualChallengeQuestionAnswer and takes the other values as the
 * source returns them. Equality and hashing use all five fields and allow nulls.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the question of a punctual challenge.
 */
public class PunctualChallengeQuestion implements Quiz {

  /**
   * Holds either the list given to setAnswers or a fresh list built by copyAnswers.
   */
  List<PollAnswer> answers;

  String id;

  String imageUrl;

  /**
   * A boxed Integer, so null is allowed and is distinct from 0.
   */
  Integer participationsCount;

  String title;

  /**
   * Runs the empty constructor and then copyFrom, so a null src throws a NullPointerException.
   */
  public PunctualChallengeQuestion(Quiz src) {
    this();
    copyFrom(src);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Generic copy entry point; the cast throws ClassCastException when src is not a Quiz.
   */
  public void copyFrom(Object src) {
    copyFrom((Quiz) src);
  }

  public Object newCopy() {
    return copy();
  }

  public static Builder builder(Quiz src) {
    return new Builder(src);
  }

  /**
   * Only the answers list is rebuilt. id, imageUrl, participationsCount and title are taken as
   * returned, because String and Integer values cannot be changed.
   */
  public void copyFrom(Quiz src) {
    this.answers = copyAnswers(src.getAnswers());
    this.id = src.getId();
    this.imageUrl = src.getImageUrl();
    this.participationsCount = src.getParticipationsCount();
    this.title = src.getTitle();
  }

  public PunctualChallengeQuestion copy() {
    return new PunctualChallengeQuestion(this);
  }

  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  PunctualChallengeQuestion() {}

  /**
   * Builds a new ArrayList in source order, keeps null entries as null and returns null for a null
   * list. For example, [a, null] becomes [a PunctualChallengeQuestionAnswer built from a, null]. A
   * non-PollAnswer element throws ClassCastException.
   */
  private List copyAnswers(List src) {
    if (src == null) return null;
    List target = new ArrayList();
    Iterator it = src.iterator();
    while (it.hasNext()) {
      PollAnswer next = (PollAnswer) it.next();
      target.add(next == null ? null : new PunctualChallengeQuestionAnswer(next));
    }
    return target;
  }

  public PunctualChallengeQuestion applyDefaults() {
    return this;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Because classes are compared with getClass, a subclass instance never equals a
    // PunctualChallengeQuestion, even when every field matches.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    Quiz that = (Quiz) obj;
    if (getAnswers() != null ? !getAnswers().equals(that.getAnswers()) : that.getAnswers() != null) {
      return false;
    }
    if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
      return false;
    }
    if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) {
      return false;
    }
    // Integer.equals compares values, so two separately boxed counts of 500 still match.
    if (getParticipationsCount() != null ? !getParticipationsCount().equals(that.getParticipationsCount()) : that.getParticipationsCount() != null) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public List<PollAnswer> getAnswers() {
    return this.answers;
  }

  @Override
  public String getId() {
    return this.id;
  }

  @Override
  public String getImageUrl() {
    return this.imageUrl;
  }

  @Override
  public Integer getParticipationsCount() {
    return this.participationsCount;
  }

  @Override
  public String getTitle() {
    return this.title;
  }

  /**
   * Follows the field order of equals, multiplying by 31 at each step with null as 0. For example,
   * with only title "a" set, the four earlier nulls keep the total at 0 and the last step gives 31
   * * 0 + 97 = 97.
   */
  public int hashCode() {
    int result = 0;
    result = 31 * result + (getAnswers() != null ? getAnswers().hashCode() : 0);
    result = 31 * result + (getId() != null ? getId().hashCode() : 0);
    result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    result = 31 * result + (getParticipationsCount() != null ? getParticipationsCount().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    return result;
  }

  /**
   * Stores the caller's list itself without copying, so later changes to that list show through
   * getAnswers.
   */
  public void setAnswers(List<PollAnswer> answers) {
    this.answers = answers;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setParticipationsCount(Integer participationsCount) {
    this.participationsCount = participationsCount;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String toString() {
    return "GraphPunctualChallengeQuestion{answers=" + (answers) + ", id=" + (id) + ", imageUrl=" + (imageUrl) + ", participationsCount=" + (participationsCount) + ", title=" + (title) + "}";
  }

  /**
   * Holds one target instance, created either empty or as a copy of a source Quiz.
   */
  public static class Builder {

    private final PunctualChallengeQuestion target;

    public Builder() {
      target = new PunctualChallengeQuestion();
    }

    public Builder(Quiz src) {
      target = new PunctualChallengeQuestion(src);
    }
  }
}
