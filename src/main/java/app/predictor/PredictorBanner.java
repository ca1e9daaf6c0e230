package app.predictor;

/** The banner of a predictor game: text and image. */
public interface PredictorBanner {

    String getText();

    String getImageUrl();
}
