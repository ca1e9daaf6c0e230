package appcore;

/**
 * A component that the Koin container builds and hands out under this type (DailyQuizFactory).
 */
public interface DiComponent {
}
