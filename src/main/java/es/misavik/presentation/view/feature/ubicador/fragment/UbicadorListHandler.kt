package es.misavik.presentation.view.feature.ubicador.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.misavik.R
import es.misavik.presentation.view.feature.ubicador.adapter.UbicadorAdapter
import es.misavik.presentation.view.feature.ubicador.model.ItemUbicadorListVO

/**
 * Handles the shelving item list received as a response:
 * updates the deep value, the item list, the parking and the label count,
 * updates the toolbar title and the priority,
 * copies isNew and checked from the items already in the local list; a new
 * item that is already visible is marked as not new and checked,
 * sets the adapter with the item click listeners,
 * and logs the shelving when it was opened from the main screen.
 */
internal class UbicadorListHandler(private val fragment: UbicadorFragment): Function1<ItemUbicadorListVO, Unit> {
    override fun invoke(it: ItemUbicadorListVO) {
        // deep is the number of rows received, so an empty response sets it to 0.
        fragment.deep = it.list.size
        fragment.listItems = arrayListOf()

        // A stickers value that is not a whole number is skipped instead of failing the list; "3",
        // "x", "2" gives 5 labels.
        var labels = 0
        it.list.forEach { item ->
            try {
                labels += item.stickers.toInt()
            } catch (_: Exception) {}
            // Each row overwrites parking, so the title shows the code of the last row; with no
            // rows parking keeps its earlier value.
            fragment.parking = item.code.uppercase()
            fragment.listItems.add(item)
        }

        fragment.etiquetas = labels.toString()
        fragment.binding.mainToolbar.toolbarTitle.text = "${fragment.shelvingFk.uppercase()}${fragment.getString(R.string.pUppercase)}${fragment.parking}${fragment.getString(R.string.label)}${fragment.etiquetas}"

        if (it.list.isNotEmpty()) {
            val priority = it.list[0].priority
            fragment.binding.editPrioridad.setText(priority)
        }
        fragment.binding.splashProgress.visibility = View.GONE
        // Only rows whose item matches a local row take its isNew and checked flags; a new row
        // that is already visible is shown as checked and no longer new.
        fragment.listItems.forEach {item ->
            fragment.listLocalItems.forEach { sustance ->
                if (item.item == sustance.item) {
                    item.isNew = sustance.isNew
                    item.checked = sustance.checked
                    if (item.isNew && item.visible!="0") {
                        item.isNew = false
                        item.checked = true
                    }
                    fragment.binding.locationRecyclerview.postInvalidate()
                }
            }
        }

        with(fragment) {
            adapter = UbicadorAdapter(
                listItems,
                pasillerosItemClickListener!!,
                UbicadorVisibleClickListener(fragment),
                UbicadorMoreClickListener(fragment)
            )
            with(binding) {
                locationRecyclerview.adapter = adapter
                // reverseLayout is true, so the list is drawn from the bottom up.
                locationRecyclerview.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
            }
        }
        with(fragment) {
            if (isShelvinLogfromMainScreen) {
                viewModel.shelvinLog_add(getData(USER), getData(PASSWORD), shelvingFk)
            }
        }
    }
}
