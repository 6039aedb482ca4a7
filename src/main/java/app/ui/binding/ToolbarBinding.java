/*
 * Binds the toolbar's title view to a colour scheme and a title. Each setter stores its value and
 * requests a rebind, and executeBindings then writes both to the view. No dirty flags are kept, so
 * every pass rewrites the colours and the text together.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makane.nabakrash.R;

import theme.ColorScheme;

/**
 * Generated binding for the toolbar: a title on the surface colour. Rebinds run at once.
 */
public class ToolbarBinding extends ViewDataBinding {

    public final TextView titleTV;
    private ColorScheme mColorScheme;
    private String mTitle;

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.titleTV = (TextView) mapBindings(bindingComponent, root, 1, null, null)[0];
        this.titleTV.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public void setColorScheme(ColorScheme ColorScheme) {
        this.mColorScheme = ColorScheme;
        requestRebind();
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // With no scheme, the colours from the layout stay as they are.
        if (mColorScheme != null) {
            this.titleTV.setBackgroundColor(mColorScheme.getSurfaceColor());
            this.titleTV.setTextColor(mColorScheme.getTextColor());
        }
        // Runs with or without a scheme, so a null title leaves the view with empty text.
        this.titleTV.setText(mTitle);
    }

    // The including binding applies this one's changes: rebinds ran at once, none are left.
    public void executePendingBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
