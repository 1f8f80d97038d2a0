// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), not served
// here: own code, called members only.
package androidx.databinding;

/**
 * Marker for a component that supplies binding adapters. No adapters exist in this app, so the
 * default component is null and nothing implements this.
 */
public interface DataBindingComponent {
}
