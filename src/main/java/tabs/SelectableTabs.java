/*
 * Keeps a row of tab buttons in step with one selected index and tells a listener when the user
 * picks a tab. updateButtons and updateUppercaseButtons rebuild the buttons from plain titles,
 * marking as selected the one whose index equals initialIndex. Each button's tap runs
 * dispatchSelection with its own index, and selectTab then stores that index and resets each
 * button's selected flag before the listener is told. isSameAs lets a diffing list compare two tab
 * rows.
 */
package tabs;

import java.util.Collections;
import java.util.List;

import com.annimon.stream.Stream;

import app.button.DiffItem;

import app.indicator.ButtonViewModel;
import app.indicator.ButtonViewModelImpl;

import action.CallbackAction;

import app.deeplink2.ObjectUtils;

import ref.WeakRef;

public class SelectableTabs extends TabsModel {
    private WeakRef listenerRef = new WeakRef();
    private final int initialIndex;

    /**
     * Stores every property so the unboxing getters in TabsModel have a value from the start: no
     * buttons, the initial index, enabled and not hidden.
     */
    public SelectableTabs(int initialIndex) {
        this.initialIndex = initialIndex;
        setButtons(Collections.emptyList());
        setSelectedIndex(initialIndex);
        setEnabled(true);
        setHidden(Boolean.FALSE);
    }

    static void dispatchSelection(SelectableTabs tabs, int selectedIndex) {
        tabs.notifySelection(selectedIndex);
    }

    private List uppercaseTitles(List titles) {
        return Stream.of(titles).map(title -> toUpper((String) title)).toList();
    }

    private List buildButtons(List titles, int selectedIndex) {
        return Stream.of(titles).mapIndexed((index, item) -> createButton(selectedIndex, index, (String) item)).toList();
    }

    /**
     * selectTab runs before the listener is told, so the listener reads the new index and button
     * states; with no listener held, the selection still changes.
     */
    private void notifySelection(int selectedIndex) {
        selectTab(selectedIndex);
        SelectionListener listener = (SelectionListener) this.listenerRef.get();
        if (listener == null) {
            return;
        }
        listener.notifyChanged(this);
    }

    // Tapping a button selects the tab at its own index.
    private ButtonViewModel createButton(int selectedIndex, int index, String title) {
        return ButtonViewModelImpl.builder().selected(index == selectedIndex).title(title).enabled(Boolean.TRUE).tap(new CallbackAction<SelectableTabs>(this) {
            @Override
            protected void execute(SelectableTabs tabs) {
                onSelected(tabs);
            }

            protected void onSelected(SelectableTabs tabs) {
                SelectableTabs.dispatchSelection(tabs, index);
            }
        }).build();
    }

    private static void updateButtonSelected(int selectedIndex, int index, ButtonViewModel button) {
        ((ButtonViewModelImpl) button).setSelected(index == selectedIndex);
    }

    private static String toUpper(String text) {
        return text.toUpperCase();
    }

    /**
     * Buttons are marked from initialIndex, and the stored selected index goes back to it.
     */
    public void updateUppercaseButtons(List titles) {
        setButtons(buildButtons(uppercaseTitles(titles), this.initialIndex));
        setSelectedIndex(this.initialIndex);
    }

    public void setListener(SelectionListener listener) {
        this.listenerRef = new WeakRef(listener);
    }

    @Override
    public void selectTab(int selectedIndex) {
        setSelectedIndex(selectedIndex);
        // Each button must be a ButtonViewModelImpl because of the cast in updateButtonSelected.
        // With four buttons, selectTab(2) leaves only the third one selected.
        Stream.of(getButtons()).forEachIndexed((index, item) -> updateButtonSelected(selectedIndex, index, (ButtonViewModel) item));
    }

    @Override
    public String getText2() {
        return toString();
    }

    @Override
    public boolean isSameAs(DiffItem otherItem) {
        if (!(otherItem instanceof SelectableTabs)) {
            return false;
        }
        TabsModel otherTabs = (SelectableTabs) otherItem;
        // Rows differ if their sizes differ, or if at any index the title differs, the image
        // resource differs when compared with !=, or the selected flag differs.
        if (getButtons().size() != otherTabs.getButtons().size()) {
            return false;
        }
        for (int i = 0; i < getButtons().size(); i++) {
            if (!ObjectUtils.areEqual(((ButtonViewModel) getButtons().get(i)).getTitle(), ((ButtonViewModel) otherTabs.getButtons().get(i)).getTitle()) || ((ButtonViewModel) getButtons().get(i)).getImageResource() != ((ButtonViewModel) otherTabs.getButtons().get(i)).getImageResource() || !((ButtonViewModel) getButtons().get(i)).isSelected().equals(((ButtonViewModel) otherTabs.getButtons().get(i)).isSelected())) {
                return false;
            }
        }
        return true;
    }

    public void updateButtons(List titles) {
        // Titles are used as given; with titles "a", "b", "c" and initialIndex 1, only "b" starts
        // selected, and any earlier selection is dropped.
        setButtons(buildButtons(titles, this.initialIndex));
        setSelectedIndex(this.initialIndex);
    }
}
