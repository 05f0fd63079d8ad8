/*
 * Builds a themed dialog from an inflated binding layout and lets callers fill its title,
 * description and two buttons through chained setters, each returning the same instance. Each
 * setter makes its view visible, so a part appears once its setter runs. A button click only runs
 * the given callback. The dialog closes only when that callback calls dismiss, as the cancel
 * variant does.
 */
package es.misavik.presentation.view.component

import android.app.Dialog
import android.content.Context
import android.view.View
import es.misavik.R
import es.misavik.databinding.ComponentCustomDialogBinding

class CustomDialog(context: Context) : Dialog(context, R.style.DialogTheme)  {

    /**
     * Assigned once in init, before any setter can run, so the setters never see it uninitialized.
     */
    private lateinit var binding: ComponentCustomDialogBinding

    init {
        binding = ComponentCustomDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
    // Opcional, para configurar el diálogo y la info :) o editarla
    fun setTitle(title: String) : CustomDialog {
        binding.customDialogTitle.visibility = View.VISIBLE
        binding.customDialogTitle.text = title
        return this
    }
    fun setDescription(description: String) : CustomDialog {
        binding.customDialogDescription.visibility = View.VISIBLE
        binding.customDialogDescription.text = description
        return this
    }
    fun setOkButton(text: String, onButtonClicked: () -> Unit) : CustomDialog {
        binding.customDialogButtonOk.visibility = View.VISIBLE
        binding.customDialogButtonOk.text = text
        binding.customDialogButtonOk.setOnClickListener {
            onButtonClicked()
        }
        return this
    }
    fun setKoButton(text: String, onButtonClicked: () -> Unit) : CustomDialog{
        binding.customDialogButtonKo.visibility = View.VISIBLE
        binding.customDialogButtonKo.text = text
        binding.customDialogButtonKo.setOnClickListener {
            onButtonClicked()
        }
        return this
    }
    /**
     * Uses the OK button, which then only closes the dialog.
     */
    fun setCancelButton(text: String) : CustomDialog {
        return setOkButton(text) { dismiss() }
    }
}
