/*
 * Shows a themed dialog with three text fields, a title, a description and two buttons, configured
 * through chained setters that return the same instance. Only the first two fields can be
 * prefilled, while all three can be read back, given hints, or take focus. The layout view tied to
 * the second field can be shown or hidden, and the first field can be enabled or disabled.
 */
package es.misavik.presentation.view.component

import android.app.Dialog
import android.content.Context
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import es.misavik.R
import es.misavik.databinding.ComponentCustomEditDialogThreeValuesBinding

class CustomDialogInputThreeValues(context: Context): Dialog(context, R.style.DialogTheme) {
    private lateinit var binding: ComponentCustomEditDialogThreeValuesBinding


    init {
        binding = ComponentCustomEditDialogThreeValuesBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    fun getEditText(): TextInputEditText{
        return binding.customDialogValueOne
    }
    /**
     * JVM names let these properties sit beside the explicit get functions without a signature
     * clash. Each property just calls its function.
     */
    @get:JvmName("editText") val editText: TextInputEditText get() = getEditText()

    fun getEditTextTwo(): TextInputEditText{
        return binding.customDialogValueTwo
    }
    @get:JvmName("editTextTwo") val editTextTwo: TextInputEditText get() = getEditTextTwo()

    fun getValue(): String{
        return binding.customDialogValueOne.text.toString()
    }
    @get:JvmName("value") val value: String get() = getValue()

    fun getValueTwo(): String{
        return binding.customDialogValueTwo.text.toString()
    }
    @get:JvmName("valueTwo") val valueTwo: String get() = getValueTwo()

    fun getValueThree(): String{
        return binding.customDialogValueThree.text.toString()
    }
    @get:JvmName("valueThree") val valueThree: String get() = getValueThree()

    fun setValue(value: String): CustomDialogInputThreeValues {
        binding.customDialogValueOne.setText(value)
        binding.customDialogValueOne.visibility = View.VISIBLE
        return this
    }

    fun setValueTwo(value: String): CustomDialogInputThreeValues {
        binding.customDialogValueTwo.setText(value)
        binding.customDialogValueTwo.visibility = View.VISIBLE
        return this
    }

    fun setEnableValue(isEnabled: Boolean): CustomDialogInputThreeValues{
        // Only the first field is affected. A disabled field keeps its text, which getValue still
        // returns.
        binding.customDialogValueOne.isEnabled = isEnabled
        return this
    }

    fun setTitle(title: String) :CustomDialogInputThreeValues{
        binding.customDialogTitle.visibility = View.VISIBLE
        binding.customDialogTitle.text = title
        return this
    }
    fun setDescription(description: String) : CustomDialogInputThreeValues{
        binding.customDialogDescription.visibility = View.VISIBLE
        binding.customDialogDescription.text = description
        return this
    }
    fun setOkButton(text: String, onButtonClicked: () -> Unit) : CustomDialogInputThreeValues {
        binding.customDialogButtonOk.visibility = View.VISIBLE
        binding.customDialogButtonOk.text = text
        // As in the other dialogs, a click does not dismiss the dialog, so the callback decides
        // when it closes.
        binding.customDialogButtonOk.setOnClickListener {
            onButtonClicked()
        }
        return this
    }
    fun setKoButton(text: String, onButtonClicked: () -> Unit) : CustomDialogInputThreeValues{
        binding.customDialogButtonKo.visibility = View.VISIBLE
        binding.customDialogButtonKo.text = text
        binding.customDialogButtonKo.setOnClickListener {
            onButtonClicked()
        }
        return this
    }
    /**
     * Sets the hints of the three fields in order. Unlike the other setters it returns nothing, so
     * it cannot be chained.
     */
    fun setInfoTex(text: String, text2: String, text3: String){
        binding.customDialogValueOne.hint = text
        binding.customDialogValueTwo.hint = text2
        binding.customDialogValueThree.hint = text3
    }
    fun setInputTextTwoVisibility(){
        // Acts on the layout view named for the second field, not on the field itself.
        binding.textinputlayoutTwo.visibility = View.VISIBLE
    }
    fun setInputTextVisibility(visibility: Int){
        // Expects one of View.VISIBLE, View.INVISIBLE or View.GONE. GONE also frees the view's
        // space in the dialog, while INVISIBLE keeps it.
        binding.textinputlayoutTwo.visibility = visibility
    }
    fun setFocusText(){
        binding.customDialogValueOne.requestFocus()
    }
    fun setFocusTextTwo(){
        binding.customDialogValueTwo.requestFocus()
    }
    fun setFocusTextThree(){
        binding.customDialogValueThree.requestFocus()
    }
}
