/*
 * Looks up the custom field row's five views by id once, when the binding is built, and keeps them
 * as fields. The row has no variables, so a binding pass does nothing and nothing is ever pending.
 * Tagging the root with the binding lets the binding be fetched again from the view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makane.nabakrash.R;

/**
 * Generated binding for a custom field's row: its title, its hint, a text box, a date button and
 * the container of its options.
 */
public class ItemCustomFieldBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. The ids take slots 1 to 5, and slot
        // 0 is never read here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.hint, 2);
        sViewsWithIds.put(R.id.editText, 3);
        sViewsWithIds.put(R.id.dateButton, 4);
        sViewsWithIds.put(R.id.options, 5);
    }

    @NonNull
    public final TextView title;
    @NonNull
    public final TextView hint;
    @NonNull
    public final EditText editText;
    @NonNull
    public final Button dateButton;
    @NonNull
    public final LinearLayout options;

    public ItemCustomFieldBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots, 0 to 5, so the highest slot used above, 5, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemCustomFieldBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Zero local fields, because the row has nothing observable to watch.
        super(bindingComponent, root, 0);
        this.title = (TextView) bindings[1];
        this.hint = (TextView) bindings[2];
        this.editText = (EditText) bindings[3];
        this.dateButton = (Button) bindings[4];
        this.options = (LinearLayout) bindings[5];
        root.setTag(R.id.dataBinding, this);
    }

    // The layout has no binding expressions.
    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since executeBindings has nothing to apply.
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
