/*
 * Builds one item type for a FastAdapter. getItemClass gives the key ItemFactoryRegistry files the
 * factory under.
 */
package app.fastadapter.factory

import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.d_2
import com.mikepenz.fastadapter.k_2

interface ItemFactory<T : d_2<out k_2<out RecyclerView.ViewHolder>>> {

    fun getItemClass(): Class<T>

    fun create(fastAdapter: FastAdapter<out k_2<out RecyclerView.ViewHolder>>): T
}
