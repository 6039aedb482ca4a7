/*
 * Stand-in for the data-binding runtime's ViewDataBinding (androidx.databinding is served nowhere
 * here): only the members the app's bindings call. Rebinds run at once instead of on the next frame.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;

    /**
     * localFieldCount is ignored, unlike the library, which keeps that many field observers.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected void requestRebind() {
        executeBindings();
    }

    // No property listeners are registered in this app, so there is nobody to notify.
    public void notifyPropertyChanged(int fieldId) {
    }

    // Rebinds run at once, so a contained binding needs no parent to defer to.
    protected void setContainedBinding(ViewDataBinding binding) {
    }

    protected void ensureBindingComponentIsNotNull(Class<?> oneExample) {
        if (mBindingComponent == null) {
            throw new IllegalStateException("Required DataBindingComponent is null in class "
                    + getClass().getSimpleName() + ". A BindingAdapter in " + oneExample.getCanonicalName()
                    + " is not static and requires an object to use.");
        }
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    /**
     * Finds the views of a layout: the root and binding_N tags, the roots of included layouts
     * (bound through their own binding) and the views found by id only.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagName = tag instanceof String ? (String) tag : "";
        if (tagName.startsWith("layout/")) {
            int underscore = tagName.lastIndexOf('_');
            if (isRoot) {
                bindings[Integer.parseInt(tagName.substring(underscore + 1))] = view;
            } else if (includes != null) {
                String layoutName = tagName.substring("layout/".length(), underscore);
                for (int i = 0; i < includes.layouts.length; i++) {
                    String[] layouts = includes.layouts[i];
                    for (int j = 0; layouts != null && j < layouts.length; j++) {
                        if (layouts[j].equals(layoutName) && bindings[includes.indexes[i][j]] == null) {
                            bindings[includes.indexes[i][j]] =
                                    DataBindingUtil.bind(bindingComponent, view, includes.layoutIds[i][j]);
                            return;
                        }
                    }
                }
            }
        } else if (tagName.startsWith("binding_")) {
            bindings[Integer.parseInt(tagName.substring("binding_".length()))] = view;
        } else if (viewsWithIds != null && view.getId() != View.NO_ID && viewsWithIds.indexOfKey(view.getId()) >= 0) {
            bindings[viewsWithIds.get(view.getId())] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(bindingComponent, group.getChildAt(i), bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The included layouts of a layout, by the index of the view that includes them. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
