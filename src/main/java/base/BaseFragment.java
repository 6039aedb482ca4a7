package base;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.listener.AppListener;
import app.ui.AppContext;
import app.util.SnackbarHelper;

import com.elnevik.storefrontapp.paymentSDKs.OnlinePaymentActivity;
import com.makane.nabakrash.R;

import org.koin.java.KoinJavaComponent;

/**
 * Base of the payment screens: their pay button, their messages, and leaving them through the
 * hosting AppListener.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * The screen with a pay button that starts the online payment through the launcher.
     */
    protected View createPayView(LayoutInflater inflater, ViewGroup container, ActivityResultLauncher<Intent> onlinePayment) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_payment, container, false);
        // requireContext runs at click time, when the fragment is attached. The launcher has to be
        // registered before the fragment is created.
        view.findViewById(R.id.pay).setOnClickListener(
                button -> onlinePayment.launch(new Intent(requireContext(), OnlinePaymentActivity.class)));
        return view;
    }

    /**
     * Shows the message as a snackbar in the store's colours; dropped when the fragment has no
     * activity.
     */
    public void showMessage(@StringRes int message, boolean longMessage) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // AppContext is fetched from Koin on each call. getString is only reached while an
            // activity is present.
            SnackbarHelper.INSTANCE.showMessage(getString(message), longMessage, activity,
                    KoinJavaComponent.get(AppContext.class));
        }
    }

    /**
     * Throws IllegalStateException without an activity, and ClassCastException if the activity is
     * not an AppListener.
     */
    public void closeScreen() {
        ((AppListener) requireActivity()).requestClose();
    }
}
