/*
 * Keeps one shared map from item class to factory, so items can be created by class for a given
 * FastAdapter. A factory must be registered before createItem can find it.
 */
package app.fastadapter.factory

import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.d_2
import com.mikepenz.fastadapter.k_2

object ItemFactoryRegistry {
    private val factories =
        mutableMapOf<Class<out d_2<out k_2<out RecyclerView.ViewHolder>>>, ItemFactory<*>>()

    fun registerFactory(
        factory: ItemFactory<*>
    ) {
        // A second factory for the same class replaces the first.
        factories[factory.getItemClass()] = factory
    }

    fun createItem(
        fastAdapter: FastAdapter<out k_2<out RecyclerView.ViewHolder>>,
        clazz: Class<out d_2<out k_2<out RecyclerView.ViewHolder>>>,
    ): d_2<out k_2<out RecyclerView.ViewHolder>>? {
        // Returns null if no factory is registered under exactly this class; a subclass does not
        // match its parent's entry.
        return factories[clazz]?.create(fastAdapter)
    }
}
