package databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ScreenStateBinding;
import com.elnevik.storefrontapp.data.store.models.EnumStoreTheme;
import com.makane.nabakrash.R;

import theme.ColorScheme;

/**
 * Generated binding for the standard verification code screen: four digit fields, the phone number,
 * the resend timer and buttons, a toolbar with a back button and the screen state; the continue
 * button takes the app's colours.
 */
public class FragmentVerifyVerificationCodeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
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

    @NonNull
    public final Button continueBtn;
    @NonNull
    public final ToolbarBackBtnBinding toolbarLayout;
    @NonNull
    public final ScreenStateBinding screenState;
    @NonNull
    public final EditText num1;
    @NonNull
    public final EditText num2;
    @NonNull
    public final EditText num3;
    @NonNull
    public final EditText num4;
    @NonNull
    public final View resendCode;
    @NonNull
    public final TextView timer;
    @NonNull
    public final TextView phone;
    @NonNull
    public final View changePhone;
    @Nullable
    private ColorScheme mAppConfig;
    // invalidation observation
    private long mDirtyFlags = -1L;

    public FragmentVerifyVerificationCodeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentVerifyVerificationCodeBinding(DataBindingComponent bindingComponent, @NonNull View root,
                                                  @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.continueBtn = (Button) bindings[1];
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

    @NonNull
    public static FragmentVerifyVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_verify_verification_code, root, attachToRoot);
    }

    public void setAppConfig(@Nullable ColorScheme AppConfig) {
        this.mAppConfig = AppConfig;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    /**
     * 0x1 is appConfig and 0x2 invalidateAll; the screen state's theme is a constant.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int buttonColor = 0;
        int buttonTextColor = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            if (mAppConfig != null) {
                buttonColor = mAppConfig.getButtonColor();
                buttonTextColor = mAppConfig.getButtonTextColor();
            }
            this.continueBtn.setBackgroundTintList(ColorStateList.valueOf(buttonColor));
            this.continueBtn.setTextColor(buttonTextColor);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.screenState.setStoreTheme(EnumStoreTheme.STANDARD);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
