package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makane.nabakrash.R;

/**
 * Generated binding for the fashion screens' toolbar: a back icon.
 */
public class ToolbarFashionBackBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgIcon, 1);
    }

    @NonNull
    public final View imgIcon;

    public ToolbarFashionBackBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.imgIcon = (View) mapBindings(bindingComponent, root, 2, null, sViewsWithIds)[1];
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
