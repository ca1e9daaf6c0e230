package action;

/** A parameterless callback, such as a button tap or a completion. */
public interface Action {
    void run();
}
