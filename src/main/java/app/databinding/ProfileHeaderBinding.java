/*
 * Holds no view references, only a nullable GameCardModel in header, which concrete bindings set
 * through setItem.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ProfileHeaderBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @Nullable
    protected feed.gamecard.GameCardModel header;

    protected ProfileHeaderBinding(@Nullable Object bindingComponent, @NonNull android.view.View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable feed.gamecard.GameCardModel item);
}
