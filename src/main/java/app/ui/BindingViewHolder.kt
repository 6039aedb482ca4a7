/*
 * Holds a RecyclerView row's data binding; subclasses fill it per item in bind.
 */
package app.ui

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<M> constructor(val viewDataBinding: ViewDataBinding) :
    RecyclerView.ViewHolder(viewDataBinding.root) {
    abstract fun bind(position: Int, item: M?)
}
