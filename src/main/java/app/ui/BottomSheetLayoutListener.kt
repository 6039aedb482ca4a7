package app.ui

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.view.allViews
import androidx.core.view.get
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Global-layout listener that caps a bottom sheet at 85% of the display height, shrinking its
 * scrolling child when one is found, and expands the sheet on every pass.
 */
class BottomSheetLayoutListener(
    private val fragment: BaseBottomSheetFragment,
    private val bottomSheet: FrameLayout?,
    private val bottomSheetDialog: BottomSheetDialog
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Runs on each layout pass until it removes itself; a pass that finds an unmeasured scroll
     * view keeps it registered.
     */
    override fun onGlobalLayout() {
        val layoutParams = bottomSheet?.layoutParams
        // Calculate the 85% of screen height
        val maxHeight =
                (fragment.requireActivity().resources.displayMetrics.heightPixels * 0.85).toInt() // Use 0.85 for 85%

        // Get the first child view of the BottomSheet
        val childView = bottomSheet?.get(0)

        // False while measurements are not valid yet, so the listener stays for a new layout pass
        val layoutDone = run adjust@{
            // With no child the block does nothing and reports done, so the listener is removed at
            // once.
            if (childView != null) {
                var nestedScrollView: NestedScrollView? = null
                var recyclerView: RecyclerView? = null

                // Traverse the view hierarchy to find NestedScrollView or RecyclerView
                val rootView = bottomSheet?.rootView
                // The whole window is searched, not just the sheet, and the last RecyclerView and
                // last NestedScrollView seen win.
                if (bottomSheet != null && rootView != null) {
                    // Use a simple for loop to traverse the hierarchy
                    for (child in rootView.allViews) {
                        if (child is RecyclerView) {
                            recyclerView = child
                        } else if (child is NestedScrollView) {
                            nestedScrollView = child
                        }
                    }
                }

                // If found a NestedScrollView, apply height constraints
                nestedScrollView?.let {
                    // A measured height of zero means layout has not run yet, so deciding now
                    // would use bogus sizes.
                    if (it.measuredHeight > 0) { // Ensure measurements are valid
                        // The NestedScrollView branch compares the sheet's whole content, not the
                        // scroll view, against the cap.
                        if (childView.measuredHeight > maxHeight) {
                            // Set the BottomSheet height to 85% of screen height
                            layoutParams?.height = maxHeight

                        } else {
                            // If the content height is less than the max height, let the BottomSheet wrap its
                            // content
                            it.layoutParams.height =
                                    ViewGroup.LayoutParams.WRAP_CONTENT // Set to wrap content
                        }
                        it.requestLayout() // Request layout refresh
                    } else {
                        // Returning false skips both the RecyclerView step and listener removal;
                        // the next pass retries everything.
                        return@adjust false // Wait for a new layout pass
                    }
                }

                // If found a RecyclerView, apply height constraints
                recyclerView?.let {
                    // Only vertical LinearLayoutManager lists are resized; for others the
                    // bottom-sheet cap below applies.
                    if (it.layoutManager is LinearLayoutManager) {
                        val linearLayoutManager = it.layoutManager as LinearLayoutManager
                        if (linearLayoutManager.orientation == LinearLayoutManager.VERTICAL) {
                            if (it.measuredHeight > 0) { // Ensure measurements are valid
                                // The list gets the cap minus its siblings' height: cap 1632,
                                // content 1800, list 1500 leaves 1632 - 300 = 1332.
                                if (childView.measuredHeight > maxHeight) {
                                    // Set the RecyclerView height to available height if the content
                                    // exceeds the max height
                                    it.layoutParams?.height =
                                            maxHeight -
                                                    (childView.measuredHeight -
                                                            it.measuredHeight) // Adjust height
                                } else {
                                    // If the content's height is less than the maxHeight, let
                                    // the BottomSheet wrap its content
                                    it.layoutParams.height =
                                            ViewGroup.LayoutParams.WRAP_CONTENT // Set to wrap
                                    // content
                                }
                                it.requestLayout() // Request layout refresh
                            } else {
                                return@adjust false // Wait for a new layout pass
                            }
                        }
                    }
                }

                // No resizable scrolling view found: cap the BottomSheet itself
                if ((recyclerView?.layoutManager as? LinearLayoutManager)?.orientation != LinearLayoutManager.VERTICAL &&
                                nestedScrollView == null &&
                                bottomSheet!!.measuredHeight > maxHeight
                ) {
                    // Changing these params alone does not relayout; the value applies on the next
                    // pass.
                    layoutParams?.height =
                            maxHeight // Ensure no layout overflow if no specific views are found
                }
            }
            true
        }

        // Remove the ViewTreeObserver listener once we're done adjusting the layout
        if (layoutDone) {
            // Removing here keeps the adjustments from running again after each relayout they
            // trigger.
            bottomSheet?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
        // Runs even while waiting, so the sheet is expanded on every pass, not only the last.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
