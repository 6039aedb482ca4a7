package verification

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/**
 * Starts no text action mode, so nothing can be pasted into the field.
 */
class PasteBlockingCallback : ActionMode.Callback {
    /**
     * Returning false cancels the mode, so no copy or paste menu appears.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu) = false

    /**
     * Never prepared, as the mode never starts.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false

    override fun onDestroyActionMode(mode: ActionMode) = Unit
}
