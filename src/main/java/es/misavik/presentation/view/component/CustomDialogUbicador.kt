/*
 * A themed dialog that shows and edits the item, labels, packing, grouping and visible text
 * fields, plus a title and two buttons. Setters fill a field, make it visible and return the
 * dialog so calls can be chained. Getters read the field's current text back as a String, and the
 * item getters return the TextInputEditText itself so callers can work on the view directly. Each
 * getter function has a matching read-only property that reads through that function. Values read
 * back reflect whatever the user typed after the setters ran.
 */
package es.misavik.presentation.view.component

import android.app.Dialog
import android.content.Context
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import es.misavik.R
import es.misavik.databinding.ComponentCustomUbicadorDialogBinding

class CustomDialogUbicador(context: Context) : Dialog(context, R.style.DialogTheme) {

    /**
     * Inflated once during construction, before init attaches its root as the dialog's content.
     */
    private val binding = ComponentCustomUbicadorDialogBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
    }

    fun setTitle(title: String) : CustomDialogUbicador {
        binding.customDialogTitle.visibility = View.VISIBLE
        binding.customDialogTitle.text = title

        return this
    }

    fun setItemValue(value: String) : CustomDialogUbicador {

        with(binding.customDialogItem) {
            setText(value)
            visibility = View.VISIBLE
        }

        return this
    }

    /**
     * Returns the live text, so it includes edits the user made after setItemValue; an empty field
     * gives an empty string.
     */
    fun getItemValue() : String {

        return binding.customDialogItem.text.toString()
    }
    /**
     * The getter of a property named itemValue would get the same JVM signature as the explicit
     * getItemValue function, so JvmName renames the property's getter to itemValue to avoid the
     * clash.
     */
    @get:JvmName("itemValue") val itemValue: String get() = getItemValue()

    fun getEditItem() : TextInputEditText {

        return binding.customDialogItem
    }
    @get:JvmName("editItem") val editItem: TextInputEditText get() = getEditItem()

    /**
     * Unlike the other setters, this one accepts null and writes an empty string in its place, so
     * the labels field is shown even when there is no value.
     */
    fun setEtiquetaValue(value: String?) : CustomDialogUbicador {

        with(binding.customDialogEtiquetas) {
            setText(value ?: "")
            visibility = View.VISIBLE
        }

        return this
    }

    fun getEtiquetaValue() : String {

        return binding.customDialogEtiquetas.text.toString()
    }
    @get:JvmName("etiquetaValue") val etiquetaValue: String get() = getEtiquetaValue()

    fun getEtiquetaItem() : TextInputEditText {

        return binding.customDialogEtiquetas
    }
    @get:JvmName("etiquetaItem") val etiquetaItem: TextInputEditText get() = getEtiquetaItem()

    /**
     * Like the other field setters, this only ever makes the field visible and never hides it, so
     * the field stays shown for the rest of this dialog's life.
     */
    fun setPackingValue(value: String) : CustomDialogUbicador {

        with(binding.customDialogPacking) {
            setText(value)
            visibility = View.VISIBLE
        }

        return this
    }

    fun setGroupingValue(value: String) : CustomDialogUbicador {

        with(binding.customDialogGrouping) {
            setText(value)
            visibility = View.VISIBLE
        }

        return this
    }

    fun getGroupingValue() : String {

        return binding.customDialogGrouping.text.toString()
    }
    @get:JvmName("groupingValue") val groupingValue: String get() = getGroupingValue()

    fun getPackingValue() : String {

        return binding.customDialogPacking.text.toString()
    }
    @get:JvmName("packingValue") val packingValue: String get() = getPackingValue()

    fun getPackingItem() : TextInputEditText {

        return binding.customDialogPacking
    }
    @get:JvmName("packingItem") val packingItem: TextInputEditText get() = getPackingItem()

    fun setVisibleValue(value: String) : CustomDialogUbicador {

        with(binding.customDialogVisible) {
            setText(value)
            visibility = View.VISIBLE
        }

        return this
    }

    fun getVisibleValue() : String {

        return binding.customDialogVisible.text.toString()
    }
    @get:JvmName("visibleValue") val visibleValue: String get() = getVisibleValue()

    fun getVisibleItem() : TextInputEditText {

        return binding.customDialogVisible
    }
    @get:JvmName("visibleItem") val visibleItem: TextInputEditText get() = getVisibleItem()

    /**
     * The listener only runs the callback; it neither dismisses the dialog nor collects the field
     * values, so the callback must call getters such as getItemValue and dismiss the dialog
     * itself.
     */
    fun setOkButton(
        text: String,
        onButtonClicked: () -> Unit,
    ) : CustomDialogUbicador {

        binding.customDialogButtonOk.visibility = View.VISIBLE

        with(binding.customDialogButtonOk) {
            this.text = text
            setOnClickListener { onButtonClicked() }
        }

        return this
    }

    fun setKoButton(
        text: String,
        onButtonClicked: () -> Unit,
    ) : CustomDialogUbicador {

        binding.customDialogButtonKo.visibility = View.VISIBLE

        with(binding.customDialogButtonKo) {
            this.text = text
            setOnClickListener { onButtonClicked() }
        }

        return this
    }
}
