/*
 * Holds an option row's single text view, found without an id table. The row has no variables, so
 * no pass ever has work to do.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makane.nabakrash.R;

/**
 * Generated binding for an option's row: the name's text view, without binding expressions.
 */
public class ItemOptionBinding extends ViewDataBinding {

    public final TextView nameTV;

    public ItemOptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // With no id map given, the text view lands in slot 0 of a one-slot array.
        this.nameTV = (TextView) mapBindings(bindingComponent, root, 1, null, null)[0];
        this.nameTV.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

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
