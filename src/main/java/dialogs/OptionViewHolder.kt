/*
 * Binds one option to a row: the row shows the option's name, and a tap hands the option to the
 * callback the adapter supplied.
 */
package dialogs

import app.ui.BindingViewHolder
import app.ui.binding.ItemOptionBinding
import com.elnevik.storefrontapp.data.product.models.OptionInterface

/**
 * An option's row: its name, tappable.
 */
class OptionViewHolder(
    private val binding: ItemOptionBinding,
    private val onClick: (OptionInterface) -> Unit
) : BindingViewHolder<OptionInterface>(binding) {

    /**
     * A null item shows no name and makes taps do nothing. The listener is replaced on each bind,
     * so a reused row reports its current option.
     */
    override fun bind(position: Int, item: OptionInterface?) {
        binding.nameTV.text = item?.name
        binding.root.setOnClickListener { item?.let(onClick) }
    }
}
