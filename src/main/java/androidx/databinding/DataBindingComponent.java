package androidx.databinding;

/**
 * The binding component interface that the Android build generates for an app with data binding; this
 * app's layouts declare no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
