/*
 * Base binding for the onboarding_club layout. It holds an included ItemContentBinding, two images
 * and a divider, all resolved before construction, plus the LoginScreenModel that subclasses bind
 * through setViewModel. The two inflate overloads create the concrete binding from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.card.LoginScreenModel;
import app.resources.LayoutIds;

abstract public class OnboardingClubBase extends ViewDataBinding {

  @NonNull
  public final ItemContentBinding overlay;

  @NonNull
  public final android.widget.ImageView thumbnail;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final View divider;

  protected LoginScreenModel mViewModel;

    protected OnboardingClubBase(Object _bindingComponent, View _root, int _localFieldCount,
        ItemContentBinding overlay, ImageView thumbnail, ImageView icon, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
            this.overlay = overlay;
            this.thumbnail = thumbnail;
            this.icon = icon;
            this.divider = divider;
    }

    /**
     * Delegates with the default DataBindingComponent from DataBindingUtil.
     */
    public static OnboardingClubBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal builds whichever generated binding belongs to onboarding_club; the cast
     * throws ClassCastException if that class does not extend this one.
     */
    public static OnboardingClubBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (OnboardingClubBase) inflateInternal(inflater, LayoutIds.onboarding_club, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable LoginScreenModel ViewModel);

}
