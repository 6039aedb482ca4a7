/*
 * Pushes an address form's state into its views. Each setter stores a value, sets its own bit in
 * mDirtyFlags under the object's lock, reports a property change and asks for a rebind.
 * executeBindings then takes and clears those bits in one locked step and adds extra bits based on
 * the new Boolean values. It then rewrites only the view groups whose mask overlaps the result, so
 * a lone title change touches just the toolbar title. Construction maps the inflated layout into
 * 38 slots, hands the typed views to the superclass and ends with invalidateAll, so the first pass
 * refreshes everything. The included toolbar binding is invalidated, polled and flushed along with
 * this one.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.makane.nabakrash.R;

import adapters.ViewModelType;
import theme.ColorScheme;

/**
 * Dirty bits set by the setters: 0x2 showAddress2, 0x4 showEmailIfNotEmpty, 0x8
 * showEmailAsMandatory, 0x10 showZipCodeIfNotEmpty, 0x20 showAsMandatory, 0x40 isEnabled, 0x80
 * showZipCodeAsMandatory, 0x100 colorScheme and 0x200 title. 0x400 is the full-refresh bit, and it
 * is part of every mask read in executeBindings. Higher bits are only added during a pass to
 * record which Boolean branch was taken.
 */
public class AddressFormBinding extends BaseAddressFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 38 slots, one per view that is bound or has an id. The root in slot 0 includes
        // the toolbar layout, whose binding lands in slot 35.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(0, new String[]{"text_with_back_btn_elevation_toolbar"}, new int[]{35}, new int[]{R.layout.text_with_back_btn_elevation_toolbar});
        sViewsWithIds = new SparseIntArray();
        // These two views have ids but no bound expressions. They fill slots 36 and 37, which the
        // private constructor passes on as the scroll container and the button container. The
        // first id comes from a library's R class, not the app's.
        sViewsWithIds.put(com.myfatoorah.sdk.R.id.container, 36);
        sViewsWithIds.put(R.id.btnContainer, 37);
    }

    /**
     * The root layout from slot 0, kept here because executeBindings paints its background with
     * the surface color.
     */
    private final ConstraintLayout mboundView0;
    /**
     * The view in slot 22, whose background executeBindings paints with the divider color.
     */
    private final View mboundView22;
    // invalidation observation
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 38-entry array by slot index. The private constructor
     * then casts each entry to its view type.
     */
    public AddressFormBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    /**
     * Bit 0x40 only takes part in masks 0x440 and 0x540. So this setter changes enabled state,
     * edit/save button visibility and box backgrounds, but not colors or required titles. The bit
     * is set under the same lock that executeBindings uses to take the bits, so a change made
     * during a pass is left for the next one.
     */
    @Override
    public void setIsEnabled(@Nullable Boolean IsEnabled) {
        this.mIsEnabled = IsEnabled;
        synchronized (this) {
            // writes on which attribute in the same binding will be refreshed
            mDirtyFlags |= 0x40L;
        }
        super.notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setShowAddress2(@Nullable Boolean ShowAddress2) {
        this.mShowAddress2 = ShowAddress2;
        synchronized (this) {
            // writes on which attribute in the same binding will be refreshed
            mDirtyFlags |= 0x2L;
        }
        super.notifyPropertyChanged(105);
        super.requestRebind();
    }

    /**
     * Bit 0x20 feeds three masks. 0x420 drives the required markers on six titles, while 0x428 and
     * 0x4a0 combine it with the email and zip code mandatory flags.
     */
    @Override
    public void setShowAsMandatory(@Nullable Boolean showAsMandatory) {
        mShowAsMandatory = showAsMandatory;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    /**
     * Bit 0x8 decides whether the email title is marked required, through mask 0x428. It has an
     * effect only when showAsMandatory is also true.
     */
    @Override
    public void setShowEmailAsMandatory(@Nullable Boolean ShowEmailAsMandatory) {
        this.mShowEmailAsMandatory = ShowEmailAsMandatory;
        synchronized (this) {
            // writes on which attribute in the same binding will be refreshed
            mDirtyFlags |= 0x8L;
        }
        super.notifyPropertyChanged(120);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is read through mask 0x40c, which sets the visibility of the optional label next to
     * the email title.
     */
    @Override
    public void setShowEmailIfNotEmpty(@Nullable Boolean ShowEmailIfNotEmpty) {
        this.mShowEmailIfNotEmpty = ShowEmailIfNotEmpty;
        synchronized (this) {
            // writes on which attribute in the same binding will be refreshed
            mDirtyFlags |= 0x4L;
        }
        super.notifyPropertyChanged(121);
        super.requestRebind();
    }

    /**
     * Bit 0x80 feeds masks 0x490 and 0x4a0. These are the zip code optional label and the zip code
     * required title.
     */
    @Override
    public void setShowZipCodeAsMandatory(@Nullable Boolean ShowZipCodeAsMandatory) {
        this.mShowZipCodeAsMandatory = ShowZipCodeAsMandatory;
        synchronized (this) {
            // writes on which attribute in the same binding will be refreshed
            mDirtyFlags |= 0x80L;
        }
        super.notifyPropertyChanged(145);
        super.requestRebind();
    }

    /**
     * Bit 0x10 is read through mask 0x490, which sets the visibility of the zip code optional
     * label.
     */
    @Override
    public void setShowZipCodeIfNotEmpty(@Nullable Boolean ShowZipCodeIfNotEmpty) {
        this.mShowZipCodeIfNotEmpty = ShowZipCodeIfNotEmpty;
        synchronized (this) {
            // writes on which attribute in the same binding will be refreshed
            mDirtyFlags |= 0x10L;
        }
        super.notifyPropertyChanged(146);
        super.requestRebind();
    }

    /**
     * Bit 0x200 is read only through mask 0x600, which passes the title on to the included
     * toolbar.
     */
    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            // writes on which attribute in the same binding will be refreshed
            mDirtyFlags |= 0x200L;
        }
        super.notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The bits are copied and reset in one locked step. A setter running during this pass then
        // sets fresh bits for the next pass instead of having them wiped at the end.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals so the whole pass works from one set of values, even
        // if a setter replaces a field partway through.
        Boolean ShowAddress2 = mShowAddress2;
        Boolean ShowEmailIfNotEmpty = mShowEmailIfNotEmpty;
        Boolean ShowEmailAsMandatory = mShowEmailAsMandatory;
        Boolean ShowZipCodeIfNotEmpty = mShowZipCodeIfNotEmpty;
        Boolean showAsMandatory = mShowAsMandatory;
        Boolean IsEnabled = mIsEnabled;
        Boolean ShowZipCodeAsMandatory = mShowZipCodeAsMandatory;
        ColorScheme colorScheme = mColorScheme;
        String title = mTitle;

        // field - show address 2
        long showAddress2Flags = dirtyFlags & 0x402L;
        // This stays 0 (VISIBLE) unless mask 0x402 matches, and it is only applied under that same
        // mask.
        int addressLine2Visibility = 0;
        if (showAddress2Flags != 0) {
            boolean ShowAddress2_boolean = ViewDataBinding.safeUnbox(ShowAddress2);
            if (showAddress2Flags != 0) {
                if (ShowAddress2_boolean) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            addressLine2Visibility = ShowAddress2_boolean ? View.VISIBLE : View.GONE;
        }

        // field - show email if not empty
        long showEmailFlags = dirtyFlags & 0x40cL;
        boolean ShowEmailIfNotEmpty_boolean = false;
        if (showEmailFlags != 0) {
            // 0x400000 records a true value. The email-mandatory step reads it to decide whether
            // the email optional label can be hidden.
            ShowEmailIfNotEmpty_boolean = ViewDataBinding.safeUnbox(ShowEmailIfNotEmpty);
            if (showEmailFlags != 0) {
                if (ShowEmailIfNotEmpty_boolean) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        }

        // field - show zip code if not empty
        long showZipCodeFlags = dirtyFlags & 0x490L;
        boolean ShowZipCodeIfNotEmpty_boolean = false;
        if (showZipCodeFlags != 0) {
            // 0x4000000 records a true value. The zip-mandatory step reads it in the same way the
            // email step reads 0x400000.
            ShowZipCodeIfNotEmpty_boolean = ViewDataBinding.safeUnbox(ShowZipCodeIfNotEmpty);
            if (showZipCodeFlags != 0) {
                if (ShowZipCodeIfNotEmpty_boolean) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        }

        // field - show as mandatory
        boolean showAsMandatory_boolean = false;
        // Mask 0x4a8 matches a full refresh or a change to showAsMandatory or to either of the
        // email or zip code mandatory flags.
        if ((dirtyFlags & 0x4a8L) != 0) {
            showAsMandatory_boolean = ViewDataBinding.safeUnbox(showAsMandatory);
            // 0x10000 (true) marks that the email mandatory flag must be unboxed so emailRequired
            // gets a real value. 0x20000 and 0x40000 do the same job for the zip code branch.
            if ((dirtyFlags & 0x428L) != 0) {
                if (showAsMandatory_boolean) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x4a0L) != 0) {
                if (showAsMandatory_boolean) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }

        // field - is enabled
        long isEnabledFlags = dirtyFlags & 0x540L;
        boolean IsEnabled_boolean = false;
        int strokeColor = 0;
        int editAddressBtnVisibility = 0;
        int saveAddressBtnVisibility = 0;
        int textColor = 0;
        int buttonColor = 0;
        int errorColor = 0;
        int surfaceColor = 0;
        int iconTintColor = 0;
        int dividerColor = 0;
        int hintColor = 0;
        int buttonTextColor = 0;
        if (isEnabledFlags != 0) {
            // A null isEnabled unboxes to false, which gives the read-only layout: fields
            // disabled, edit button shown and disabled box color.
            IsEnabled_boolean = ViewDataBinding.safeUnbox(IsEnabled);
            if (isEnabledFlags != 0) {
                // 0x1000 (enabled) and 0x800 (disabled) choose which of enabledBoxColor and
                // disabledBoxColor is read from the scheme below.
                if (IsEnabled_boolean) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x440L) != 0) {
                if (IsEnabled_boolean) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x800000L;
                }
            }
            if (colorScheme != null) {
                strokeColor = colorScheme.getStrokeColor();
            }
            if ((dirtyFlags & 0x440L) != 0) {
                // the edit button shows while the form is read-only, the save button while it is editable
                editAddressBtnVisibility = IsEnabled_boolean ? View.GONE : View.VISIBLE;
                saveAddressBtnVisibility = IsEnabled_boolean ? View.VISIBLE : View.GONE;
            }
            // Colors are read only on a color scheme change or a full refresh. With a null scheme
            // they stay 0, which as an ARGB int is fully transparent.
            if ((dirtyFlags & 0x500L) != 0 && colorScheme != null) {
                textColor = colorScheme.getTextColor();
                buttonColor = colorScheme.getButtonColor();
                errorColor = colorScheme.getErrorColor();
                surfaceColor = colorScheme.getSurfaceColor();
                iconTintColor = colorScheme.getButtonTextColor();
                dividerColor = colorScheme.getDividerColor();
                hintColor = colorScheme.getHintColor();
                buttonTextColor = colorScheme.getButtonTextColor();
            }
        }
        // This is the surface color, and it is computed only on the enabled branch. Otherwise it
        // stays 0 and is not selected at the box background step.
        int enabledBoxColor = ((dirtyFlags & 0x1000L) != 0 && colorScheme != null) ? colorScheme.getSurfaceColor() : 0;

        // field - show email as mandatory
        boolean ShowEmailAsMandatory_boolean = false;
        int emailOptionalIfShown = 0;
        // This step runs when showEmailIfNotEmpty is true (0x400000) or when showAsMandatory is
        // true for email (0x10000). It needs the second case so emailRequired reads the real
        // mandatory value.
        if ((dirtyFlags & 0x410000L) != 0) {
            ShowEmailAsMandatory_boolean = ViewDataBinding.safeUnbox(ShowEmailAsMandatory);
            if ((dirtyFlags & 0x400000L) != 0) {
                if (ShowEmailAsMandatory_boolean) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            // Example: showEmailIfNotEmpty true and showEmailAsMandatory true give GONE. If the
            // mandatory flag is false, the result is VISIBLE.
            emailOptionalIfShown = ((dirtyFlags & 0x400000L) != 0 && ShowEmailAsMandatory_boolean) ? View.GONE : View.VISIBLE;
        }
        // The disabled box color is read only on the disabled branch (0x800), which mirrors
        // enabledBoxColor.
        int disabledBoxColor = ((dirtyFlags & 0x800L) != 0 && colorScheme != null) ? colorScheme.getDisabledBoxColor() : 0;

        // field - show zip code as mandatory
        boolean ShowZipCodeAsMandatory_boolean = false;
        int zipCodeOptionalIfShown = 0;
        // Mask 0x4040000 mirrors the email step: showZipCodeIfNotEmpty true (0x4000000) or
        // showAsMandatory true for the zip code (0x40000).
        if ((dirtyFlags & 0x4040000L) != 0) {
            ShowZipCodeAsMandatory_boolean = ViewDataBinding.safeUnbox(ShowZipCodeAsMandatory);
            if ((dirtyFlags & 0x4000000L) != 0) {
                if (ShowZipCodeAsMandatory_boolean) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            // Example: showZipCodeIfNotEmpty true and showZipCodeAsMandatory true hide the zip
            // code optional label. Any other pair that reaches this line shows it.
            zipCodeOptionalIfShown = ((dirtyFlags & 0x4000000L) != 0 && ShowZipCodeAsMandatory_boolean) ? View.GONE : View.VISIBLE;
        }

        // This uses the same mask as the isEnabled step, so 0x1000 or 0x800 is already set
        // whenever this block runs.
        long boxBackgroundFlags = dirtyFlags & 0x540L;
        int boxBackgroundColor = 0;
        if (boxBackgroundFlags != 0) {
            boxBackgroundColor = IsEnabled_boolean ? enabledBoxColor : disabledBoxColor;
        }
        long emailRequiredFlags = dirtyFlags & 0x428L;
        boolean emailRequired = false;
        if (emailRequiredFlags != 0) {
            // The email title is marked required only when showAsMandatory and
            // showEmailAsMandatory are both true. If showAsMandatory is false, the email mandatory
            // flag is ignored.
            emailRequired = showAsMandatory_boolean ? ShowEmailAsMandatory_boolean : false;
        }
        long zipCodeRequiredFlags = dirtyFlags & 0x4a0L;
        boolean zipCodeRequired = false;
        if (zipCodeRequiredFlags != 0) {
            zipCodeRequired = showAsMandatory_boolean ? ShowZipCodeAsMandatory_boolean : false;
        }
        long emailOptionalFlags = dirtyFlags & 0x40cL;
        int emailOptionalVisibility = 0;
        if (emailOptionalFlags != 0) {
            // There are three outcomes. If showEmailIfNotEmpty is false, the label is GONE. If it
            // is true and email is mandatory, the label is GONE. If it is true and email is not
            // mandatory, the label is VISIBLE.
            emailOptionalVisibility = ShowEmailIfNotEmpty_boolean ? emailOptionalIfShown : View.GONE;
        }
        long zipCodeOptionalFlags = dirtyFlags & 0x490L;
        int zipCodeOptionalVisibility = 0;
        if (zipCodeOptionalFlags != 0) {
            // This follows the same three cases as the email optional label, using the zip code
            // flags.
            zipCodeOptionalVisibility = ShowZipCodeIfNotEmpty_boolean ? zipCodeOptionalIfShown : View.GONE;
        }

        // On a color scheme change or a full refresh, every field, title, button and divider is
        // recolored. Some colors go through the binding component's adapter instead of the view
        // setters. The scheme itself, which may be null, is passed on to the toolbar.
        if ((dirtyFlags & 0x500L) != 0) {
            this.mBindingComponent.getViewModelType().setButtonBackground(this.EditAddressBtn, buttonColor);
            this.EditAddressBtn.setTextColor(buttonTextColor);
            this.EditAddressBtn.setIconTint(ColorStateList.valueOf(iconTintColor));
            this.mBindingComponent.getViewModelType().setBoxStrokeColor(this.addressLine1, strokeColor);
            this.addressLine1.setErrorTextColor(ColorStateList.valueOf(errorColor));
            this.addressLine1ET.setTextColor(textColor);
            this.addressLine1ET.setHintTextColor(hintColor);
            this.addressLine1Title.setTextColor(textColor);
            this.mBindingComponent.getViewModelType().setBoxStrokeColor(this.addressLine2, strokeColor);
            this.addressLine2.setErrorTextColor(ColorStateList.valueOf(errorColor));
            this.addressLine2ET.setTextColor(textColor);
            this.addressLine2ET.setHintTextColor(hintColor);
            this.addressLine2Title.setTextColor(textColor);
            this.mBindingComponent.getViewModelType().setHintColor(this.cityET, dividerColor);
            this.mBindingComponent.getViewModelType().setBoxStrokeColor(this.cityET, strokeColor);
            this.cityET.setErrorTextColor(ColorStateList.valueOf(errorColor));
            this.cityETField.setTextColor(textColor);
            this.cityETField.setHintTextColor(hintColor);
            this.cityTitle.setTextColor(textColor);
            this.mBindingComponent.getViewModelType().setHintColor(this.countryET, dividerColor);
            this.mBindingComponent.getViewModelType().setBoxStrokeColor(this.countryET, strokeColor);
            this.countryET.setErrorTextColor(ColorStateList.valueOf(errorColor));
            this.countryETField.setTextColor(textColor);
            this.countryETField.setHintTextColor(hintColor);
            this.countryTitle.setTextColor(textColor);
            this.mBindingComponent.getViewModelType().setBoxStrokeColor(this.emailET, strokeColor);
            this.emailET.setErrorTextColor(ColorStateList.valueOf(errorColor));
            this.emailETField.setTextColor(textColor);
            this.emailETField.setHintTextColor(hintColor);
            this.emailTitle.setTextColor(textColor);
            this.emailTitleOptional.setTextColor(textColor);
            this.mBindingComponent.getViewModelType().setBoxStrokeColor(this.firstName, strokeColor);
            this.firstName.setErrorTextColor(ColorStateList.valueOf(errorColor));
            this.firstNameET.setTextColor(textColor);
            this.firstNameET.setHintTextColor(hintColor);
            this.firstNameTitle.setTextColor(textColor);
            this.mBindingComponent.getViewModelType().setBoxStrokeColor(this.lastName, strokeColor);
            this.lastName.setErrorTextColor(ColorStateList.valueOf(errorColor));
            this.lastNameET.setTextColor(textColor);
            this.lastNameET.setHintTextColor(hintColor);
            this.lastNameTitle.setTextColor(textColor);
            // A new ColorDrawable is created on every color pass rather than recoloring the
            // existing background.
            this.mboundView0.setBackground(new ColorDrawable(surfaceColor));
            this.mboundView22.setBackground(new ColorDrawable(dividerColor));
            this.mobileErrorMsg.setTextColor(errorColor);
            this.mobileNumberTitle.setTextColor(textColor);
            this.phoneET.setTextColor(textColor);
            this.phoneET.setHintTextColor(hintColor);
            this.mBindingComponent.getViewModelType().setButtonBackground(this.saveAddressBtn, buttonColor);
            this.saveAddressBtn.setTextColor(buttonTextColor);
            this.mBindingComponent.getViewModelType().setCountryCodeColor(this.selectCountryCode, dividerColor);
            this.toolbarLayout.setColorScheme(colorScheme);
            this.mBindingComponent.getViewModelType().setBoxStrokeColor(this.zipCodeET, strokeColor);
            this.zipCodeET.setErrorTextColor(ColorStateList.valueOf(errorColor));
            this.zipCodeETField.setTextColor(textColor);
            this.zipCodeETField.setHintTextColor(hintColor);
            this.zipCodeOptional.setTextColor(textColor);
            this.zipCodeTitle.setTextColor(textColor);
        }
        // Mask 0x440 matches an isEnabled change or a full refresh. It swaps the edit and save
        // buttons and enables or disables every input box together.
        if ((dirtyFlags & 0x440L) != 0) {
            this.EditAddressBtn.setVisibility(editAddressBtnVisibility);
            this.addressLine1.setEnabled(IsEnabled_boolean);
            this.addressLine2.setEnabled(IsEnabled_boolean);
            this.cityET.setEnabled(IsEnabled_boolean);
            this.countryET.setEnabled(IsEnabled_boolean);
            this.emailET.setEnabled(IsEnabled_boolean);
            this.firstName.setEnabled(IsEnabled_boolean);
            this.lastName.setEnabled(IsEnabled_boolean);
            this.phoneET.setEnabled(IsEnabled_boolean);
            this.saveAddressBtn.setVisibility(saveAddressBtnVisibility);
            this.zipCodeET.setEnabled(IsEnabled_boolean);
        }
        // The mobile number container has no box background setter of its own. It goes through the
        // adapter, which also receives the stroke color and a corner value.
        if (boxBackgroundFlags != 0) {
            this.addressLine1.setBoxBackgroundColor(boxBackgroundColor);
            this.addressLine2.setBoxBackgroundColor(boxBackgroundColor);
            this.cityET.setBoxBackgroundColor(boxBackgroundColor);
            this.countryET.setBoxBackgroundColor(boxBackgroundColor);
            this.emailET.setBoxBackgroundColor(boxBackgroundColor);
            this.firstName.setBoxBackgroundColor(boxBackgroundColor);
            this.lastName.setBoxBackgroundColor(boxBackgroundColor);
            this.mBindingComponent.getViewModelType().setBoxColors(this.mobileNumberContainer, boxBackgroundColor, strokeColor, 10.0f);
            this.zipCodeET.setBoxBackgroundColor(boxBackgroundColor);
        }
        // Six titles follow showAsMandatory directly. The email and zip code titles use the
        // combined values worked out above instead.
        if ((dirtyFlags & 0x420L) != 0) {
            this.mBindingComponent.getViewModelType().setRequiredTitle(this.addressLine1Title, showAsMandatory_boolean);
            this.mBindingComponent.getViewModelType().setRequiredTitle(this.cityTitle, showAsMandatory_boolean);
            this.mBindingComponent.getViewModelType().setRequiredTitle(this.countryTitle, showAsMandatory_boolean);
            this.mBindingComponent.getViewModelType().setRequiredTitle(this.firstNameTitle, showAsMandatory_boolean);
            this.mBindingComponent.getViewModelType().setRequiredTitle(this.lastNameTitle, showAsMandatory_boolean);
            this.mBindingComponent.getViewModelType().setRequiredTitle(this.mobileNumberTitle, showAsMandatory_boolean);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            this.addressLine2.setVisibility(addressLine2Visibility);
            this.addressLine2Title.setVisibility(addressLine2Visibility);
        }
        if (emailRequiredFlags != 0) {
            this.mBindingComponent.getViewModelType().setRequiredTitle(this.emailTitle, emailRequired);
        }
        if (emailOptionalFlags != 0) {
            this.emailTitleOptional.setVisibility(emailOptionalVisibility);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.toolbarLayout.setTitle(title);
        }
        if (zipCodeOptionalFlags != 0) {
            this.zipCodeOptional.setVisibility(zipCodeOptionalVisibility);
        }
        if (zipCodeRequiredFlags != 0) {
            this.mBindingComponent.getViewModelType().setRequiredTitle(this.zipCodeTitle, zipCodeRequired);
        }
        // The included toolbar is flushed in the same pass, so its title and scheme appear
        // together with this form's changes.
        this.toolbarLayout.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is work pending if this binding has dirty bits or if the included toolbar reports
        // pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x400 is in every mask, so it alone triggers each
            // step, and any bits already set add nothing.
            mDirtyFlags = 0x400L;
        }
        // The toolbar is invalidated too, because its binding keeps its own dirty state.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setColorScheme(@Nullable ColorScheme ColorScheme) {
        // Bit 0x100 is read through masks 0x500 (colors) and 0x540 (stroke and box background
        // colors).
        this.mColorScheme = ColorScheme;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }


    private AddressFormBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The argument order must match the superclass constructor. Each index picks the view that
        // mapBindings put in that slot, for example slot 34 for the edit button and slot 35 for
        // the included toolbar binding.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[34]
                , (TextInputLayout) bindings[8]
                , (TextInputEditText) bindings[9]
                , (MaterialTextView) bindings[7]
                , (TextInputLayout) bindings[11]
                , (TextInputEditText) bindings[12]
                , (MaterialTextView) bindings[10]
                , (FrameLayout) bindings[37]
                , (TextInputLayout) bindings[17]
                , (TextInputEditText) bindings[18]
                , (MaterialTextView) bindings[16]
                , (NestedScrollView) bindings[36]
                , (TextInputLayout) bindings[14]
                , (TextInputEditText) bindings[15]
                , (MaterialTextView) bindings[13]
                , (TextInputLayout) bindings[27]
                , (TextInputEditText) bindings[28]
                , (MaterialTextView) bindings[25]
                , (MaterialTextView) bindings[26]
                , (TextInputLayout) bindings[2]
                , (TextInputEditText) bindings[3]
                , (MaterialTextView) bindings[1]
                , (TextInputLayout) bindings[5]
                , (TextInputEditText) bindings[6]
                , (MaterialTextView) bindings[4]
                , (TextView) bindings[24]
                , (LinearLayout) bindings[20]
                , (MaterialTextView) bindings[19]
                , (EditText) bindings[23]
                , (MaterialButton) bindings[33]
                , (MaterialTextView) bindings[21]
                , (ToolbarBinding) bindings[35]
                , (TextInputLayout) bindings[31]
                , (TextInputEditText) bindings[32]
                , (MaterialTextView) bindings[30]
                , (MaterialTextView) bindings[29]);
        // executeBindings calls the binding component's getViewModelType for several adapters, so
        // a component must be present before any pass runs.
        ensureBindingComponentIsNotNull(ViewModelType.class);
        // This clears the tag each bound view carried in the layout. mapBindings relies on those
        // tags to assign views to slots.
        this.EditAddressBtn.setTag(null);
        this.addressLine1.setTag(null);
        this.addressLine1ET.setTag(null);
        this.addressLine1Title.setTag(null);
        this.addressLine2.setTag(null);
        this.addressLine2ET.setTag(null);
        this.addressLine2Title.setTag(null);
        this.cityET.setTag(null);
        this.cityETField.setTag(null);
        this.cityTitle.setTag(null);
        this.countryET.setTag(null);
        this.countryETField.setTag(null);
        this.countryTitle.setTag(null);
        this.emailET.setTag(null);
        this.emailETField.setTag(null);
        this.emailTitle.setTag(null);
        this.emailTitleOptional.setTag(null);
        this.firstName.setTag(null);
        this.firstNameET.setTag(null);
        this.firstNameTitle.setTag(null);
        this.lastName.setTag(null);
        this.lastNameET.setTag(null);
        this.lastNameTitle.setTag(null);
        // The root and the view in slot 22 have no field in the superclass constructor arguments,
        // so they are held here.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView22 = (View) bindings[22];
        this.mboundView22.setTag(null);
        this.mobileErrorMsg.setTag(null);
        this.mobileNumberContainer.setTag(null);
        this.mobileNumberTitle.setTag(null);
        this.phoneET.setTag(null);
        this.saveAddressBtn.setTag(null);
        this.selectCountryCode.setTag(null);
        // This registers the toolbar binding as a child of this binding.
        setContainedBinding(this.toolbarLayout);
        this.zipCodeET.setTag(null);
        this.zipCodeETField.setTag(null);
        this.zipCodeOptional.setTag(null);
        this.zipCodeTitle.setTag(null);
        // Tagging the root lets this binding be found later from the root view.
        root.setTag(R.id.dataBinding, this);
        // Runs the first full refresh, replacing the all-ones initial value of mDirtyFlags with
        // the single bit 0x400.
        invalidateAll();
    }

}
