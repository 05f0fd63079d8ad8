/*
 * A themed Dialog with a title, a description, a single text input and six buttons: OK, OK two,
 * three and four, Add, and KO. Each setter makes its view visible, sets its text or callback and
 * returns the dialog, so callers chain the setters they need before show(). Button listeners only
 * run the given callback and never dismiss the dialog themselves. The input value is read on
 * demand through getValue or value, and the field can be hidden or focused after construction.
 */
package es.misavik.presentation.view.component

import android.app.Dialog
import android.content.Context
import android.view.View

import com.google.android.material.textfield.TextInputEditText

import es.misavik.R
import es.misavik.databinding.ComponentCustomThreeDialogBinding

class CustomDialogThreeButtons(context: Context): Dialog(context, R.style.DialogTheme) {

    /**
     * Set in init before any setter can run, since each member reads it.
     */
    private lateinit var binding: ComponentCustomThreeDialogBinding

    init {
        binding = ComponentCustomThreeDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    fun setTitle(title: String): CustomDialogThreeButtons {
        binding.customDialogTitle.visibility = View.VISIBLE
        binding.customDialogTitle.text = title
        return this
    }

    fun setDescription(description: String): CustomDialogThreeButtons {
        binding.customDialogDescription.visibility = View.VISIBLE
        binding.customDialogDescription.text = description
        return this
    }

    fun setOkButton(text: String, onButtonClicked: () -> Unit): CustomDialogThreeButtons {
        binding.customDialogButtonOk.visibility = View.VISIBLE
        binding.customDialogButtonOk.text = text
        binding.customDialogButtonOk.setOnClickListener {
            onButtonClicked()
        }
        return this
    }


    fun getValue(): String = binding.customDialogValue.text.toString()
    /**
     * The JvmName keeps the property getter from clashing on the JVM with the getValue() function
     * above.
     */
    @get:JvmName("value") val value: String get() = getValue()

    fun getEditText(): TextInputEditText = binding.customDialogValue
    @get:JvmName("editText") val editText: TextInputEditText get() = getEditText()

    /**
     * This shows the wrapping text input layout, so the field appears with its layout decoration.
     */
    fun setValue(value: String) : CustomDialogThreeButtons {
        binding.customDialogValue.setText(value)
        binding.textinputlayout.visibility = View.VISIBLE
        return this
    }

    fun setOkButtonTwo(text: String, onButtonClicked: () -> Unit): CustomDialogThreeButtons {
        binding.customDialogButtonOkTwo.visibility = View.VISIBLE
        binding.customDialogButtonOkTwo.text = text
        binding.customDialogButtonOkTwo.setOnClickListener {
            onButtonClicked()
        }
        return this
    }

    fun setOkButtonThree(text: String, onButtonClicked: () -> Unit): CustomDialogThreeButtons {
        binding.customDialogButtonOkThree.visibility = View.VISIBLE
        binding.customDialogButtonOkThree.text = text
        binding.customDialogButtonOkThree.setOnClickListener {
            onButtonClicked()
        }
        return this
    }

    fun setOkButtonFour(text: String, onButtonClicked: () -> Unit): CustomDialogThreeButtons {
        binding.customDialogButtonOkFour.visibility = View.VISIBLE
        binding.customDialogButtonOkFour.text = text
        binding.customDialogButtonOkFour.setOnClickListener {
            onButtonClicked()
        }
        return this
    }

    /**
     * The Add button follows the same pattern as the OK buttons: it is made visible, given text
     * and given a callback that does not close the dialog.
     */
    fun setOkButtonAdd(text: String, onButtonClicked: () -> Unit): CustomDialogThreeButtons {
        binding.customDialogButtonAdd.visibility = View.VISIBLE
        binding.customDialogButtonAdd.text = text
        binding.customDialogButtonAdd.setOnClickListener {
            onButtonClicked()
        }
        return this
    }

    fun setKoButton(text: String, onButtonClicked: () -> Unit): CustomDialogThreeButtons {
        binding.customDialogButtonKo.visibility = View.VISIBLE
        binding.customDialogButtonKo.text = text
        binding.customDialogButtonKo.setOnClickListener {
            onButtonClicked()
        }
        return this
    }

    /**
     * This takes a View visibility constant and applies it to the EditText alone, so the wrapping
     * textinputlayout keeps its own visibility.
     */
    fun setCustomDialogValue(visibility: Int) {
        binding.customDialogValue.visibility = visibility
    }

    /**
     * requestFocus moves input focus to the field, which lets the caller direct typing there after
     * the dialog is built.
     */
    fun setFocusDialogValue() {
        binding.customDialogValue.requestFocus()
    }


}
