package app.postgame2;

import java.util.List;

import postgame2.PagedListContainer;

/**
 * The rows of the post-game quiz pager, as the page binding lists them.
 */
public interface DialogStyle extends PagedListContainer {

    @Override
    List<VideoSettings> getItems();
}
