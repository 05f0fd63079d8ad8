/*
 * Shows vehicle history rows in a RecyclerView through one data-binding row per holder. Each bind
 * sets the item on the layout, then colors the date field depending on whether the item's inTimed
 * text equals today's date.
 */
package es.misavik.presentation.view.feature.historicovehiculo.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import es.misavik.R
import es.misavik.databinding.ItemHistoricovehiculoRowBinding
import es.misavik.presentation.view.feature.historicovehiculo.model.ItemHistoricoVehiculo

import java.text.SimpleDateFormat
import java.util.Date

class HistoricoVehiculoAdapter(private val items: List<ItemHistoricoVehiculo>) : RecyclerView.Adapter<HistoricoVehiculoAdapter.ItemHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
    val binding = ItemHistoricovehiculoRowBinding.
      inflate(LayoutInflater.from(parent.context), parent, false)
    return ItemHolder(binding)
  }

  override fun getItemCount() = items.size

  override fun onBindViewHolder(holder: ItemHolder, position: Int) {
    holder.bind(items[position])
  }

  inner class ItemHolder(val binding: ItemHistoricovehiculoRowBinding): RecyclerView.ViewHolder(binding.root) {

    private val res: Resources = binding.root.context.resources

    fun bind(item: ItemHistoricoVehiculo) {
      binding.item = item
      // Today's date is formatted again on every bind with the dateFormat string resource, so the
      // check below is plain string equality and matches only when inTimed uses exactly that
      // pattern.
      val currentDate = SimpleDateFormat(binding.root.context.getString(R.string.dateFormat) ).format(Date())
      // Today's entries are highlighted
      if (currentDate == item.inTimed) {
          binding.historicoDate.setBackgroundColor(ContextCompat.getColor(
              binding.historicoDate.context,
              R.color.misavik_pumpkin_orange
          ))
      } else {
          // This branch is needed because holders are reused: without it, a recycled row that once
          // showed today's date would keep its highlight.
          binding.historicoDate.setBackgroundColor(ContextCompat.getColor(
              binding.historicoDate.context,
              R.color.misavik_black_5
          ))
      }
    }
  }
}
