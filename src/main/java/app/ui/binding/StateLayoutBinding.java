/*
 * Looks up a state layout's image, two text views and button by id once, at construction, and
 * keeps them as fields. The layout has no variables, so the binding never has work pending and its
 * passes leave these views as they are.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makane.nabakrash.R;

/**
 * Generated binding for the base and the fashion state layouts: an image, a title, a description
 * and a retry button.
 */
public class StateLayoutBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.titleTV, 2);
        sViewsWithIds.put(R.id.descTV, 3);
        sViewsWithIds.put(R.id.button, 4);
    }

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView titleTV;
    @NonNull
    public final TextView descTV;
    /**
     * Typed as a plain View, so a caller that needs a widget's own methods must cast it.
     */
    @NonNull
    public final View button;

    public StateLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4; the ids take slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private StateLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.image = (ImageView) bindings[1];
        this.titleTV = (TextView) bindings[2];
        this.descTV = (TextView) bindings[3];
        this.button = (View) bindings[4];
        root.setTag(R.id.dataBinding, this);
    }

    // The layout has no binding expressions.
    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, as there is nothing to bind.
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
