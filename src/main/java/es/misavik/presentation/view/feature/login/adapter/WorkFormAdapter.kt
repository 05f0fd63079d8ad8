/*
 * Shows a fixed list of work forms in a RecyclerView, inflating one data-bound row per item. Each
 * row shows its trash icon only when the item's isShowDelete flag is set. A tap on the row and a
 * tap on the icon go to two separate listeners. Each listener is given the item at the position
 * the holder was bound to.
 */
package es.misavik.presentation.view.feature.login.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import es.misavik.databinding.ItemWorkFormsRowBinding
import es.misavik.presentation.common.OnTrashItemRowClickListener
import es.misavik.presentation.common.OnWorkFormsItemRowClickListener
import es.misavik.presentation.view.feature.login.model.WorkForms

class WorkFormAdapter(
    private val items: List<WorkForms>,
    private val OnWorkFormsItemRowClickListener: OnWorkFormsItemRowClickListener,
    private val OnTrashItemRowClickListener: OnTrashItemRowClickListener
) : RecyclerView.Adapter<WorkFormAdapter.ItemHolder>() {

    inner class ItemHolder(val binding: ItemWorkFormsRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(WorkForm: WorkForms) {
            binding.item = WorkForm
            // Both branches set visibility because recycled holders keep the previous item's
            // state.
            if(WorkForm.isShowDelete){
                binding.itemImage.visibility = View.VISIBLE
            }
            else{
                binding.itemImage.visibility = View.GONE
            }
            // onBindViewHolder calls bind first, then sets its own icon listener, which replaces
            // this one.
            binding.itemImage.setOnClickListener {

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = ItemWorkFormsRowBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(items[position])
        // The lambda captures this bind's position and reads items[position] only when the tap
        // happens.
        holder.binding.root.setOnClickListener {
            OnWorkFormsItemRowClickListener
                .OnWorkFormsItemRowClickListener(items[position])
        }
        holder.binding.itemImage.setOnClickListener {
            OnTrashItemRowClickListener
                .OnTrashItemRowClickListener(items[position])
        }
    }

}
