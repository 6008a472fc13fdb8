package androidx.databinding;

/**
 * The app's binding component, in the place the data binding compiler generates it. The app's
 * binding adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
