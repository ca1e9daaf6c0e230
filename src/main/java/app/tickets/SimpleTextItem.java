/*
 * A text item whose title is set once, upper-cased, at construction, and which compares to other
 * items by its text property.
 */
package app.tickets;

import te.ComponentFactory;
import app.button.DiffItem;
import app.deeplink2.ObjectUtils;
import util.StringUtils;

public class SimpleTextItem extends TextItem {
    /**
     * title must be non-null, because toUpperCase is called on it directly. That call uses the
     * default locale.
     */
    SimpleTextItem(String title) {
        newBuilder()
                .withTitle(ComponentFactory.createTextStyle(title.toUpperCase()))
                .apply();
    }

    @Override
    public String getText2() {
        return StringUtils.nullToEmpty(getText());
    }

    @Override
    public boolean isSameAs(DiffItem other) {
        if (!(other instanceof SimpleTextItem)) {
            return false;
        }
        final SimpleTextItem newSimpleText = (SimpleTextItem)other;
        return ObjectUtils.areEqual(getText(), newSimpleText.getText());
    }
}
