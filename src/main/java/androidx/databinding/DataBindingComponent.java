package androidx.databinding;

/**
 * The component that data binding passes to binding adapters. The app declares no instance
 * binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
