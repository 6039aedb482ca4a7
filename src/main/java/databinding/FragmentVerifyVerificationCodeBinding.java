/*
 * Binds the standard-theme verification code screen: four code fields, the continue button, an
 * included back-button toolbar and an included screen state, with the button colored from a color
 * scheme. setAppConfig stores the scheme and asks for a rebind. executeBindings then tints the
 * button's background and text from that scheme and gives the screen state the standard theme. The
 * static inflate builds this binding from the verification code layout.
 */
package databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ScreenStateBinding;
import com.elnevik.storefrontapp.data.store.models.EnumStoreTheme;
import com.makane.nabakrash.R;

import theme.ColorScheme;

/**
 * Generated binding for the standard verification code screen.
 */
public class FragmentVerifyVerificationCodeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots: slot 0 is the root, the continue button is slot 1, the root's includes
        // fill slots 2 and 3, and the ids listed below fill slots 4 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"toolbar_back_btn", "screen_state"}, new int[]{2, 3},
                new int[]{R.layout.toolbar_back_btn, R.layout.screen_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.num1, 4);
        sViewsWithIds.put(R.id.num2, 5);
        sViewsWithIds.put(R.id.num3, 6);
        sViewsWithIds.put(R.id.num4, 7);
        sViewsWithIds.put(R.id.resendCode, 8);
        sViewsWithIds.put(R.id.timer, 9);
        sViewsWithIds.put(R.id.phone, 10);
        sViewsWithIds.put(R.id.changePhone, 11);
    }

    public final Button continueBtn;
    public final ToolbarBackBtnBinding toolbarLayout;
    public final ScreenStateBinding screenState;
    public final EditText num1;
    public final EditText num2;
    public final EditText num3;
    public final EditText num4;
    public final View resendCode;
    public final TextView timer;
    public final TextView phone;
    public final View changePhone;
    private ColorScheme mAppConfig;

    public FragmentVerifyVerificationCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentVerifyVerificationCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.continueBtn = (Button) bindings[1];
        // Only the button is read from a slot without an id, and its layout tag is cleared once it
        // is mapped.
        this.continueBtn.setTag(null);
        this.toolbarLayout = (ToolbarBackBtnBinding) bindings[2];
        this.screenState = (ScreenStateBinding) bindings[3];
        this.num1 = (EditText) bindings[4];
        this.num2 = (EditText) bindings[5];
        this.num3 = (EditText) bindings[6];
        this.num4 = (EditText) bindings[7];
        this.resendCode = (View) bindings[8];
        this.timer = (TextView) bindings[9];
        this.phone = (TextView) bindings[10];
        this.changePhone = (View) bindings[11];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Inflates the verification code layout through DataBindingUtil, which returns this binding
     * for it; attachToRoot decides whether the new view is added to root.
     */
    public static FragmentVerifyVerificationCodeBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                                boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_verify_verification_code, root, attachToRoot);
    }

    public void setAppConfig(ColorScheme AppConfig) {
        this.mAppConfig = AppConfig;
        super.requestRebind();
    }

    // Each rebind applies every variable, so no dirty flags are kept.
    @Override
    public void executeBindings() {
        // Without a scheme, the tint and the text color both fall back to 0, the color int for
        // fully transparent.
        this.continueBtn.setBackgroundTintList(ColorStateList.valueOf(mAppConfig != null ? mAppConfig.getButtonColor() : 0));
        this.continueBtn.setTextColor(mAppConfig != null ? mAppConfig.getButtonTextColor() : 0);
        // The theme is fixed to standard here and does not depend on the scheme.
        this.screenState.setStoreTheme(EnumStoreTheme.STANDARD);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports nothing pending, even right after setAppConfig.
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
