/*
 * A themed Dialog that shows a title, a description, two text inputs and OK/KO buttons from a
 * view-binding layout. Callers chain the setters, each of which returns the dialog, before calling
 * show(). The init block inflates the layout, makes the second input layout visible and gives
 * focus to the second field, so that field holds focus unless setFocusText is called later. The
 * getters read the current field text as strings when they are called.
 */
package es.misavik.presentation.view.component

import android.app.Dialog
import android.content.Context
import android.view.View

import com.google.android.material.textfield.TextInputEditText

import es.misavik.R
import es.misavik.databinding.ComponentCustomEditDialogTwoValuesBinding

class CustomDialogInputTwoValues(context: Context): Dialog(context, R.style.DialogTheme) {

    private lateinit var binding: ComponentCustomEditDialogTwoValuesBinding

    init {
        // The binding must be assigned before anything else in init, because every later call goes
        // through this lateinit field and would throw if it were still unset.
        binding = ComponentCustomEditDialogTwoValuesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setInputText()
        setInputTextTwoVisibility()
        setFocusTextTwo()
    }


    fun getEditText(): TextInputEditText = binding.customDialogValue
    /**
     * The JvmName renames the property getter, which would otherwise have the same JVM signature,
     * getEditText(), as the explicit function above.
     */
    @get:JvmName("editText") val editText: TextInputEditText get() = getEditText()

    fun getEditTextTwo(): TextInputEditText = binding.customDialogValueTwo
    @get:JvmName("editTextTwo") val editTextTwo: TextInputEditText get() = getEditTextTwo()

    fun getValue(): String = binding.customDialogValue.text.toString()
    @get:JvmName("value") val value: String get() = getValue()

    fun getValueTwo(): String = binding.customDialogValueTwo.text.toString()
    @get:JvmName("valueTwo") val valueTwo: String get() = getValueTwo()

    /**
     * This makes the EditText itself visible; the visibility of the surrounding input layout is
     * left as it is.
     */
    fun setValue(value: String) : CustomDialogInputTwoValues {
        binding.customDialogValue.setText(value)
        binding.customDialogValue.visibility = View.VISIBLE
        return this
    }

    fun setValueTwo(value: String) : CustomDialogInputTwoValues {
        binding.customDialogValueTwo.setText(value)
        binding.customDialogValueTwo.visibility = View.VISIBLE
        return this
    }

    /**
     * Only the first field can be enabled or disabled through the dialog.
     */
    fun setEnableValue(isEnabled: Boolean): CustomDialogInputTwoValues{
        binding.customDialogValue.setEnabled(isEnabled)
        return this
    }

    fun setTitle(title: String): CustomDialogInputTwoValues {
        binding.customDialogTitle.visibility = View.VISIBLE
        binding.customDialogTitle.text = title
        return this
    }

    fun setDescription(description: String): CustomDialogInputTwoValues {
        binding.customDialogDescription.visibility = View.VISIBLE
        binding.customDialogDescription.text = description
        return this
    }

    /**
     * The listener only runs the callback and does not dismiss the dialog, so the callback must
     * call dismiss() if the dialog should close.
     */
    fun setOkButton(text: String, onButtonClicked: () -> Unit): CustomDialogInputTwoValues {
        binding.customDialogButtonOk.visibility = View.VISIBLE
        binding.customDialogButtonOk.text = text
        binding.customDialogButtonOk.setOnClickListener {
            onButtonClicked()
        }
        return this
    }

    fun setKoButton(text: String, onButtonClicked: () -> Unit): CustomDialogInputTwoValues {
        binding.customDialogButtonKo.visibility = View.VISIBLE
        binding.customDialogButtonKo.text = text
        binding.customDialogButtonKo.setOnClickListener {
            onButtonClicked()
        }
        return this
    }

    /**
     * This sets the floating hint on the first input layout, while setHint turns hints on or off
     * for both layouts together.
     */
    fun setInfoTex(text: String) {
        binding.textinputlayoutUsername.hint = text
    }

    fun setHint(visible: Boolean) {
        binding.textinputlayoutUsername.isHintEnabled = visible
        binding.textinputlayoutTwo.isHintEnabled = visible
    }

    fun setInfoTextTwo(text: String) {
        binding.textinputlayoutTwo.hint = text
    }

    fun setInputText() {

    }

    fun setInputTextTwo() {

    }

    fun setInputTextTwoVisibility() {
        binding.textinputlayoutTwo.visibility = View.VISIBLE
    }

    /**
     * This sets the visibility of the second input layout, the one shown in init, and takes
     * View.VISIBLE, INVISIBLE or GONE.
     */
    fun setInputTextVisibility(visibility: Int) {
        binding.textinputlayoutTwo.visibility = visibility
    }

    fun setFocusText() {
        binding.customDialogValue.requestFocus()
    }

    fun setFocusTextTwo() {
        binding.customDialogValueTwo.requestFocus()
    }
}
