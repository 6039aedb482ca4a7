/*
 * Holds a text input's views: an edit text inside its TextInputLayout, plus a separate
 * required-text label. Applying the colour scheme is left to a subclass through the abstract
 * setter. The views are stored after ViewDataBinding receives the component, root and field count.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import theme.ColorScheme;

/**
 * Generated base of the text input's binding: its views and its colour scheme.
 */
public abstract class BaseTextInputBinding extends ViewDataBinding {
    public final TextInputEditText editText;
    public final AppCompatTextView requiredText;
    public final TextInputLayout tilEditText;
    /**
     * Only a subclass writes this; this class never assigns it.
     */
    protected ColorScheme mColorScheme;

    protected BaseTextInputBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText editText, AppCompatTextView requiredText, TextInputLayout tilEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.requiredText = requiredText;
        this.tilEditText = tilEditText;
    }

    public abstract void setColorScheme(ColorScheme colorScheme);
}
