/*
 * Contract for the header screen: a title, a player header and a content container, plus a refresh
 * action, observable for data binding.
 */
package app.header;

import androidx.databinding.Observable;

import app.model.state.TextModel;
import app.viewmodel2.ViewModel2;

public interface HeaderViewModel extends ViewModel2, Observable {

    public TextModel getTitle();

    public app.header.PlayerViewModel getHeader();

    public ContentViewModel getContainer();

    public void refresh();

}
