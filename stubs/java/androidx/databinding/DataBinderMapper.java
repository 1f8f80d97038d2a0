// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), not served
// here: own code, called members only.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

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

    /**
     * Same for a layout whose root is a merge tag (several top-level views).
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    /**
     * Returns the layout id for a root tag such as "layout/frg_goods_0", or 0 when unknown.
     */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /**
     * Mappers this one depends on (library modules); none by default.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
