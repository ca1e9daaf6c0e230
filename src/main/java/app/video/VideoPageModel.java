/*
 * Declares the field keys of a video page model, each with a property name, getter and setter
 * names, and a value type. The constructor hands the full list of keys to DirtyTrackedModel along
 * with the view and two flags.
 */
package app.video;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.ui.cell.NavigationBarItem;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class VideoPageModel extends DirtyTrackedModel {

    public static final NamedFieldKey tags = new NamedFieldKey("tags", "getTags", "setTags", List.class);
    public static final NamedFieldKey toolbar = new NamedFieldKey("toolbar", "getToolbar", "setToolbar", NavigationBarItem.class);
    public static final NamedFieldKey header = new NamedFieldKey("header", "getHeader", "setHeader", VideoItemModel.class);
    public static final NamedFieldKey videoList = new NamedFieldKey("videoList", "getVideoList", "setVideoList", VideoListModel.class);
    public static final NamedFieldKey moreDataLoading = new NamedFieldKey("moreDataLoading", "getMoreDataLoading", "setMoreDataLoading", LoadingState.class);
    public static final NamedFieldKey startIndex = new NamedFieldKey("startIndex", "getStartIndex", "setStartIndex", Integer.class);
    public static final NamedFieldKey loading = new NamedFieldKey("loading", "getLoading", "setLoading", LoadingState.class);
    public static final NamedFieldKey error = new NamedFieldKey("error", "getError", "setError", ErrorState2.class);

    /**
     * Must come after the keys, because static initializers run top to bottom and placing it
     * earlier would fill the list with nulls. The list is unmodifiable, and this order is the
     * order the superclass receives.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
            tags,
            toolbar,
            header,
            videoList,
            moreDataLoading,
            startIndex,
            loading,
            error
    ));

    /**
     * Passes the view, both flags and propertyFields straight to the superclass.
     */
    public VideoPageModel(VideoListViewBase videoListViewBase, boolean firstFlag, boolean secondFlag) {
        super(videoListViewBase, firstFlag, secondFlag, propertyFields);
    }
}
