/*
 * Base type for a player stats layout: a button picker, home and away stats tables and a title,
 * all exposed as public final views. The PlayerStatsView model is held here and left to the
 * subclass's setViewModel to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.buttonlist.PlayerStatsView;

import com.dordetro.app.common.view.ButtonsPickerView;
import com.dordetro.app.playerdetails.PlayerStatsTableView;

public abstract class PlayerStatsBinding extends ViewDataBinding {

    public final ButtonsPickerView buttonsPicker;
    public final PlayerStatsTableView homeStatsTable;
    public final PlayerStatsTableView awayStatsTable;
    public final TextView title;
    protected PlayerStatsView mViewModel;

    protected PlayerStatsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonsPickerView buttonsPicker
        , PlayerStatsTableView homeStatsTable
        , PlayerStatsTableView awayStatsTable
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonsPicker = buttonsPicker;
        this.homeStatsTable = homeStatsTable;
        this.awayStatsTable = awayStatsTable;
        this.title = title;
    }
    public abstract void setViewModel(PlayerStatsView ViewModel);
}
