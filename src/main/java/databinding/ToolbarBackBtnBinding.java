package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makane.nabakrash.R;

/**
 * Generated binding for the standard screens' toolbar: a back button.
 */
public class ToolbarBackBtnBinding extends ViewDataBinding {

    public final View btnBack;

    public ToolbarBackBtnBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two views are mapped from the layout; the back button is the one at index 1.
        this.btnBack = (View) mapBindings(bindingComponent, root, 2, null, null)[1];
        // Tagged with the binding so it can be found again from its root view.
        root.setTag(R.id.dataBinding, this);
    }

    // The layout has no binding expressions.
    @Override
    public void executeBindings() {
    }

    /**
     * Nothing can be pending, as executeBindings has nothing to apply.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
