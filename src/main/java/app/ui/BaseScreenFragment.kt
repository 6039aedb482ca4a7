/*
 * Serves as a base for full-screen fragments, which pass loading, toolbar, retry and navigation
 * requests to the host activity. The host must implement AppListener, and onAttach stores it
 * before any of these calls can run. Theme-dependent no-internet and general-error overlays are
 * drawn on a ScreenStateBinding, which bindScreenState must supply first; until then, every state
 * method is a no-op. After the view is created, ScreenObserver instances tagged 0 to 4 are
 * subscribed to five LiveData streams of the optional stateViewModel. Snackbar messages go through
 * FragmentHelper.prepareForMessage and then SnackbarHelper.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.ui.binding.ScreenStateBinding
import app.util.FragmentHelper
import app.util.SnackbarHelper
import com.makane.nabakrash.R
import com.elnevik.storefrontapp.data.store.models.EnumStoreTheme
import java.util.Locale
import app.listener.AppListener
import org.koin.android.ext.android.inject

abstract class BaseScreenFragment : Fragment() {
    // region Public enums
    enum class ErrorKind {
        NO_INTERNET,
        EMPTY,
        NOTHING,
        GENERAL
    }
    // endregion

    // region Members
    private var screenStateBinding: ScreenStateBinding? = null
    /**
     * Assigned in onAttach; calling any listener-backed method before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: AppListener
    // endregion

    // region Dependency injection
    val appContextWrapper: AppContext by inject()
    // endregion

    // region ViewModel
    open val stateViewModel: BaseViewModel?
        get() = null
    // endregion

    // region Initialization
    fun bindScreenState(screenStateBinding: ScreenStateBinding) {
        // The RTL flag and app context are set on the binding before it is stored, so layout
        // expressions that use them have values from the first bind.
        screenStateBinding.isRtlLanguage = appContextWrapper.isRtlLanguage()
        screenStateBinding.appContext = appContextWrapper.appContext()
        this@BaseScreenFragment.screenStateBinding = screenStateBinding

        // Both the base and fashion retry buttons are wired, so retry works whichever layout the
        // theme shows.
        screenStateBinding.baseState?.button?.setOnClickListener { onRetryClicked() }
        this@BaseScreenFragment.screenStateBinding?.fashionState?.button?.setOnClickListener {
            onRetryClicked()
        }
    }
    // endregion

    // region Language

    val languageCode: String
        get() {
            // On API 24 and above, the first entry of the user's locale list is used; older
            // versions fall back to the default Locale. For example, a list starting with Arabic
            // gives "ar".
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList.getDefault().get(0).language
            } else {
                Locale.getDefault().language
            }
        }
    // endregion

    // region Public methods
    fun isFragmentAbsent(tag: String): Boolean = childFragmentManager.findFragmentByTag(tag) == null
    // endregion

    // region Overridable methods
    open fun onRetryClicked() {
        // By default, retry only hides the overlay; subclasses that reload data override this
        // method.
        hideStateLayout()
    }

    open fun onProgressChanged(visible: Boolean) = Unit

    /**
     * Delegates to the host activity, so it is valid only after onAttach.
     */
    open fun setupToolbar(toolbar: Toolbar?) = listener.setupToolbar(toolbar)

    open fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            listener.showLoading()
        } else {
            listener.hideLoading()
        }
    }

    fun showSnackbarResource(@StringRes resId: Int, includeLongMessage: Boolean) {
        // Runs before the attachment checks, so it takes effect even if no snackbar appears.
        FragmentHelper.prepareForMessage(this)

        activity?.let { activity ->
            view?.rootView?.let { rootView ->
                // Get the main err msg
                val mainMessage = getString(resId)

                // Show message
                SnackbarHelper.showMessage(mainMessage, includeLongMessage, activity, appContextWrapper)
            }
        }
    }

    fun showSnackbarMessage(errorMessage: String?, includeLongMessage: Boolean) {
        FragmentHelper.prepareForMessage(this)

        // A null errorMessage shows nothing, but prepareForMessage has already run.
        activity?.let { activity ->
            view?.rootView?.let { rootView ->
                errorMessage?.let { errorMessage ->
                    // Show message
                    SnackbarHelper.showMessage(
                            errorMessage,
                            includeLongMessage,
                            activity,
                            appContextWrapper
                    )
                }
            }
        }
    }
    // endregion

    // region AppListener communication
    fun onLoadingRequested() = listener.requestLoading()

    fun onRetryRequested() = listener.requestRetry()

    fun onBackRequested() = listener.requestBack()

    fun onSearchRequested() = listener.requestSearch()

    fun onEmptyRequested() = listener.requestEmpty()

    /**
     * Open, so a subclass can intercept closing before, or instead of, forwarding to the host.
     */
    open fun onCloseRequested() = listener.requestClose()

    fun onActionRequested() = listener.requestAction()
    // endregion

    // region State layout
    open fun showNoInternetState() {
        // The layout the theme shows is filled, as in showGeneralErrorState.
        screenStateBinding?.root?.visibility = View.VISIBLE

        // Set data
        val stateBinding = if (screenStateBinding?.mStoreTheme == EnumStoreTheme.FASHION) {
            // FASHION selects fashionState; any other theme, including a null one, selects
            // baseState.
            screenStateBinding?.fashionState
        } else {
            screenStateBinding?.baseState
        }
        // The same image and strings are applied whichever state layout was selected.
        stateBinding?.image?.setImageResource(R.drawable.ic_connenction_icon)
        stateBinding?.titleTV?.setText(R.string.fashionNoInternetMsg1)
        stateBinding?.descTV?.setText(R.string.fashionNoInternetMsg2)
    }

    open fun showGeneralErrorState() {
        screenStateBinding?.root?.visibility = View.VISIBLE

        // Set data
        if (screenStateBinding?.mStoreTheme == EnumStoreTheme.FASHION) {
            val fashionStateBinding = screenStateBinding?.fashionState
            fashionStateBinding?.image?.setImageResource(R.drawable.ic_wrong)
            fashionStateBinding?.titleTV?.setText(R.string.noInternetMsg1Domain)
            fashionStateBinding?.descTV?.setText(R.string.error_general)
        } else {
            val baseStateBinding = screenStateBinding?.baseState
            baseStateBinding?.image?.setImageResource(R.drawable.ic_wrong)
            baseStateBinding?.titleTV?.setText(R.string.noInternetMsg1Domain)
            baseStateBinding?.descTV?.setText(R.string.error_general)
        }
    }

    open fun hideScreenState() {
        // Only the overlay root is hidden; the child state views keep their last image and text.
        screenStateBinding?.root?.visibility = View.GONE
    }

    open fun hideStateLayout() {
        screenStateBinding?.root?.visibility = View.GONE
    }
    // endregion

    // region Fragment life cycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement AppListener; otherwise attaching fails with a
        // RuntimeException.
        if (context is AppListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement AppListener")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner; the index tells ScreenObserver which stream it receives.
        // positiveMessageLiveData, tagged 4, is observed here but not in BaseBottomSheetFragment.
        stateViewModel?.successLiveData()?.observe(viewLifecycleOwner, ScreenObserver(this, 0))
        stateViewModel?.errorMessageLiveData()?.observe(viewLifecycleOwner, ScreenObserver(this, 1))
        stateViewModel?.progressLiveData()?.observe(viewLifecycleOwner, ScreenObserver(this, 2))
        stateViewModel?.stateLiveData()?.observe(viewLifecycleOwner, ScreenObserver(this, 3))
        stateViewModel?.positiveMessageLiveData()?.observe(viewLifecycleOwner, ScreenObserver(this, 4))
    }
    // endregion
}
