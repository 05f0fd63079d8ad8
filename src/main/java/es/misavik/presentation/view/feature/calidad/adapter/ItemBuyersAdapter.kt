/*
 * Shows buyer items in a RecyclerView, one row per ItemBuyerVO, with a product image and a
 * five-star rating. The adapter creates a data-bound row holder and binds the item at each
 * position into it. Taps on the image and on each star go out through the two listeners given to
 * the constructor, which decide what happens next.
 */
package es.misavik.presentation.view.feature.calidad.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import es.misavik.R
import es.misavik.databinding.ItemBuyerRowBinding
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.common.OnStarSelectedListener
import es.misavik.presentation.common.loadUrl
import es.misavik.presentation.view.feature.calidad.model.ItemBuyerVO
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO

/**
 * The list is read by index on every bind, and its size is the row count; the adapter has no way
 * to swap it.
 */
class ItemBuyersAdapter(
    private val items: List<ItemBuyerVO>,
    private val onPasillerosItemClickListener: OnPasillerosItemClickListener,
    private val onStarSelectedListener: OnStarSelectedListener,
) :
    RecyclerView.Adapter<ItemBuyersAdapter.BuyersItemHolder>() {
    /**
     * It is inner so that bind can reach the adapter's two listeners.
     */
    inner class BuyersItemHolder(val binding: ItemBuyerRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are reused while scrolling, so each call sets the image, the click handlers and
         * the star icons again, overwriting what the previous item left.
         */
        fun bind(item: ItemBuyerVO) {
            binding.run {
                itemBuyer = item
                // When the image name is empty, the item key is used as the image name instead.
                if (item.image != "")
                    imgItem.loadUrl("https://images.example/image-data/catalog/200x200/${item.image}")
                else
                    imgItem.loadUrl("https://images.example/image-data/catalog/200x200/${item.itemFk}")
                // Opening the item consult passes a new PasillerosItemVO that carries only the
                // localized title, together with the item key to look up.
                imgItem.setOnClickListener {
                    onPasillerosItemClickListener.onPasillerosItemClickListener(
                        PasillerosItemVO(title = root.context.getString(R.string.titleItemConsult)),
                        item.itemFk
                    )
                }
                // GONE rather than INVISIBLE, so a row without a rating takes no space for the
                // stars.
                if (item.showStars) {
                    layoutStars.visibility = View.VISIBLE
                } else {
                    layoutStars.visibility = View.GONE
                }

                // Each star reports the item id and its rating as a string from "1" to "5". The
                // tap changes no icon here; the icons follow item.stars on the next bind.
                s1.setOnClickListener { onStarSelectedListener.onStarSelected(item.id, "1") }
                s2.setOnClickListener { onStarSelectedListener.onStarSelected(item.id, "2") }
                s3.setOnClickListener { onStarSelectedListener.onStarSelected(item.id, "3")  }
                s4.setOnClickListener { onStarSelectedListener.onStarSelected(item.id, "4") }
                s5.setOnClickListener { onStarSelectedListener.onStarSelected(item.id, "5")  }

                // With an empty stars value the five icons all show the Ko icon.
                if(item.stars != "") {
                    // A stars value that is not a whole number makes toInt throw. The catch
                    // swallows it and sets no icon in this call, so the stars keep what this
                    // holder showed before.
                    try {
                        when {
                            // Values 1 to 4 light that many stars from the left and dim the rest;
                            // for example, "3" gives Ok on s1 to s3 and Ko on s4 and s5.
                            item.stars.toInt() == 1 -> {
                                s1.setImageResource(item.iconResourceOk)
                                s2.setImageResource(item.iconResourceKo)
                                s3.setImageResource(item.iconResourceKo)
                                s4.setImageResource(item.iconResourceKo)
                                s5.setImageResource(item.iconResourceKo)
                            }
                            item.stars.toInt() == 2 -> {
                                s1.setImageResource(item.iconResourceOk)
                                s2.setImageResource(item.iconResourceOk)
                                s3.setImageResource(item.iconResourceKo)
                                s4.setImageResource(item.iconResourceKo)
                                s5.setImageResource(item.iconResourceKo)
                            }
                            item.stars.toInt() == 3 -> {
                                s1.setImageResource(item.iconResourceOk)
                                s2.setImageResource(item.iconResourceOk)
                                s3.setImageResource(item.iconResourceOk)
                                s4.setImageResource(item.iconResourceKo)
                                s5.setImageResource(item.iconResourceKo)
                            }
                            item.stars.toInt() == 4 -> {
                                s1.setImageResource(item.iconResourceOk)
                                s2.setImageResource(item.iconResourceOk)
                                s3.setImageResource(item.iconResourceOk)
                                s4.setImageResource(item.iconResourceOk)
                                s5.setImageResource(item.iconResourceKo)
                            }
                            item.stars.toInt() == 5 -> {
                                s1.setImageResource(item.iconResourceOk)
                                s2.setImageResource(item.iconResourceOk)
                                s3.setImageResource(item.iconResourceOk)
                                s4.setImageResource(item.iconResourceOk)
                                s5.setImageResource(item.iconResourceOk)
                            }
                            else -> {
                                s1.setImageResource(item.iconResourceOk)
                                s2.setImageResource(item.iconResourceOk)
                                s3.setImageResource(item.iconResourceOk)
                                s4.setImageResource(item.iconResourceOk)
                                s5.setImageResource(item.iconResourceOk)
                            }
                        }
                    } catch (e: Exception) { }
                } else {
                    s1.setImageResource(item.iconResourceKo)
                    s2.setImageResource(item.iconResourceKo)
                    s3.setImageResource(item.iconResourceKo)
                    s4.setImageResource(item.iconResourceKo)
                    s5.setImageResource(item.iconResourceKo)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuyersItemHolder {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so that the root's layout params are resolved.
        val binding =
            ItemBuyerRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return BuyersItemHolder(binding)
    }

    /**
     * An empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The position must lie in 0 until items.size.
     */
    override fun onBindViewHolder(holder: BuyersItemHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }
}
