package androidx.databinding;

/**
 * What the data-binding processor generates for the app module. The app declares no binding
 * adapters that need an instance, so the component has no getters.
 */
public interface DataBindingComponent {
}
