package androidx.databinding;

/**
 * Generated holder of the binding adapters. The app declares no binding adapters, so it has no
 * members.
 */
public interface DataBindingComponent {
}
