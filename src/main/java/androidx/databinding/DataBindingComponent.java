package androidx.databinding;

/**
 * What the data binding plugin would generate: the component interface. This app declares no
 * binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
