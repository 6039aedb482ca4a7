package androidx.databinding;

import android.view.View;

import app.ui.binding.ScreenStateBinding;
import app.ui.binding.StateLayoutBinding;
import databinding.FashionVerifyVerificationCodeBinding;
import databinding.FragmentVerifyVerificationCodeBinding;
import databinding.ToolbarBackBtnBinding;
import databinding.ToolbarFashionBackBinding;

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
