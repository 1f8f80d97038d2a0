// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), not served
// here: own code, called members only.
package androidx.databinding;

import android.view.View;

/**
 * Maps a layout id to the binding class made for it. The app's mapper implements this.
 */
public abstract class DataBinderMapper {

    /**
     * Returns the binding for a layout whose root is view, or null when layoutId is not one of
     * this mapper's layouts.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);
}
