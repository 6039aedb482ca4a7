/*
 * Serves as a base for bottom-sheet dialogs. When the dialog is shown, a BottomSheetLayoutListener
 * is attached to the sheet's FrameLayout to adjust its height and expand it. Once the view exists,
 * SheetObserver instances, each tagged with an index from 0 to 3, are subscribed to the
 * stateViewModel's four LiveData streams. Subclasses supply contentView and stateViewModel; both
 * are null by default, so visibility toggling and observation do nothing until overridden. Error
 * text is shown through SnackbarHelper after FragmentHelper.prepareForMessage.
 */
package app.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import app.util.FragmentHelper
import app.util.SnackbarHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject

open class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * With the default null contentView, both branches are no-ops; a subclass must override
     * contentView for this to hide or show anything.
     */
    open fun setContentVisible(visible: Boolean) {
        if (visible) {
            contentView?.visibility = View.VISIBLE
        } else {
            contentView?.visibility = View.GONE
        }
    }

    /**
     * Resolved lazily by Koin on first access, then passed to SnackbarHelper for every message.
     */
    val appContextWrapper: AppContext by inject()

    open val contentView: View?
        get() = null

    fun showErrorResource(
            @StringRes resId: Int,
            includeLongMessage: Boolean
    ) {
        // Runs before the attachment checks, so it happens even when no snackbar is shown; the
        // message needs both an activity and a view with a root view.
        FragmentHelper.prepareForMessage(this)

        // Show a pop up alert message
        activity?.let { activity ->
            view?.rootView?.let { rootView ->
                // Get the main err msg
                val mainMessage = getString(resId)

                // Show message
                SnackbarHelper.showMessage(mainMessage, includeLongMessage, activity, appContextWrapper)
            }
        }
    }

    fun showErrorMessage(
            msg: String,
            includeLongMessage: Boolean
    ) {
        // Same flow as showErrorResource, but with caller-supplied text instead of a string
        // resource.
        FragmentHelper.prepareForMessage(this)

        // Show a pop up alert message
        activity?.let { activity ->
            view?.rootView?.let { rootView ->
                // Show message
                SnackbarHelper.showMessage(msg, includeLongMessage, activity, appContextWrapper)
            }
        }
    }

    open val stateViewModel: BaseViewModel?
        get() = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The sheet container is looked up only once the dialog is showing. If the dialog is
            // not a BottomSheetDialog, or design_bottom_sheet is missing, no layout listener is
            // attached.
            setOnShowListener {
                // Get the BottomSheet containing the fragment
                val bottomSheetDialog = it as? BottomSheetDialog ?: return@setOnShowListener
                val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
                        com.google.android.material.R.id.design_bottom_sheet
                ) ?: return@setOnShowListener

                // Observe the layout changes
                bottomSheet.viewTreeObserver?.addOnGlobalLayoutListener(
                        BottomSheetLayoutListener(this@BaseBottomSheetFragment, bottomSheet, bottomSheetDialog)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed; the
        // integer tells SheetObserver which stream it is watching.
        stateViewModel?.successLiveData()?.observe(viewLifecycleOwner, SheetObserver(this, 0))
        stateViewModel?.errorMessageLiveData()?.observe(viewLifecycleOwner, SheetObserver(this, 1))
        stateViewModel?.progressLiveData()?.observe(viewLifecycleOwner, SheetObserver(this, 2))
        stateViewModel?.stateLiveData()?.observe(viewLifecycleOwner, SheetObserver(this, 3))
    }
}
