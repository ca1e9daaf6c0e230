/*
 * Builds a single-choice question from a title and a list of strings. Each string becomes an
 * upper-cased button, selected when its index equals selectedIndex, enabled per isEnabled, and
 * wired to a CallbackAction. A tap marks only the tapped index as selected and then calls
 * onDismiss on the attached Dismissable, if any is still held. getSelectedIndex reads the index
 * back from the buttons' selected flags, so the buttons are the only record of the selection.
 */
package app.model;

import com.annimon.stream.Stream;

import action.Action;
import action.CallbackAction;
import te.ComponentFactory;
import app.indicator.ButtonViewModel;
import app.indicator.ButtonViewModelImpl;
import ref.WeakRef;

import java.util.List;
import java.util.Objects;

public class ChoiceListModel extends BaseChoiceQuestion {
    /**
     * Held through a WeakRef, so the model does not keep the view reachable; it starts empty until
     * attachView is called.
     */
    private WeakRef<Dismissable> selection = new WeakRef<>();

    /**
     * Example: choices ["yes","no"] with selectedIndex 1 give "YES" unselected and "NO" selected.
     * With a null selectedIndex none is selected, because Objects.equals(null, i) is false.
     */
    public ChoiceListModel(final String title, final List<String> choice, final Integer selectedIndex, final boolean isEnabled) {
        final List<ButtonViewModel> choiceItems = Stream.of(choice)
                .mapIndexed((index, item) -> buildChoice(selectedIndex, isEnabled, index, item))
                .toList();

        // The title is upper-cased too, so a null title throws NullPointerException here.
        edit()
                .choices(choiceItems)
                .question(ComponentFactory.createTextStyle(title.toUpperCase()))
                .apply();
    }

    private void onSelectionChanged(final int selectedIndex) {
        updateSelection(selectedIndex);

        // The reference may be empty, either because no view was attached or because the view is
        // gone; then only the selection is updated.
        final Dismissable dismissable = selection.get();

        if (dismissable == null) {
            return;
        }

        dismissable.onDismiss();
    }

    private Action createSelectionAction(final int index) {
        // The action is built with this model. onInvoke receives the model back and casts it, so
        // it must be given a ChoiceListModel.
        return new CallbackAction(this) {
            @Override
            protected void onInvoke(Object model) {
                select((ChoiceListModel) model);
            }

            protected void select(ChoiceListModel model) {
                ChoiceListModel.onIndexSelected(model, index);
            }
        };
    }

    private ButtonViewModel buildChoice(final Integer selectedIndex,
                                        final boolean isEnabled,
                                        final int index,
                                        final String item) {
        return ButtonViewModelImpl.builder()
                .title(item.toUpperCase())
                .selected(Objects.equals(selectedIndex, index))
                .enabled(isEnabled)
                .tap(createSelectionAction(index))
                .build();
    }

    private static void applySelection(final Integer selectedIndex,
                                       final int index,
                                       final ButtonViewModel choice) {
        final Integer choiceIndex = index;
        // The cast holds for buttons made by buildChoice, which all come from
        // ButtonViewModelImpl.builder().
        final ButtonViewModelImpl choiceState = (ButtonViewModelImpl) choice;

        choiceState.setSelected(Objects.equals(selectedIndex, choiceIndex));
    }

    private void updateSelection(final Integer selectedIndex) {
        // Every choice's flag is rewritten, so the previous selection is cleared. For example,
        // tapping index 0 after index 1 leaves only index 0 selected.
        Stream.of(getChoices())
                .forEachIndexed((index, choice) -> applySelection(selectedIndex, index, (ButtonViewModel) choice));
    }

    /**
     * Static entry point that lets the anonymous action call the private onSelectionChanged.
     */
    static void onIndexSelected(ChoiceListModel model, int index) {
        model.onSelectionChanged(index);
    }

    @Override
    public Integer getSelectedIndex() {

        // Returns the first selected index, or null when no choice is selected or the list is
        // empty.
        final List<ButtonViewModel> currentChoices = getChoices();

        for (int i = 0; i < currentChoices.size(); i++) {
            if (currentChoices.get(i).isSelected()) {
                return i;
            }
        }

        return null;
    }

    public void attachView(final Dismissable dismissable) {
        // Replaces any previously attached view; only the latest one is notified.
        selection = new WeakRef<>(dismissable);
    }

    /**
     * Enables or disables every choice button: a question already answered is shown read-only.
     */
    public void setEditable(Boolean editable) {
        Stream.of(getChoices()).forEach(choice -> ((ButtonViewModelImpl) choice).setEnabled(editable));
    }
}
