/*
 * Connects a view-binding item to the adapter's view holder lifecycle. createViewHolder inflates
 * through inflateBinding and wraps the binding with wrapViewHolder. Each lifecycle override runs
 * the superclass step first and then passes the holder's binding to an open hook that does nothing
 * by default. Subclasses implement only inflateBinding and override the hooks they need.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.mikepenz.fastadapter.n_2
import items.AdapterItem

abstract class BindingItem<Binding : ViewBinding> :
    AdapterItem<BindingViewHolder<Binding>>(),
    n_2<BindingViewHolder<Binding>> {

    abstract fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): Binding

    open fun onBindWithPayloads(
        binding: Binding,
        payloads: List<Any>
    ) {
    }

    @CallSuper
    override fun bindViewWithPayloads(
        holder: BindingViewHolder<Binding>,
        payloads: List<Any>
    ) {
        super.bindViewWithPayloads(holder, payloads)
        onBindWithPayloads(holder.binding, payloads)
    }

    open fun onBind(binding: Binding) {
    }

    override fun bindView(holder: BindingViewHolder<Binding>) {
        super.bindView(holder)
        onBind(holder.binding)
    }

    open fun onDetach(binding: Binding) {
    }

    override fun detachFromWindow(holder: BindingViewHolder<Binding>) {
        super.detachFromWindow(holder)
        onDetach(holder.binding)
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<Binding> {
        // The inflater comes from the parent's context, and the parent is handed on to the
        // subclass's inflation.
        val binding = inflateBinding(
            LayoutInflater.from(parent.context),
            parent
        )
        return wrapViewHolder(binding)
    }

    /**
     * Override to return a BindingViewHolder subclass.
     */
    open fun wrapViewHolder(viewBinding: Binding): BindingViewHolder<Binding> {
        return BindingViewHolder(viewBinding)
    }

    open fun onAttach(binding: Binding) {
    }

    override fun attachToWindow(holder: BindingViewHolder<Binding>) {
        super.attachToWindow(holder)
        onAttach(holder.binding)
    }
}
