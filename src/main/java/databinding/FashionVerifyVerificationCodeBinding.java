/*
 * Binds the fashion-themed verification code screen: four code fields, a continue button, an
 * included back toolbar and an included screen state. The constructor maps the views once. Each
 * setter then stores its value and asks for a rebind, and executeBindings pushes every current
 * value to the views in one pass. The screen state always gets the fashion theme, and any enabled
 * flag that is left null disables its view.
 */
package databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ScreenStateBinding;
import com.elnevik.storefrontapp.data.store.models.EnumStoreTheme;
import com.makane.nabakrash.R;

/**
 * Generated binding for the fashion verification code screen.
 */
public class FashionVerifyVerificationCodeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots in all: slot 0 is the root, whose includes fill slots 5 and 6, and the ids
        // listed below fill slots 7 to 11; slots 1 to 4 hold num2, num3, num4 and the continue
        // button.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"toolbar_fashion_back", "screen_state"}, new int[]{5, 6},
                new int[]{R.layout.toolbar_fashion_back, R.layout.screen_state});
        sViewsWithIds = new SparseIntArray();
        // num1 is found only by its id, so it is mapped here but executeBindings never sets it.
        sViewsWithIds.put(R.id.num1, 7);
        sViewsWithIds.put(R.id.resendCode, 8);
        sViewsWithIds.put(R.id.timer, 9);
        sViewsWithIds.put(R.id.phone, 10);
        sViewsWithIds.put(R.id.changePhone, 11);
    }

    public final EditText num2;
    public final EditText num3;
    public final EditText num4;
    public final Button continueBtn;
    public final ToolbarFashionBackBinding toolbarLayout;
    public final ScreenStateBinding screenState;
    public final EditText num1;
    public final View resendCode;
    public final TextView timer;
    public final TextView phone;
    public final View changePhone;
    private Resources mStrings;
    private Boolean mNum2Enabled;
    private Boolean mNum3Enabled;
    private Boolean mNum4Enabled;
    private Boolean mContinueEnabled;

    public FashionVerifyVerificationCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FashionVerifyVerificationCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.num2 = (EditText) bindings[1];
        // Views 1 to 4 carried a tag in the layout that served only to find them; it is cleared
        // once they are mapped.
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
        // Tagging the root with this binding lets the data binding library find the binding again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first executeBindings, which applies every variable even while all of them
        // are still null.
        invalidateAll();
    }

    public void setStrings(Resources Strings) {
        this.mStrings = Strings;
        super.requestRebind();
    }

    public Resources getStrings() {
        return mStrings;
    }

    /**
     * Each setter only stores its value and schedules a rebind; the views change when
     * executeBindings next runs.
     */
    public void setNum2Enabled(Boolean Num2Enabled) {
        this.mNum2Enabled = Num2Enabled;
        super.requestRebind();
    }

    public Boolean getNum2Enabled() {
        return mNum2Enabled;
    }

    public void setNum3Enabled(Boolean Num3Enabled) {
        this.mNum3Enabled = Num3Enabled;
        super.requestRebind();
    }

    public Boolean getNum3Enabled() {
        return mNum3Enabled;
    }

    public void setNum4Enabled(Boolean Num4Enabled) {
        this.mNum4Enabled = Num4Enabled;
        super.requestRebind();
    }

    public Boolean getNum4Enabled() {
        return mNum4Enabled;
    }

    public void setContinueEnabled(Boolean ContinueEnabled) {
        this.mContinueEnabled = ContinueEnabled;
        super.requestRebind();
    }

    public Boolean getContinueEnabled() {
        return mContinueEnabled;
    }

    // Each rebind applies every variable, so no dirty flags are kept.
    @Override
    public void executeBindings() {
        // Without a resources object the button's text is set to null, which shows the button
        // empty.
        this.continueBtn.setText(mStrings != null ? mStrings.getString(R.string.verification_continue) : null);
        // safeUnbox turns null into false, so calling setNum2Enabled(null), or never calling it,
        // leaves num2 disabled; the same holds for num3, num4 and the continue button.
        this.num2.setEnabled(ViewDataBinding.safeUnbox(mNum2Enabled));
        this.num3.setEnabled(ViewDataBinding.safeUnbox(mNum3Enabled));
        this.num4.setEnabled(ViewDataBinding.safeUnbox(mNum4Enabled));
        this.continueBtn.setEnabled(ViewDataBinding.safeUnbox(mContinueEnabled));
        // The theme is fixed here and is not taken from any variable.
        this.screenState.setStoreTheme(EnumStoreTheme.FASHION);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports nothing pending whatever the setters have stored, so asking before the bindings
        // run still gives false.
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
