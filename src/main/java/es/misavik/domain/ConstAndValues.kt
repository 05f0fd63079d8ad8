/*
 * Holds shared string codes for screens and work states, plus two integer defaults. SACADOR and
 * PREPARED hold the same string, so comparisons cannot tell them apart.
 */
package es.misavik.domain

object ConstAndValues {
    const val MAINACTIVITY = "MAIN"
    const val VERTICKET = "SHOWTICKET"
    const val PRECHECKER = "PRECHECKER"
    const val ON_CHECKING = "ON_CHECKING"
    const val ON_PREPARATION = "ON_PREPARATION"
    const val SACADOR = "PREPARED"
    const val CONTROLADOR = "CHECKER"
    const val PREPARED = "PREPARED"
    const val OK = "OK"
    const val PRESACADOR = "PRESACADOR"
    const val PREITEMPICKER = "PREITEMPICKER"
    const val SECTORFKDEFAULT = 0
    const val WAREHOUSEFKDEFAULT = 60
}
