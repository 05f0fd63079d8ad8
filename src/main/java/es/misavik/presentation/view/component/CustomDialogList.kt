/*
 * A themed Dialog that pairs a RecyclerView with two text inputs, a title, a description and OK/KO
 * buttons, all reached through one view binding. Callers fetch recyclerView to attach their own
 * adapter and layout manager, then chain setters that each return the dialog. The first value can
 * be written two ways: the value property only replaces the text, while setValue also makes the
 * first input layout visible. Hint setters write to the EditTexts directly rather than to their
 * layouts.
 */
package es.misavik.presentation.view.component

import android.app.Dialog
import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText

import es.misavik.R
import es.misavik.databinding.ComponentCustomListDialogBinding

class CustomDialogList(context: Context): Dialog(context, R.style.DialogTheme) {

    /**
     * This field is assigned in init and used by every member, so none of them may run before
     * init.
     */
    private lateinit var binding: ComponentCustomListDialogBinding

    init {
        binding = ComponentCustomListDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    fun getRecyclerView(): RecyclerView = binding.itemRecyclerview
    @get:JvmName("recyclerView") val recyclerView: RecyclerView get() = getRecyclerView()

    fun getEditText(): TextInputEditText = binding.customDialogValue
    @get:JvmName("editText") val editText: TextInputEditText get() = getEditText()

    fun getEditTextTwo(): TextInputEditText = binding.customDialogValueTwo
    @get:JvmName("editTextTwo") val editTextTwo: TextInputEditText get() = getEditTextTwo()

    fun getValue(): String = binding.customDialogValue.text.toString()
    /**
     * The setter writes the text but leaves visibility alone, unlike setValue below.
     */
    @get:JvmName("value") @set:JvmName("value")
    var value: String get() = getValue(); set(value) { binding.customDialogValue.setText(value) }

    fun setValue(value: String) : CustomDialogList {
        binding.customDialogValue.setText(value)
        // Here the input layout is shown, not just the EditText, so any hint or decoration on the
        // layout appears with the field.
        binding.textinputlayoutUsername.visibility = View.VISIBLE
        return this
    }

    fun getValueTwo(): String = binding.customDialogValueTwo.text.toString()
    @get:JvmName("valueTwo") val valueTwo: String get() = getValueTwo()

    fun setValueTwo(value: String) : CustomDialogList{
        binding.customDialogValueTwo.setText(value)
        binding.textinputlayoutTwo.visibility = View.VISIBLE
        return this
    }

    fun setTitle(title: String): CustomDialogList {
        binding.customDialogTitle.visibility = View.VISIBLE
        binding.customDialogTitle.text = title
        return this
    }

    fun setDescription(title: String): CustomDialogList {
        binding.customDialogDescription.visibility = View.VISIBLE
        binding.customDialogDescription.text = title
        return this
    }

    /**
     * The callback runs alone and the dialog stays open unless the callback dismisses it.
     */
    fun setOkButton(text: String, onButtonClicked: () -> Unit): CustomDialogList {
        binding.customDialogButtonOk.visibility = View.VISIBLE
        binding.customDialogButtonOk.text = text
        binding.customDialogButtonOk.setOnClickListener {
            onButtonClicked()
        }
        return this
    }

    fun setKoButton(text: String, onButtonClicked: () -> Unit): CustomDialogList {
        binding.customDialogButtonKo.visibility = View.VISIBLE
        binding.customDialogButtonKo.text = text
        binding.customDialogButtonKo.setOnClickListener {
            onButtonClicked()
        }
        return this
    }

    /**
     * The hint goes on the EditText, not on the TextInputLayout as in CustomDialogInputTwoValues.
     */
    fun setHintValue(text: String): CustomDialogList {
        binding.customDialogValue.hint = text
        return this
    }

    fun setHintValueTwo(text: String): CustomDialogList {
        binding.customDialogValueTwo.hint = text
        return this
    }

    fun setTextTwoGone(): CustomDialogList {
        binding.textinputlayoutTwo.visibility = View.GONE
        return this
    }

    /**
     * This hides only the first EditText; the dialog itself stays on screen until dismiss() is
     * called.
     */
    fun hideDialog(): CustomDialogList {
        binding.customDialogValue.visibility = View.GONE
        return this
    }

    fun hideDescription(): CustomDialogList {
        binding.customDialogDescription.visibility = View.GONE
        return this
    }
}
