/*
 * Holds the views of a team info layout (logoImage, nameText, rankText, wlImage, wlText and a
 * vertical divider) with a nullable SponsorScreen set through setModel. It also inflates the
 * team_info layout through two static methods, the shorter one filling in the default binding
 * component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.R;

public abstract class TeamInfoBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final View vertical;
    @NonNull
    public final ImageView wlImage;
    @NonNull
    public final TextView wlText;
    // variables
    @Nullable
    protected app.card.SponsorScreen infoModel;

    protected TeamInfoBinding(@Nullable Object bindingComponent, @NonNull android.view.View root, int localFieldCount, ImageView logoImage, TextView nameText, TextView rankText, View vertical, ImageView wlImage, TextView wlText) {
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
        this.nameText = nameText;
        this.rankText = rankText;
        this.vertical = vertical;
        this.wlImage = wlImage;
        this.wlText = wlText;
    }

    public abstract void setModel(@Nullable app.card.SponsorScreen model);

    @NonNull
    public static TeamInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and otherwise behaves exactly like the four-argument
        // form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TeamInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root;
        // otherwise it is returned unattached. The cast throws ClassCastException if team_info is
        // bound to another class.
        return (TeamInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.team_info, root, attachToRoot, bindingComponent);
    }
}
