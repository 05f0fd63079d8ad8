/*
 * Inflates its layout in init, and each chained setter reveals one view and fills it before
 * returning the dialog. The button listeners only call the given callback, so closing the dialog
 * is the caller's job.
 */
package es.misavik.presentation.view.component

import android.app.Dialog
import android.content.Context
import android.view.View

import es.misavik.R
import es.misavik.databinding.ComponentCustomDialogBinding

/**
 * Simple title, description and two-button dialog.
 */
class CustomDialogMainActivity(context: Context): Dialog(context, R.style.DialogTheme) {
    /**
     * Assigned once in init; every setter depends on it.
     */
    private lateinit var binding: ComponentCustomDialogBinding

    init {
        binding = ComponentCustomDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    fun setTitle(title: String): CustomDialogMainActivity {
        binding.customDialogTitle.visibility = View.VISIBLE
        binding.customDialogTitle.text = title
        return this
    }

    fun setDescription(description: String): CustomDialogMainActivity {
        binding.customDialogDescription.visibility = View.VISIBLE
        binding.customDialogDescription.text = description
        return this
    }

    fun setOkButton(text: String, onButtonClicked: () -> Unit): CustomDialogMainActivity {
        binding.customDialogButtonOk.visibility = View.VISIBLE
        binding.customDialogButtonOk.text = text
        binding.customDialogButtonOk.setOnClickListener {
            onButtonClicked()
        }
        return this
    }

    fun setKoButton(text: String, onButtonClicked: () -> Unit): CustomDialogMainActivity {
        binding.customDialogButtonKo.visibility = View.VISIBLE
        binding.customDialogButtonKo.text = text
        binding.customDialogButtonKo.setOnClickListener {
            onButtonClicked()
        }
        return this
    }


}
