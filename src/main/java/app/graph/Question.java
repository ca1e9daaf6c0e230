/*
 * Mutable quiz question with answers, ids, image URL, title and two type fields, plus copying,
 * builder entry points and value equality. The copy constructor runs copyFrom, which rebuilds the
 * answer list through copyAnswers so each answer becomes a new Answer, while every other field is
 * taken from the source as is. Setters and getters store and return the given objects, including
 * the answer list, without copying. equals and hashCode use the same seven getters in the same
 * order.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

public class Question implements QuizQuestion {

    // ----------------------------------------------------------------------------------------------------------------
    // Builder Methods
    // ----------------------------------------------------------------------------------------------------------------

    public Question(final QuizQuestion copy) {
    // Fields start null and copyFrom then sets all seven; a null copy throws NullPointerException
    // on its first getter.
    this();
    copyFrom(copy);
    }

    public static Builder builder() {
    return new Builder();
    }

    public void copyFrom(final Object obj) {
    // Unchecked cast: an argument that is not a QuizQuestion throws ClassCastException.
    copyFrom((QuizQuestion) obj);
    }

    public Object newCopy() {
    return this.newTypedCopy();
    }

    public static Builder builder(final QuizQuestion copy) {
    return new Builder(copy);
    }

    public void copyFrom(final QuizQuestion copy) {
    // Only the answers are copied deeply; the list itself is new, so adding to or removing from
    // the source list later does not affect this question.
    this.answers = copyAnswers(copy.getAnswers());
    this.id = copy.getId();
    this.imageUrl = copy.getImageUrl();
    this.sequentialId = copy.getSequentialId();
    this.title = copy.getTitle();
    this.type = copy.getType();
    this.typeV2 = copy.getTypeV2();
    }

    public Question newTypedCopy() {
    return new Question(this);
    }

    public static class Builder {

    /**
     * Made once per builder; the copy form starts from the given question.
     */
    private final Question instance;

    public Builder() {
      instance = new Question();
    }

    public Builder(final QuizQuestion copy) {
      instance = new Question(copy);
    }
    }

    // ----------------------------------------------------------------------------------------------------------------
    // Fields
    // ----------------------------------------------------------------------------------------------------------------

    List<IdLabel> answers;
    String id;
    String imageUrl;
    /**
     * Boxed Integer, so it may be null; equals compares it by value, not by reference.
     */
    Integer sequentialId;
    String title;
    GraphContentType type;
    PostType typeV2;

    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    Question() { }

    private List copyAnswers(final List answers) {
    // A null list stays null rather than becoming empty, so equals keeps null and empty answers
    // apart.
    if (answers == null) {
      return null;
    }

    final List result = new ArrayList<>();

    // Keeps order and length: for [a, null] the result is [new Answer(a), null], and an empty list
    // gives a new empty list.
    for (final IdLabel item : (List<IdLabel>) answers) {
      result.add(item == null ? null : new Answer(item));
    }

    return result;
    }

    public Question applyDefaults() {
    return this;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }

    // The getClass check stops a subclass from equaling a plain Question and makes the cast safe.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    final QuizQuestion that = (QuizQuestion) o;

    // List equality goes element by element in order, so the same answers in a different order
    // make the questions unequal.
    if (this.getAnswers() != null ? !this.getAnswers().equals(that.getAnswers()) : that.getAnswers() != null) {
      return false;
    }

    if (this.getId() != null ? !this.getId().equals(that.getId()) : that.getId() != null) {
      return false;
    }

    if (this.getImageUrl() != null ? !this.getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) {
      return false;
    }

    if (this.getSequentialId() != null ? !this.getSequentialId().equals(that.getSequentialId()) : that.getSequentialId() != null) {
      return false;
    }

    if (this.getTitle() != null ? !this.getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }

    if (this.getType() != null ? !this.getType().equals(that.getType()) : that.getType() != null) {
      return false;
    }

    if (this.getTypeV2() != null ? !this.getTypeV2().equals(that.getTypeV2()) : that.getTypeV2() != null) {
      return false;
    }

    return true;
    }

    @Override
    public List<IdLabel> getAnswers() {
    return this.answers;
    }

    /**
     * The id for the question.
     */
    @Override
    public String getId() {
    return this.id;
    }

    @Override
    public String getImageUrl() {
    return this.imageUrl;
    }

    @Override
    public Integer getSequentialId() {
    return this.sequentialId;
    }

    /**
     * The question.
     */
    @Override
    public String getTitle() {
    return this.title;
    }

    @Override
    public GraphContentType getType() {
    return this.type;
    }

    @Override
    public PostType getTypeV2() {
    return this.typeV2;
    }

    @SuppressWarnings({ "ConstantConditions", "PointlessArithmeticExpression" })
    @Override
    public int hashCode() {
    // Example: an empty answers list (hash 1) with all other fields null gives 1 * 31^6 =
    // 887503681.
    int result = (this.getAnswers() != null ? this.getAnswers().hashCode() : 0);
    result = 31 * result + (this.getId() != null ? this.getId().hashCode() : 0);
    result = 31 * result + (this.getImageUrl() != null ? this.getImageUrl().hashCode() : 0);
    result = 31 * result + (this.getSequentialId() != null ? this.getSequentialId().hashCode() : 0);
    result = 31 * result + (this.getTitle() != null ? this.getTitle().hashCode() : 0);
    result = 31 * result + (this.getType() != null ? this.getType().hashCode() : 0);
    result = 31 * result + (this.getTypeV2() != null ? this.getTypeV2().hashCode() : 0);
    return result;
    }

    public void setAnswers(final List<IdLabel> value) {
    // Stored by reference, so later changes to the caller's list show in this question.
    this.answers = value;
    }

    public void setId(final String value) {
    this.id = value;
    }

    public void setImageUrl(final String value) {
    this.imageUrl = value;
    }

    public void setSequentialId(final Integer value) {
    this.sequentialId = value;
    }

    public void setTitle(final String value) {
    this.title = value;
    }

    public void setType(final GraphContentType value) {
    this.type = value;
    }

    public void setTypeV2(final PostType value) {
    this.typeV2 = value;
    }

    @Override
    public String toString() {
    // Output begins GraphQuestion{ and lists all seven fields in declaration order.
    final StringBuilder sb = new StringBuilder("GraphQuestion{");
    sb.append("answers=").append(this.answers);
    sb.append(", id=").append(this.id);
    sb.append(", imageUrl=").append(this.imageUrl);
    sb.append(", sequentialId=").append(this.sequentialId);
    sb.append(", title=").append(this.title);
    sb.append(", type=").append(this.type);
    sb.append(", typeV2=").append(this.typeV2);
    sb.append('}');
    return sb.toString();
    }

}
