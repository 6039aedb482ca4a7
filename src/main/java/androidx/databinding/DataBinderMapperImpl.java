package androidx.databinding;

import android.view.View;

import app.ui.binding.ItemCustomFieldBinding;
import app.ui.binding.ScreenStateBinding;
import app.ui.binding.StateLayoutBinding;

/**
 * Generated-style mapper from each data-bound layout of the app to its binding class.
 */
class DataBinderMapperImpl {
    static ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root, int layoutId) {
        switch (root.getResources().getResourceEntryName(layoutId)) {
            case "screen_state":
                return new ScreenStateBinding(bindingComponent, root);
            case "state_base":
            case "state_fashion":
                return new StateLayoutBinding(bindingComponent, root);
            case "item_custom_field":
                return new ItemCustomFieldBinding(bindingComponent, root);
            default:
                throw new IllegalArgumentException("The layout has no binding: " + layoutId);
        }
    }
}
