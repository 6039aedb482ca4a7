package databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ScreenStateBinding;
import com.elnevik.storefrontapp.data.store.models.EnumStoreTheme;
import com.makane.nabakrash.R;

/**
 * Generated binding for the fashion verification code screen: four digit fields, each enabled once
 * the one before it is filled, the phone number, the resend timer and buttons, a toolbar with a back
 * icon and the screen state; the continue button's word comes from the app's strings.
 */
public class FashionVerifyVerificationCodeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"toolbar_fashion_back", "screen_state"}, new int[]{5, 6},
                new int[]{R.layout.toolbar_fashion_back, R.layout.screen_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.num1, 7);
        sViewsWithIds.put(R.id.resendCode, 8);
        sViewsWithIds.put(R.id.timer, 9);
        sViewsWithIds.put(R.id.phone, 10);
        sViewsWithIds.put(R.id.changePhone, 11);
    }

    @NonNull
    public final EditText num2;
    @NonNull
    public final EditText num3;
    @NonNull
    public final EditText num4;
    @NonNull
    public final Button continueBtn;
    @NonNull
    public final ToolbarFashionBackBinding toolbarLayout;
    @NonNull
    public final ScreenStateBinding screenState;
    @NonNull
    public final EditText num1;
    @NonNull
    public final View resendCode;
    @NonNull
    public final TextView timer;
    @NonNull
    public final TextView phone;
    @NonNull
    public final View changePhone;
    @Nullable
    private Resources mStrings;
    @Nullable
    private Boolean mNum2Enabled;
    @Nullable
    private Boolean mNum3Enabled;
    @Nullable
    private Boolean mNum4Enabled;
    @Nullable
    private Boolean mContinueEnabled;
    // invalidation observation
    private long mDirtyFlags = -1L;

    public FashionVerifyVerificationCodeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FashionVerifyVerificationCodeBinding(DataBindingComponent bindingComponent, @NonNull View root,
                                                 @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.num2 = (EditText) bindings[1];
        this.num2.setTag(null);
        this.num3 = (EditText) bindings[2];
        this.num3.setTag(null);
        this.num4 = (EditText) bindings[3];
        this.num4.setTag(null);
        this.continueBtn = (Button) bindings[4];
        this.continueBtn.setTag(null);
        this.toolbarLayout = (ToolbarFashionBackBinding) bindings[5];
        this.screenState = (ScreenStateBinding) bindings[6];
        this.num1 = (EditText) bindings[7];
        this.resendCode = (View) bindings[8];
        this.timer = (TextView) bindings[9];
        this.phone = (TextView) bindings[10];
        this.changePhone = (View) bindings[11];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setStrings(@Nullable Resources Strings) {
        this.mStrings = Strings;
        rebind(0x1L);
    }

    @Nullable
    public Resources getStrings() {
        return mStrings;
    }

    public void setNum2Enabled(@Nullable Boolean Num2Enabled) {
        this.mNum2Enabled = Num2Enabled;
        rebind(0x2L);
    }

    @Nullable
    public Boolean getNum2Enabled() {
        return mNum2Enabled;
    }

    public void setNum3Enabled(@Nullable Boolean Num3Enabled) {
        this.mNum3Enabled = Num3Enabled;
        rebind(0x4L);
    }

    @Nullable
    public Boolean getNum3Enabled() {
        return mNum3Enabled;
    }

    public void setNum4Enabled(@Nullable Boolean Num4Enabled) {
        this.mNum4Enabled = Num4Enabled;
        rebind(0x8L);
    }

    @Nullable
    public Boolean getNum4Enabled() {
        return mNum4Enabled;
    }

    public void setContinueEnabled(@Nullable Boolean ContinueEnabled) {
        this.mContinueEnabled = ContinueEnabled;
        rebind(0x10L);
    }

    @Nullable
    public Boolean getContinueEnabled() {
        return mContinueEnabled;
    }

    private void rebind(long flag) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        super.requestRebind();
    }

    /**
     * 0x1 is strings, 0x2 to 0x10 the enabled flags in the order of their setters, 0x20
     * invalidateAll; the screen state's theme is a constant.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.continueBtn.setText(mStrings != null ? mStrings.getString(R.string.verification_continue) : null);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.num2.setEnabled(ViewDataBinding.safeUnbox(mNum2Enabled));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.num3.setEnabled(ViewDataBinding.safeUnbox(mNum3Enabled));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.num4.setEnabled(ViewDataBinding.safeUnbox(mNum4Enabled));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.continueBtn.setEnabled(ViewDataBinding.safeUnbox(mContinueEnabled));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.screenState.setStoreTheme(EnumStoreTheme.FASHION);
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
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
