/*
 * Shows a titled bottom sheet that lists options and reports the one tapped. newInstance stores
 * the title and the list on the new instance. onCreateView inflates the sheet and builds an
 * adapter over that list. Each row's holder calls back into the fragment, which dismisses the
 * sheet and then passes the option to the listener set through setOnOptionSelectedListener.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseBottomSheetFragment
import com.elnevik.storefrontapp.data.product.models.OptionInterface
import com.makane.nabakrash.R

/**
 * A bottom sheet of options; a tapped one closes it and goes to the listener.
 */
class OptionDialogFragment : BaseBottomSheetFragment() {
    fun interface OnOptionSelectedListener {
        fun onOptionSelected(option: OptionInterface)
    }

    /**
     * Set only by newInstance; while it is null, the title view shows no text.
     */
    private var title: String? = null
    private var options: List<OptionInterface> = emptyList()
    /**
     * Optional: with no listener set, a tap only closes the sheet.
     */
    private var listener: OnOptionSelectedListener? = null

    fun setOnOptionSelectedListener(listener: OnOptionSelectedListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.option_dialog, container, false).apply {
            findViewById<TextView>(R.id.optionTitle).text = title
            val list = findViewById<RecyclerView>(R.id.optionList)
            list.layoutManager = LinearLayoutManager(context)
            list.adapter = object : RecyclerView.Adapter<OptionViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OptionViewHolder(
                    DataBindingUtil.inflate(inflater, R.layout.item_option, parent, false)
                ) {
                    // The sheet is asked to close before the listener runs, so the listener's work
                    // comes after the dismissal.
                    dismiss()
                    listener?.onOptionSelected(it)
                }

                override fun onBindViewHolder(holder: OptionViewHolder, position: Int) =
                    holder.bind(position, options[position])

                override fun getItemCount() = options.size
            }
        }

    companion object {
        fun newInstance(title: String, options: MutableList<OptionInterface>) = OptionDialogFragment().apply {
            this.title = title
            // The caller's list is kept as given, not copied, and the adapter reads its size and
            // items from it.
            this.options = options
        }
    }
}
