package items;

/**
 * Marks a screen part (presenter, card, dialog) whose view model a layout binds to. A part created
 * with a parameter receives it through onCreate.
 */
public interface BindableItem {

    default void onCreate(Object parameter) {
        bind(parameter);
    }

    default void bind(Object parameter) {
    }
}
