package app.graph;

import java.io.Serializable;

/**
 * Extends Serializable, so the availability and question types need to be serializable too.
 */
public interface SurveyQuestion
    extends Serializable
{


    AvailabilityStatus getAvailability();

    PostType getQuestionType();



}
