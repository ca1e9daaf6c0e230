/*
 * Base binding exposing an ImageView and a PlayerDetailsRecyclerViewPager with a bindable
 * PlayerDetailsContract; subclasses supply the views through the constructor and implement
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.playerdetails.PlayerDetailsContract;

import com.dordetro.app.playerdetails.PlayerDetailsRecyclerViewPager;

public abstract class PlayerPagerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final PlayerDetailsRecyclerViewPager pager;

    @Bindable
    protected PlayerDetailsContract viewModel;

    protected PlayerPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, PlayerDetailsRecyclerViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.pager = pager;
    }

    public abstract void setViewModel(@Nullable PlayerDetailsContract playerDetailsContract);
}
