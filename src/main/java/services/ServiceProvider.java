package services;

import quiz.di.DailyQuizFactory;

/**
 * Implemented by the Application: hands the daily quiz screens their view-model factory.
 */
public interface ServiceProvider {
    DailyQuizFactory getServices();
}
