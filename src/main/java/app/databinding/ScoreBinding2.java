/*
 * Holds no view references, only a nullable ChoiceQuestion field for subclasses to read and bind.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ScoreBinding2 extends androidx.databinding.ViewDataBinding {
    // variables
    @Nullable
    protected app.model.ChoiceQuestion choiceQuestion;

    protected ScoreBinding2(@Nullable Object bindingComponent, @NonNull android.view.View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
