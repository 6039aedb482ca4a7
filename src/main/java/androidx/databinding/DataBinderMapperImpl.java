/*
 * Maps a layout resource id to the binding class for an inflated root of that layout. The lookup
 * is by the layout's resource entry name, not the numeric id. Several layouts can share one
 * binding class. An unknown name throws instead of returning null, so a caller always gets a
 * binding or an exception.
 */
package androidx.databinding;

import android.view.View;

import app.ui.binding.AddressFormBinding;
import app.ui.binding.ItemCustomFieldBinding;
import app.ui.binding.ItemOptionBinding;
import app.ui.binding.ScreenStateBinding;
import app.ui.binding.StateLayoutBinding;
import app.ui.binding.TextInputBinding;
import app.ui.binding.ToolbarBinding;
import databinding.FashionVerifyVerificationCodeBinding;
import databinding.FragmentVerifyVerificationCodeBinding;
import databinding.ToolbarBackBtnBinding;
import databinding.ToolbarFashionBackBinding;

/**
 * Generated-style mapper from each data-bound layout of the app to its binding class.
 */
class DataBinderMapperImpl {
    static ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root, int layoutId) {
        // getResourceEntryName resolves the id through the root's resources, so an id that names
        // no resource throws Resources.NotFoundException before any case is tried. The String
        // switch compares names with equals.
        switch (root.getResources().getResourceEntryName(layoutId)) {
            case "screen_state":
                return new ScreenStateBinding(bindingComponent, root);
            // These two layouts fall through to the same binding class.
            case "state_base":
            case "state_fashion":
                return new StateLayoutBinding(bindingComponent, root);
            case "address_form":
                return new AddressFormBinding(bindingComponent, root);
            case "text_input":
                return new TextInputBinding(bindingComponent, root);
            case "text_with_back_btn_elevation_toolbar":
                return new ToolbarBinding(bindingComponent, root);
            case "item_option":
                return new ItemOptionBinding(bindingComponent, root);
            case "item_custom_field":
                return new ItemCustomFieldBinding(bindingComponent, root);
            case "fragment_verify_verification_code":
                return new FragmentVerifyVerificationCodeBinding(bindingComponent, root);
            case "fragment_fashion_verify_verification_code":
                return new FashionVerifyVerificationCodeBinding(bindingComponent, root);
            case "toolbar_back_btn":
                return new ToolbarBackBtnBinding(bindingComponent, root);
            case "toolbar_fashion_back":
                return new ToolbarFashionBackBinding(bindingComponent, root);
            default:
                throw new IllegalArgumentException("The layout has no binding: " + layoutId);
        }
    }
}
