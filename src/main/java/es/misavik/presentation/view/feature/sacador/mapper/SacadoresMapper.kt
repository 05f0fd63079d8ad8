/*
 * Turns collections into display-ready ones: each created string is parsed with the resource date
 * pattern into a Calendar, then passed to convertToDateString, and results keep the input order.
 */
package es.misavik.presentation.view.feature.sacador.mapper

import android.content.Context

import es.misavik.R
import es.misavik.presentation.common.convertToDateString
import es.misavik.presentation.view.feature.sacador.model.CollectionVO

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

// Keeps only the collection id and its creation date reformatted for display
fun List<CollectionVO>.toDateFormat(context: Context): ArrayList<CollectionVO>{
    val list = arrayListOf<CollectionVO>()
    forEach {
        list.add(
            CollectionVO(
                collectionFk = it.collectionFk,
                created = convertToDateString(getCalendarFromDate(it.created, context))
            )
        )
    }
    return list
}

private fun getCalendarFromDate(date: String, context: Context): Calendar{
    val sdd = SimpleDateFormat(context.getString(R.string.dateFormat))
    val calendar =  Calendar.getInstance()
    // A created string that doesn't match the pattern makes parse throw ParseException, so the
    // whole list conversion fails.
    calendar.time = sdd.parse(date)!!

    return calendar
}
