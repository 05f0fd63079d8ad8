/*
 * Prepares a CollectionVO for display by changing it in place. Each sale inside each ticket copies
 * its ticket's identifying fields and has its quantities and picked state normalized. Its sort
 * order comes from its first placement, and every placement's date and visible count are
 * reformatted. Any exception during this walk is caught, and the same object is returned flagged
 * as an error with a localized message. Dates are parsed with the pattern held in the dateFormat
 * string resource.
 */
package es.misavik.presentation.view.feature.collection.mapper

import android.content.Context
import es.misavik.R
import es.misavik.presentation.common.convertToDateString
import es.misavik.presentation.view.feature.sacador.model.CollectionVO
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Returns the receiver itself rather than a copy, so anyone holding the object sees the changes.
 */
fun CollectionVO.map(context: Context): CollectionVO {
    return try {
        tickets.forEach { ticket ->
            ticket.sales.forEach { sale ->
                sale.apply {
                    ticketFk = ticket.ticketFk
                    level = ticket.level
                    rgb = ticket.rgb
                    salePersonFk = ticket.salesPersonFk
                    agencyName = ticket.agencyName
                    // Only an isAdded of "1" marks the sale as new; any other value gives false.
                    isNew = isAdded == "1"
                    // These assertions throw when either quantity is null, which sends the whole
                    // mapping to the error branch below.
                    quantity = quantity!!
                    originalQuantity = originalQuantity!!

                    // For example, quantity 5 with originalQuantity -1 leaves both at 5.
                    if (originalQuantity == -1) {
                        originalQuantity = quantity
                    }

                    // A sale is counted as fully picked when any of the three flags is "1", so its
                    // whole quantity becomes the picked text; otherwise the existing value is
                    // kept.
                    pickedQuantity =
                        if (isPrepared == "1" || isPreviousPrepared == "1" || isControlled == "1") {
                            quantity.toString()
                        } else {
                            pickedQuantity
                        }

                    placements?.forEachIndexed { index, placement ->
                        if (index == 0) {
                            // Only the first placement sets saleOrder, and a non-numeric value
                            // falls back to 9999.
                            try {
                                saleOrder = placement.saleOrder.toInt()
                            } catch (e: NumberFormatException) {
                                saleOrder = 9999
                            }
                        }
                        placement.apply {
                            created =
                                convertToDateString(getCalendarFromDate(created, context))
                            // For example, "3" becomes "(3)" and "-2" becomes "(0)"; non-numeric
                            // text throws and ends in the error branch.
                            visible = "(${
                                if (visible.toInt() > 0)
                                    visible
                                else "0"
                            })"
                        }
                    } ?: run {
                        // A null placements list is replaced with an empty one, so later readers
                        // need no null check.
                        placements = emptyList()
                    }
                }
            }
        }
        this
    } catch (e: Exception) {
        this.apply {
            isError = true
            // The no-tickets message is used when the list is null or empty; otherwise the
            // building-error text is followed by the exception message.
            errorMessage = if (tickets.isNullOrEmpty()) {
                context.getString(R.string.collectionNoTicketsError)
            } else {
                context.getString(R.string.collectionErrorBuilding) + e.message
            }
        }
    }
}

private fun getCalendarFromDate(date: String, context: Context): Calendar {
    // A new formatter is built on each call; text that does not match throws ParseException, which
    // the caller's try handles.
    val sdf = SimpleDateFormat(context.getString(R.string.dateFormat))
    return Calendar.getInstance().apply {
        time = sdf.parse(date)!!
    }
}
