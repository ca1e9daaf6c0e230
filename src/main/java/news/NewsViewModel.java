package news;

import java.util.List;

import bindable.BindableModel;

/**
 * The news section of a game's coverage: its articles, hidden while there are none.
 */
public interface NewsViewModel extends BindableModel {

    List getNews();
}
