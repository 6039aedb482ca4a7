package adapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * The app's binding adapters, handed to the bindings through DataBindingComponent.getViewModelType().
 */
public class ViewModelType {
    /**
     * AddressFormFragment reads a field as required when its title ends with this mark, so
     * changing it changes that check too.
     */
    public static final String REQUIRED_MARK = " *";

    // Stateful, since a single colour would colour only the focused stroke.
    public void setBoxStrokeColor(TextInputLayout view, int color) {
        view.setBoxStrokeColorStateList(new ColorStateList(
                new int[][]{{android.R.attr.state_focused}, {}}, new int[]{color, color}));
    }

    /**
     * The focused colour is set as well as the default one, so the hint keeps one colour whether
     * or not the field has focus.
     */
    public void setHintColor(TextInputLayout view, int color) {
        view.setDefaultHintTextColor(ColorStateList.valueOf(color));
        view.setHintTextColor(ColorStateList.valueOf(color));
    }

    public void setButtonBackground(MaterialButton view, int color) {
        view.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    public void setCountryCodeColor(MaterialTextView view, int color) {
        view.setTextColor(color);
    }

    // A 1dp stroke; the radius is in dp.
    public void setBoxColors(LinearLayout view, int backgroundColor, int strokeColor, float cornerRadius) {
        float density = view.getResources().getDisplayMetrics().density;
        GradientDrawable box = new GradientDrawable();
        box.setColor(backgroundColor);
        // The 1dp width becomes whole pixels, e.g. density 2.75 gives a 3px stroke.
        box.setStroke(Math.round(density), strokeColor);
        // For example, a radius of 8 at density 2.0 becomes 16px.
        box.setCornerRadius(cornerRadius * density);
        view.setBackground(box);
    }

    // Marks the title of a required field, or takes the mark away.
    public void setRequiredTitle(MaterialTextView view, boolean required) {
        String title = view.getText().toString();
        // Any existing mark is removed first, so calling this again never gives " * *".
        if (title.endsWith(REQUIRED_MARK)) title = title.substring(0, title.length() - REQUIRED_MARK.length());
        view.setText(required ? title + REQUIRED_MARK : title);
    }
}
