package androidx.databinding;

/**
 * Made per app by the data-binding compiler (the runtime library only refers to it). The app's binding adapters
 * are static, so the component has no getters.
 */
public interface DataBindingComponent {
}
