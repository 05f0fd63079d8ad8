/*
 * Shows a themed dialog with one text field plus an optional title, description and two buttons,
 * set through chained setters that return the same instance. The field's text is read through
 * getValue or the value property. The field can be restricted to digits or given focus before the
 * dialog is shown.
 */
package es.misavik.presentation.view.component

import android.app.Dialog
import android.content.Context
import android.text.InputType
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import es.misavik.R
import es.misavik.databinding.ComponentCustomEditDialogBinding

class CustomDialogInput(context: Context): Dialog(context, R.style.DialogTheme) {
    private lateinit var binding: ComponentCustomEditDialogBinding


    init {
        binding = ComponentCustomEditDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    fun getEditText(): TextInputEditText{
        return binding.customDialogValue
    }
    @get:JvmName("editText") val editText: TextInputEditText get() = getEditText()

    fun getValue(): String{
        return binding.customDialogValue.text.toString()
    }
    /**
     * Unlike setValue, writing through this property only replaces the text and leaves the field's
     * visibility as it is. Reading returns the current text, which is empty if nothing was
     * entered.
     */
    @get:JvmName("value") @set:JvmName("value")
    var value: String get() = getValue(); set(value) { binding.customDialogValue.setText(value) }

    fun setValue(value: String): CustomDialogInput {
        binding.customDialogValue.setText(value)
        binding.customDialogValue.visibility = View.VISIBLE
        return this
    }

    // Opcional, para configurar el diálogo y la info :) o editarla
    fun setTitle(title: String) :CustomDialogInput{
        binding.customDialogTitle.visibility = View.VISIBLE
        binding.customDialogTitle.text = title
        return this
    }
    fun setDescription(description: String) : CustomDialogInput{
        binding.customDialogDescription.visibility = View.VISIBLE
        binding.customDialogDescription.text = description
        return this
    }
    fun setOkButton(text: String, onButtonClicked: () -> Unit) : CustomDialogInput {
        binding.customDialogButtonOk.visibility = View.VISIBLE
        binding.customDialogButtonOk.text = text
        // The dialog does not close by itself on either button, so the callback has to call
        // dismiss when it should.
        binding.customDialogButtonOk.setOnClickListener {
            onButtonClicked()
        }
        return this
    }
    fun setKoButton(text: String, onButtonClicked: () -> Unit) : CustomDialogInput{
        binding.customDialogButtonKo.visibility = View.VISIBLE
        binding.customDialogButtonKo.text = text
        binding.customDialogButtonKo.setOnClickListener {
            onButtonClicked()
        }
        return this
    }
    fun setInputText(){
        // Replaces the field's whole input type with plain numbers, dropping any type flags set
        // in the layout.
        binding.customDialogValue.inputType = InputType.TYPE_CLASS_NUMBER
    }
    fun setFocusText(){
        // Focus lands here only if the field is visible and focusable at call time.
        binding.customDialogValue.requestFocus()
    }
}
