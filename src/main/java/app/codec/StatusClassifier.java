package app.codec;

/** Decides whether a response status counts as a success. */
public interface StatusClassifier {
    boolean isSuccessful(int statusCode);
}
