/*
 * A snapshot of points, tier, monthly progress count and total, first name, and the question
 * categories that are currently unavailable. The constructor works out the category list once,
 * from survey questions, through ChallengeMappers. Equality and hashing cover all six fields.
 */
package app.model.quiz;

import app.graph.AvailabilityStatus;
import app.graph.SurveyQuestion;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A data object indicating important details about a user's active challenge status.
 */
public class ChallengeSummary implements Serializable {
    private final int points;
    
    private final ChallengeTier tier;
    
    private final int monthlyProgressionCount;
    
    private final int monthlyProgressionTotal;
    
    private final String firstName;
    
    /**
     * Built in the constructor and returned as is by its getter, so a caller that modifies the
     * returned list changes this object.
     */
    private final List<QuestionCategory> unavailableCategories;

    public ChallengeSummary(int points,
                            ChallengeTier tier,
                            int monthlyProgressionCount,
                            int monthlyProgressionTotal,
                            String firstName,
                            List<SurveyQuestion> surveyQuestions) {
        this.points = points;
        this.tier = tier;
        this.monthlyProgressionCount = monthlyProgressionCount;
        this.monthlyProgressionTotal = monthlyProgressionTotal;
        this.firstName = firstName;

        // Keeps every question whose availability is anything but AVAILABLE, in input order and
        // with repeats. Example: TRIVIA available, PHOTO unavailable and ODD unavailable give
        // [PHOTO, ODD]. Types that map to null are dropped, and a null surveyQuestions list throws
        // NullPointerException.
        List<QuestionCategory> categories = new ArrayList<>();
        for (SurveyQuestion question : surveyQuestions) {
            if (question.getAvailability() != AvailabilityStatus.AVAILABLE) {
                QuestionCategory category = ChallengeMappers.toQuestionCategory(question.getQuestionType());
                if (category != null) {
                    categories.add(category);
                }
            }
        }
        unavailableCategories = categories;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getMonthlyProgressionCount() {
        return monthlyProgressionCount;
    }

    public int getMonthlyProgressionTotal() {
        return monthlyProgressionTotal;
    }

    public int getPoints() {
        return points;
    }

    public ChallengeTier getTier() {
        return tier;
    }

    public List<QuestionCategory> getUnavailableCategories() {
        return unavailableCategories;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals a ChallengeSummary. List
        // equality depends on order, so the same categories in a different order compare unequal.
        if (o == null || getClass() != o.getClass()) return false;
        ChallengeSummary that = (ChallengeSummary) o;
        return points == that.points
                && monthlyProgressionCount == that.monthlyProgressionCount
                && monthlyProgressionTotal == that.monthlyProgressionTotal
                && tier == that.tier
                && Objects.equals(firstName, that.firstName)
                && unavailableCategories.equals(that.unavailableCategories);
    }

    @Override
    public int hashCode() {
        return Objects.hash(points, tier, monthlyProgressionCount, monthlyProgressionTotal, firstName, unavailableCategories);
    }
}
