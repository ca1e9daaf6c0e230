package items;

/** Marks a screen part (presenter, card, dialog) whose view model a layout binds to. */
public interface BindableItem {
}
