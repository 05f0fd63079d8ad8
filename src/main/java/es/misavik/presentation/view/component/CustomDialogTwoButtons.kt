/*
 * A themed dialog whose title, description and three buttons are filled in through chained
 * setters. Each setter makes its view visible, writes to it and returns the same dialog. The
 * layout is inflated once when the object is built and set as content in init, so every setter
 * writes to views that are already attached. Callers chain the setters they need and then show the
 * dialog. Any part that is never set keeps the visibility the layout gives it.
 */
package es.misavik.presentation.view.component

import android.app.Dialog
import android.content.Context
import android.view.View
import es.misavik.R
import es.misavik.databinding.ComponentCustomTwoDialogBinding

class CustomDialogTwoButtons(context: Context) : Dialog(context, R.style.DialogTheme) {

    /**
     * Inflated with the dialog's own layoutInflater during construction; property initialisers run
     * before the init block below, so binding.root is ready when setContentView uses it.
     */
    private val binding = ComponentCustomTwoDialogBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
    }

    /**
     * Calling this again only replaces the text, and nothing here hides the title afterwards.
     */
    fun setTitle(title: String) : CustomDialogTwoButtons {
        binding.customDialogTitle.visibility = View.VISIBLE
        binding.customDialogTitle.text = title

        return this
    }

    fun setDescription(description: String) : CustomDialogTwoButtons {
        binding.customDialogDescription.visibility = View.VISIBLE
        binding.customDialogDescription.text = description

        return this
    }

    fun setOkButton(
        text: String,
        onButtonClicked: () -> Unit,
    ) : CustomDialogTwoButtons {

        binding.customDialogButtonOk.visibility = View.VISIBLE

        with(binding.customDialogButtonOk) {
            this.text = text
            // The listener only runs the callback and does not dismiss the dialog, so the callback
            // has to do that itself.
            setOnClickListener { onButtonClicked() }
        }

        return this
    }

    /**
     * Works like setOkButton but on the second confirm button, which has its own separate
     * listener.
     */
    fun setOkButtonTwo(
        text: String,
        onButtonClicked: () -> Unit,
    ) : CustomDialogTwoButtons {

        binding.customDialogButtonOkTwo.visibility = View.VISIBLE

        with(binding.customDialogButtonOkTwo) {
            this.text = text
            setOnClickListener { onButtonClicked() }
        }

        return this
    }

    fun setKoButton(
        text: String,
        onButtonClicked: () -> Unit,
    ) : CustomDialogTwoButtons {

        binding.customDialogButtonKo.visibility = View.VISIBLE

        with(binding.customDialogButtonKo) {
            this.text = text
            setOnClickListener { onButtonClicked() }
        }

        return this
    }
}
