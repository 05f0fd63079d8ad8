/*
 * Formats a Calendar's moment as dd/MM/yyyy in the default time zone.
 */
package es.misavik.presentation.common

import java.text.SimpleDateFormat
import java.util.Calendar

fun convertToDateString(date: Calendar): String {
    return SimpleDateFormat("dd/MM/yyyy").format(date.time)
}
