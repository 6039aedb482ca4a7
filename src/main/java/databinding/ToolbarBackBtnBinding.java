package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makane.nabakrash.R;

/**
 * Generated binding for the standard screens' toolbar: a back button.
 */
public class ToolbarBackBtnBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 1);
    }

    @NonNull
    public final View btnBack;

    public ToolbarBackBtnBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.btnBack = (View) mapBindings(bindingComponent, root, 2, null, sViewsWithIds)[1];
        root.setTag(R.id.dataBinding, this);
    }

    // The layout has no binding expressions.
    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
