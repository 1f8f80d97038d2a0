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
public abstract class ViewDataBinding {

    private final View mRoot;

    /**
     * bindingComponent is accepted for the binding classes' sake; no adapters use it here.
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

    /** Declared for the binding classes' overrides; nothing here calls it. */
    public abstract boolean setVariable(int variableId, @Nullable Object value);

    /** Declared for the binding classes' overrides; no fields are observed, so it is never called. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * Applies the dirty binding expressions to the views and clears the dirty flags.
     */
    protected abstract void executeBindings();

    /**
     * Called by the concrete bindings when a variable changed or everything was invalidated.
     */
    protected void requestRebind() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * Called by the binding setters. Nothing registers property-change callbacks, so there is
     * nobody to tell.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    /**
     * Marks root as the root of this binding.
     */
    protected void setRootTag(View view) {
        view.setTag(this);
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
     * it. The layouts include no binding layouts, so includes is always null.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, @Nullable IncludedLayouts includes,
            @Nullable SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String tagText = (String) tag;
            if (tagText.startsWith("layout/")) {
                index = 0;
            } else if (tagText.startsWith("binding_")) {
                index = Integer.parseInt(tagText.substring("binding_".length()));
            }
        }
        if (index < 0 && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    /** The type of the binding classes' (null) includes. */
    protected static class IncludedLayouts {
    }
}
