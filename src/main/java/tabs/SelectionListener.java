/*
 * Callback that SelectableTabs calls after a tap has changed its selected tab.
 */
package tabs;

public interface SelectionListener {
    void notifyChanged(TabsView tabs);
}
