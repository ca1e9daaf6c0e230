/*
 * Mutable value holder for a challenge winner's name and reward description, with copying, builder
 * entry points and value-based equality. Copies are made through the copy constructor, which runs
 * the empty constructor and then copyFrom; newCopy and newTypedCopy both route there. equals and
 * hashCode read the same two getters, so objects that compare equal share a hash.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class ChallengeWinnerImpl implements ChallengeWinner {

    // ----------------------------------------------------------------------------------------------------------------
    // Builder Methods
    // ----------------------------------------------------------------------------------------------------------------

    public ChallengeWinnerImpl(final ChallengeWinner copy) {
    // Fields start null and copyFrom then overwrites both; a null copy throws NullPointerException
    // on the first getter.
    this();
    copyFrom(copy);
    }

    public static Builder builder() {
    return new Builder();
    }

    public void copyFrom(final Object obj) {
    // Casts without a check, so an argument that is not a ChallengeWinner throws
    // ClassCastException.
    copyFrom((ChallengeWinner) obj);
    }

    public Object newCopy() {
    return this.newTypedCopy();
    }

    public static Builder builder(final ChallengeWinner copy) {
    return new Builder(copy);
    }

    public void copyFrom(final ChallengeWinner copy) {
    // Both values are Strings and are shared rather than duplicated, which is enough since String
    // is immutable.
    this.name = copy.getName();
    this.rewardDescription = copy.getRewardDescription();
    }

    public ChallengeWinnerImpl newTypedCopy() {
    return new ChallengeWinnerImpl(this);
    }

    public static class Builder {

    /**
     * Created once per builder; the copy form starts from the given winner's values.
     */
    private final ChallengeWinnerImpl instance;

    public Builder() {
      instance = new ChallengeWinnerImpl();
    }

    public Builder(final ChallengeWinner copy) {
      instance = new ChallengeWinnerImpl(copy);
    }
    }

    // ----------------------------------------------------------------------------------------------------------------
    // Fields
    // ----------------------------------------------------------------------------------------------------------------

    String name;
    String rewardDescription;

    /**
     * Package-private, so code outside app.graph gets instances only through the copy constructor
     * or the builders.
     */
    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    ChallengeWinnerImpl() { }

    public ChallengeWinnerImpl applyDefaults() {
    return this;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }

    // getClass rather than instanceof, so a subclass never equals a plain ChallengeWinnerImpl.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    final ChallengeWinner that = (ChallengeWinner) o;

    if (this.getName() != null ? !this.getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }

    if (this.getRewardDescription() != null ? !this.getRewardDescription().equals(that.getRewardDescription()) : that.getRewardDescription() != null) {
      return false;
    }

    return true;
    }

    @Override
    public String getName() {
    return this.name;
    }

    @Override
    public String getRewardDescription() {
    return this.rewardDescription;
    }

    @SuppressWarnings({ "ConstantConditions", "PointlessArithmeticExpression" })
    @Override
    public int hashCode() {
    // Example: name "a" (hash 97) and a null reward description give 31 * 97 + 0 = 3007.
    int result = (this.getName() != null ? this.getName().hashCode() : 0);
    result = 31 * result + (this.getRewardDescription() != null ? this.getRewardDescription().hashCode() : 0);
    return result;
    }

    public void setName(final String value) {
    this.name = value;
    }

    public void setRewardDescription(final String value) {
    this.rewardDescription = value;
    }

    @Override
    public String toString() {
    final StringBuilder sb = new StringBuilder("GraphChallengeWinner{");
    sb.append("name=").append(this.name);
    sb.append(", rewardDescription=").append(this.rewardDescription);
    sb.append('}');
    return sb.toString();
    }

}
