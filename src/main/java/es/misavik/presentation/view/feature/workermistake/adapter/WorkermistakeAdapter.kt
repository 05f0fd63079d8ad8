/*
 * Shows a fixed list of WorkerFromMistake rows in a RecyclerView. Each row is inflated from its
 * data-binding layout and bound to its item, and a tap on the row's error image passes that item
 * to the listener given to the adapter.
 */
package es.misavik.presentation.view.feature.workermistake.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import es.misavik.databinding.ItemWorkermistakeRowBinding
import es.misavik.presentation.common.onMistakeWorkerClickListener
import es.misavik.presentation.view.feature.workermistake.model.WorkerFromMistake

import timber.log.Timber

class WorkermistakeAdapter(
        private val items: List<WorkerFromMistake>,
        private val onMistakeWorkerClickListener: onMistakeWorkerClickListener
) : RecyclerView.Adapter<WorkermistakeAdapter.ItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = ItemWorkermistakeRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(items[position])
    }

        /**
         * Inner, so bind can reach the adapter's click listener.
         */
        inner class ItemHolder(val binding: ItemWorkermistakeRowBinding) :
            RecyclerView.ViewHolder(binding.root) {
            private val res: Resources = binding.root.context.resources

            fun bind(item: WorkerFromMistake) {
                binding.item = item
                // Both name fields are shown on every bind, whatever state the reused holder's
                // views were in.
                binding.itemFirstname.visibility = View.VISIBLE
                binding.itemLastname.visibility = View.VISIBLE
                // The lambda captures this bind's item, so a recycled holder reports the item it
                // currently shows.
                binding.imageErrorMessage.setOnClickListener {
                Timber.d("test_imageError")
                onMistakeWorkerClickListener.onMistakeWorkerClickListener(item)}
        }

    }
}
