/*
 * Describes a named entry with two URLs and a flag for showing delete.
 */
package es.misavik.presentation.view.feature.login.model

import java.util.Calendar

/**
 * The created default is read from Calendar at construction, so each instance gets the current
 * epoch milliseconds unless a value is passed.
 */
class WorkForms(    val name      :String,
                    val urlSilex  :String,
                    val urlSalix  :String,
                    val isShowDelete:Boolean=false,
                    val created   :Long=Calendar.getInstance().timeInMillis

) {

}
