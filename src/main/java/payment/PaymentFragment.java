package payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import base.BaseFragment;

import com.garvatro.android_sdk.View.MultiCallbackHandler;

/**
 * The payment screen of the standard checkout (destination checkoutFragment): pays online; a
 * paid order shows checkout_success and leaves the screen.
 */
public class PaymentFragment extends BaseFragment {
    /**
     * Registered as a field, because registering after the fragment is created throws
     * IllegalStateException.
     */
    private final ActivityResultLauncher<Intent> onlinePayment =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallbackHandler(this));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The pay view gets the launcher to start the online payment.
        return createPayView(inflater, container, onlinePayment);
    }
}
