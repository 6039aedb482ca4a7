/*
 * Applies a color scheme to one labeled text input made of a TextInputLayout, its edit field and a
 * required-text label. setColorScheme sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * takes and clears those bits under the lock and, when either is present, reads four colors from
 * the scheme and applies them. The constructor maps three root-level slots with no includes or
 * id-only views, then calls invalidateAll for the first pass.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makane.nabakrash.R;

import adapters.ViewModelType;
import theme.ColorScheme;

public class TextInputBinding extends BaseTextInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There is no included layout and no view that has an id without a binding, so all three
        // views are found through mapBindings alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // invalidation observation
    private long mDirtyFlags = -1L;

    public TextInputBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColorScheme colorScheme = mColorScheme;

        int errorTextColor = 0;
        int boxStrokeColor = 0;
        int labelColor = 0;
        int editTextHintTextColor = 0;

        // Mask 0x3 covers both a scheme change and a full refresh. With a null scheme, all four
        // colors stay 0, which is transparent.
        if ((dirtyFlags & 0x3L) != 0) {
            if (colorScheme != null) {
                errorTextColor = colorScheme.getErrorColor();
                boxStrokeColor = colorScheme.getStrokeColor();
                labelColor = colorScheme.getLabelColor();
                editTextHintTextColor = colorScheme.getEditTextHintColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The label color drives both the required text and the layout's hint through the
            // adapter.
            requiredText.setTextColor(labelColor);

            mBindingComponent.getViewModelType().setBoxStrokeColor(this.tilEditText, boxStrokeColor);
            mBindingComponent.getViewModelType().setHintColor(this.tilEditText, labelColor);
            tilEditText.setErrorTextColor(ColorStateList.valueOf(errorTextColor));
            editText.setHintTextColor(editTextHintTextColor);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        // This binding has no child bindings, so pending work depends only on its own bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit is assigned rather than ORed, since 0x2 alone already matches mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setColorScheme(@Nullable ColorScheme ColorScheme) {
        this.mColorScheme = ColorScheme;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    private TextInputBinding(DataBindingComponent bindingComponent, @NonNull View root,
                             @NonNull Object[] bindings) {
        // Slot 0 is the root TextInputLayout, slot 1 its edit field and slot 2 the required label.
        // The argument order must match the superclass constructor.
        super(bindingComponent, root, 0, (TextInputEditText) bindings[1],
                (AppCompatTextView) bindings[2],
                (TextInputLayout) bindings[0]);
        // executeBindings uses the binding component's adapter for the stroke and hint colors, so
        // the component must be non-null.
        ensureBindingComponentIsNotNull(ViewModelType.class);
        this.editText.setTag(null);
        this.requiredText.setTag(null);
        this.tilEditText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
