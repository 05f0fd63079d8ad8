/*
 * Integer ids for binding variables, numbered 0 through 22 in small blocks with no gaps or
 * repeats, so each id maps to exactly one name.
 */
package es.misavik.presentation.base

// Data binding variable ids
object BR {
    /**
     * 0 is the id data binding uses to signal that every property changed.
     */
    const val _all           =  0
    const val focused        =  1
    const val rating         =  2
    const val resumePosition =  3
    const val favorite       =  4
    const val selected       =  5
    const val toolBarItem    =  6
    const val item           =  7

    const val loadingInfo    =  8
    const val color          =  9
    const val icon           = 10
    const val episode        = 11
    const val title          = 12
    const val content        = 13

    const val onOptionsItemSelected = 14
    const val vpsActionListener     = 15
    const val numberEpisodes        = 16
    const val seasonColor           = 17

    const val viewModel      = 18
    const val action         = 19
    const val liveProgram    = 20

    const val loadingEpisodes = 21
    const val ratio           = 22
}
