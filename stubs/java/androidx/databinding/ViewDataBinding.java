// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), not served
// here: own code, called members only.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of every binding class: holds the root view, finds the layout's views for the concrete
 * binding (mapBindings) and runs its pending bindings. Rebinds run at once, on the calling thread.
 */
public abstract class ViewDataBinding extends BaseObservable {

    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;
    /** True while executePendingBindings runs, so a rebind asked for meanwhile joins that run. */
    private boolean mExecutingPendingBindings;

    /**
     * bindingComponent is accepted for the generated classes' sake; no adapters use it here.
     * localFieldCount is the number of observed fields, always 0 in this app.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    @NonNull
    public View getRoot() {
        return mRoot;
    }

    /**
     * Marks every binding expression dirty and rebinds.
     */
    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    /**
     * Sets the layout variable with the given BR id; returns false if the layout has no such
     * variable.
     */
    public abstract boolean setVariable(int variableId, @Nullable Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * Applies the dirty binding expressions to the views and clears the dirty flags.
     */
    protected abstract void executeBindings();

    /**
     * Runs the pending bindings now. A rebind requested from inside a running pass is picked up by
     * that pass, which repeats until nothing is pending.
     */
    public void executePendingBindings() {
        if (mExecutingPendingBindings) {
            return;
        }
        mExecutingPendingBindings = true;
        try {
            while (hasPendingBindings()) {
                executeBindings();
            }
        } finally {
            mExecutingPendingBindings = false;
        }
    }

    /**
     * Called by the concrete bindings when a variable changed or everything was invalidated.
     */
    protected void requestRebind() {
        executePendingBindings();
    }

    /**
     * Marks root as the root of this binding, so DataBindingUtil.bind(root) finds it again.
     */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    static ViewDataBinding getBinding(View view) {
        Object tag = view == null ? null : view.getTag();
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Collects the views of a layout into an array indexed by slot: the root (tag
     * "layout/name_0") goes to slot 0, a view tagged "binding_N" to slot N, and a view whose id is
     * a key of viewsWithIds to the slot stored for that id. The first view found for a slot keeps
     * it. Included binding layouts are not used in this app, so includes is ignored.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, @Nullable IncludedLayouts includes,
            @Nullable SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
            boolean isRoot) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String tagText = (String) tag;
            if (isRoot && tagText.startsWith(LAYOUT_TAG_PREFIX)) {
                index = parseIndex(tagText, tagText.lastIndexOf('_') + 1);
            } else if (tagText.startsWith(BINDING_TAG_PREFIX)) {
                index = parseIndex(tagText, BINDING_TAG_PREFIX.length());
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseIndex(String tag, int start) {
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Describes included binding layouts; none are used in this app (the Impl classes pass null).
     */
    protected static class IncludedLayouts {
    }
}
