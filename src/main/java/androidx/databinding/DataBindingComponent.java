package androidx.databinding;

/**
 * The component the data-binding compiler writes for the app; the app has no binding adapters
 * that need an instance, so it is empty.
 */
public interface DataBindingComponent {
}
