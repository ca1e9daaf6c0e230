package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.playercard.PlayerCard;

// Data binding base exposing the avatar, name, position, number and image views, bound to a PlayerCard model.
public abstract class PlayerHeaderBinding extends ViewDataBinding {

    /**
     * Typed as a plain View, unlike the four ImageView fields, so ImageView calls on it need a
     * cast.
     */
    public final View avatarImage;

    public final TextView nameText;

    public final TextView positionText;

    public final TextView numberText;

    public final ImageView logoImage;

    public final ImageView teamImage;

    public final ImageView flagImage;

    public final ImageView badgeImage;

    protected PlayerCard viewModel;

    // Calls super(bindingComponent, root, localFieldCount) and assigns each provided view to its matching field.
    protected PlayerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, 
            View avatarImage, TextView nameText, TextView positionText, TextView numberText, 
            ImageView logoImage, ImageView teamImage, ImageView flagImage, ImageView badgeImage) {
        // Each view is captured once into a final field, so a subclass cannot point these fields
        // at other views after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.positionText = positionText;
        this.numberText = numberText;
        this.logoImage = logoImage;
        this.teamImage = teamImage;
        this.flagImage = flagImage;
        this.badgeImage = badgeImage;
    }

}
