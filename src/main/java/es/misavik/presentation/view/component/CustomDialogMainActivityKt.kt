/*
 * Holds four file-private top-level TextView fields; SuppressLint silences the static-View lint
 * warning for the title field only.
 */
package es.misavik.presentation.view.component

import android.annotation.SuppressLint
import android.widget.TextView

@SuppressLint("StaticFieldLeak")
private lateinit var custom_dialog_title: TextView
private lateinit var custom_dialog_description: TextView
private lateinit var custom_dialog_button_ok: TextView
private lateinit var custom_dialog_button_ko: TextView
