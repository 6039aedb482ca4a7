/*
 * Keeps the address form's views as public final fields, set once by the constructor. It also
 * declares the variables the form needs, and leaves applying them to a subclass through the
 * abstract setters. The constructor hands the binding component, root view and local field count
 * to ViewDataBinding, then stores each view it is given. The form's toolbar arrives as its own
 * ToolbarBinding, not as a plain view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import theme.ColorScheme;

/**
 * Generated base of the address form's binding: its views and its variables.
 */
public abstract class BaseAddressFormBinding extends ViewDataBinding {
    public final MaterialButton EditAddressBtn, saveAddressBtn;
    /**
     * Each TextInputLayout here pairs with a TextInputEditText in the next group: addressLine1
     * with addressLine1ET, cityET with cityETField, emailET with emailETField, and so on. For
     * city, country, email and zip code the layouts carry the ET names and the edit texts carry
     * the Field names.
     */
    public final TextInputLayout addressLine1, addressLine2, cityET, countryET, emailET, firstName, lastName,
            zipCodeET;
    public final TextInputEditText addressLine1ET, addressLine2ET, cityETField, countryETField, emailETField,
            firstNameET, lastNameET, zipCodeETField;
    public final MaterialTextView addressLine1Title, addressLine2Title, cityTitle, countryTitle, emailTitle,
            emailTitleOptional, firstNameTitle, lastNameTitle, mobileNumberTitle, selectCountryCode,
            zipCodeOptional, zipCodeTitle;
    public final FrameLayout btnContainer;
    public final NestedScrollView container;
    public final TextView mobileErrorMsg;
    public final LinearLayout mobileNumberContainer;
    /**
     * The phone field is a plain EditText inside mobileNumberContainer, with no TextInputLayout
     * around it. The separate mobileErrorMsg TextView sits beside it in this binding.
     */
    public final EditText phoneET;
    /**
     * The toolbar's title and colours go through ToolbarBinding's own setters, not through a view
     * field here.
     */
    public final ToolbarBinding toolbarLayout;

    /**
     * These are boxed Booleans, so each stays null until a subclass stores a value; this class
     * never assigns any of them.
     */
    protected Boolean mIsEnabled, mShowAddress2, mShowAsMandatory, mShowEmailAsMandatory, mShowEmailIfNotEmpty,
            mShowZipCodeAsMandatory, mShowZipCodeIfNotEmpty;
    protected ColorScheme mColorScheme;
    protected String mTitle;

    /**
     * Parameters follow the views sorted by name, with the capitalized EditAddressBtn first as in
     * ASCII order. That order differs from the field declarations. Many neighbours share a type,
     * so passing them in the wrong order still compiles and only puts views in the wrong fields.
     */
    protected BaseAddressFormBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            MaterialButton EditAddressBtn, TextInputLayout addressLine1, TextInputEditText addressLine1ET,
            MaterialTextView addressLine1Title, TextInputLayout addressLine2,
            TextInputEditText addressLine2ET, MaterialTextView addressLine2Title, FrameLayout btnContainer,
            TextInputLayout cityET, TextInputEditText cityETField, MaterialTextView cityTitle,
            NestedScrollView container, TextInputLayout countryET, TextInputEditText countryETField,
            MaterialTextView countryTitle, TextInputLayout emailET, TextInputEditText emailETField,
            MaterialTextView emailTitle, MaterialTextView emailTitleOptional, TextInputLayout firstName,
            TextInputEditText firstNameET, MaterialTextView firstNameTitle, TextInputLayout lastName,
            TextInputEditText lastNameET, MaterialTextView lastNameTitle, TextView mobileErrorMsg,
            LinearLayout mobileNumberContainer, MaterialTextView mobileNumberTitle, EditText phoneET,
            MaterialButton saveAddressBtn, MaterialTextView selectCountryCode, ToolbarBinding toolbarLayout,
            TextInputLayout zipCodeET, TextInputEditText zipCodeETField, MaterialTextView zipCodeOptional,
            MaterialTextView zipCodeTitle) {
        // The local field count goes straight to ViewDataBinding; this class observes nothing
        // itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.EditAddressBtn = EditAddressBtn;
        this.addressLine1 = addressLine1;
        this.addressLine1ET = addressLine1ET;
        this.addressLine1Title = addressLine1Title;
        this.addressLine2 = addressLine2;
        this.addressLine2ET = addressLine2ET;
        this.addressLine2Title = addressLine2Title;
        this.btnContainer = btnContainer;
        this.cityET = cityET;
        this.cityETField = cityETField;
        this.cityTitle = cityTitle;
        this.container = container;
        this.countryET = countryET;
        this.countryETField = countryETField;
        this.countryTitle = countryTitle;
        this.emailET = emailET;
        this.emailETField = emailETField;
        this.emailTitle = emailTitle;
        this.emailTitleOptional = emailTitleOptional;
        this.firstName = firstName;
        this.firstNameET = firstNameET;
        this.firstNameTitle = firstNameTitle;
        this.lastName = lastName;
        this.lastNameET = lastNameET;
        this.lastNameTitle = lastNameTitle;
        this.mobileErrorMsg = mobileErrorMsg;
        this.mobileNumberContainer = mobileNumberContainer;
        this.mobileNumberTitle = mobileNumberTitle;
        this.phoneET = phoneET;
        this.saveAddressBtn = saveAddressBtn;
        this.selectCountryCode = selectCountryCode;
        this.toolbarLayout = toolbarLayout;
        this.zipCodeET = zipCodeET;
        this.zipCodeETField = zipCodeETField;
        this.zipCodeOptional = zipCodeOptional;
        this.zipCodeTitle = zipCodeTitle;
    }

    /**
     * Calling any of these setters on this class alone stores nothing, because only a subclass
     * writes the m-fields above.
     */
    public abstract void setIsEnabled(Boolean isEnabled);

    public abstract void setShowAddress2(Boolean showAddress2);

    public abstract void setShowAsMandatory(Boolean showAsMandatory);

    public abstract void setShowEmailAsMandatory(Boolean showEmailAsMandatory);

    public abstract void setShowEmailIfNotEmpty(Boolean showEmailIfNotEmpty);

    public abstract void setShowZipCodeAsMandatory(Boolean showZipCodeAsMandatory);

    public abstract void setShowZipCodeIfNotEmpty(Boolean showZipCodeIfNotEmpty);

    /**
     * Takes the same ColorScheme type as ToolbarBinding.setColorScheme, so one scheme object can
     * be handed to both.
     */
    public abstract void setColorScheme(ColorScheme colorScheme);

    public abstract void setTitle(String title);
}
