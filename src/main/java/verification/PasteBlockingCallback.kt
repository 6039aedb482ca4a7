package verification

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/**
 * Text action mode without paste, for the code fields a pasted code must not land in.
 */
class PasteBlockingCallback : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu) = true

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        menu.removeItem(android.R.id.paste)
        menu.removeItem(android.R.id.pasteAsPlainText)
        return true
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false

    override fun onDestroyActionMode(mode: ActionMode) = Unit
}
