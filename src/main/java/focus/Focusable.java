package focus;

/** Marks a list item view model that can take focus (switch rows, image items, buttons). */
public interface Focusable {
}
