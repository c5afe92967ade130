package androidx.databinding;

/**
 * The component interface that the data-binding compiler writes for each app (it names one getter per
 * class holding instance binding adapters). This app's adapters are all static, so it has no getters.
 */
public interface DataBindingComponent {
}
