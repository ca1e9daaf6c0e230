/*
 * Feed entry that carries only a title text, returned by getText2, and whose isSameAs always
 * returns false.
 */
package app.video;

import app.button.DiffItem;

public class TitledFeedItem extends FeedItemBase implements DiffItem {
    private final String titleText;

    TitledFeedItem(String title) {
        titleText = title;
    }

    @Override
    public String getText2() {
        return titleText;
    }

    @Override
    public boolean isSameAs(DiffItem newItem) {
        return false;
    }
}
