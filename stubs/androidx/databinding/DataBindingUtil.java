/*
 * Stand-in for the data-binding runtime's DataBindingUtil: inflates a layout and returns its
 * binding, found through the app's DataBinderMapperImpl.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import adapters.ViewModelType;

public class DataBindingUtil {
    private static final ViewModelType sAdapters = new ViewModelType();
    /**
     * The default component is fixed here; the real DataBindingUtil starts with none and lets
     * setDefaultComponent replace it.
     */
    private static final DataBindingComponent sDefaultComponent = () -> sAdapters;

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(sDefaultComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) DataBinderMapperImpl.getDataBinder(bindingComponent, root, layoutId);
    }
}
