package base;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.listener.AppListener;
import app.ui.AppContext;
import app.util.SnackbarHelper;

import org.koin.java.KoinJavaComponent;

/**
 * Base of the payment screens: shows their messages and leaves them through the hosting
 * AppListener.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Shows the message as a snackbar in the store's colours; dropped when the fragment has no
     * activity.
     */
    public void showMessage(@StringRes int message, boolean longMessage) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            SnackbarHelper.INSTANCE.showMessage(getString(message), longMessage, activity,
                    KoinJavaComponent.get(AppContext.class));
        }
    }

    public void closeScreen() {
        ((AppListener) requireActivity()).requestClose();
    }
}
