/*
 * Picks one of two included state layouts by store theme, and lays out the root FrameLayout in the
 * direction given by the RTL flag. Each setter stores its value, sets its bit in mDirtyFlags under
 * the binding's lock, and requests a rebind. executeBindings takes and clears the flags in one
 * locked step, then redoes only the parts whose bits were set. invalidateAll marks everything and
 * runs from the constructor, so the first pass applies both parts.
 */
package app.ui.binding;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnevik.storefrontapp.data.store.models.EnumStoreTheme;
import com.makane.nabakrash.R;

/**
 * Generated binding for the screen state layout: the base and the fashion state layouts, of which
 * the store theme shows one, laid out in the language's direction.
 */
public class ScreenStateBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Three slots: the root in slot 0 includes state_base into slot 1 and state_fashion into
        // slot 2, which matches the casts in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"state_base", "state_fashion"}, new int[]{1, 2},
                new int[]{R.layout.state_base, R.layout.state_fashion});
    }

    @Nullable
    public final StateLayoutBinding baseState;
    @Nullable
    public final StateLayoutBinding fashionState;
    private final FrameLayout mboundView0;
    @Nullable
    private Boolean mIsRtlLanguage;
    @Nullable
    private Context mAppContext;
    @Nullable
    public EnumStoreTheme mStoreTheme;
    // invalidation observation
    private long mDirtyFlags = -1L;

    public ScreenStateBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private ScreenStateBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.baseState = (StateLayoutBinding) bindings[1];
        this.fashionState = (StateLayoutBinding) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to 0x4, so the first pass applies both the direction and the visibility.
        invalidateAll();
    }

    public void setIsRtlLanguage(@Nullable Boolean IsRtlLanguage) {
        this.mIsRtlLanguage = IsRtlLanguage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsRtlLanguage() {
        return mIsRtlLanguage;
    }

    /**
     * Stored without a dirty bit or a rebind, because no binding step reads it.
     */
    public void setAppContext(@Nullable Context AppContext) {
        this.mAppContext = AppContext;
    }

    @Nullable
    public Context getAppContext() {
        return mAppContext;
    }

    public void setStoreTheme(@Nullable EnumStoreTheme StoreTheme) {
        this.mStoreTheme = StoreTheme;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    /**
     * 0x1 is isRtlLanguage, 0x2 storeTheme and 0x4 invalidateAll.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a bit set after this snapshot stays for the next pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        // 0x5 is 0x1 | 0x4, so the direction is redone when the RTL flag changed or everything was
        // invalidated.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null flag into false, so null lays the screen out left to right.
            this.mboundView0.setLayoutDirection(ViewDataBinding.safeUnbox(mIsRtlLanguage)
                    ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        }
        // 0x6 is 0x2 | 0x4. For example, a theme change alone gives flags 0x2, which skips the
        // direction block and enters this one.
        if ((dirtyFlags & 0x6L) != 0) {
            // The fashion theme shows the fashion layout; any other theme, or none, the base one.
            boolean fashion = mStoreTheme == EnumStoreTheme.FASHION;
            this.baseState.getRoot().setVisibility(fashion ? View.GONE : View.VISIBLE);
            this.fashionState.getRoot().setVisibility(fashion ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and after any setter until the next
            // pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing; any pending 0x1 or 0x2 bit may be dropped, but 0x4 is in
            // both masks, so the next pass still redoes both parts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
