package androidx.databinding;

/**
 * Compiler-generated in a data-binding build: the app declares no binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
