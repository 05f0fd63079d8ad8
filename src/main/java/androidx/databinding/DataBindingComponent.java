package androidx.databinding;

/**
 * The component that data binding passes to binding adapters. It is empty: the app's
 * binding adapters are all static.
 */
public interface DataBindingComponent {
}
