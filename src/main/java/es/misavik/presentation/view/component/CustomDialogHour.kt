/*
 * Shows a themed dialog with a destination field and an hour field. The hour can be picked with
 * the platform time picker instead of typed. Callers chain the setters, then read the fields back
 * through the getters or their matching properties once the user confirms. The time picker button
 * only gets its listener inside setHoraValue, so that method must run before the button does
 * anything.
 */
package es.misavik.presentation.view.component

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import es.misavik.R
import es.misavik.databinding.ComponentCustomHourBinding
import java.text.SimpleDateFormat
import java.util.Calendar

class CustomDialogHour(context: Context) : Dialog(context, R.style.DialogTheme) {
    private lateinit var binding: ComponentCustomHourBinding



    init {
        binding = ComponentCustomHourBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    fun getDestinoEditText(): TextInputEditText{
        return binding.customDialogDestinoValue
    }
    /**
     * The JVM name keeps this property's getter from clashing with the explicit getDestinoEditText
     * function, which compiles to the same signature.
     */
    @get:JvmName("destinoEditText") val destinoEditText: TextInputEditText get() = getDestinoEditText()

    fun getDestinoValue(): String{
        return binding.customDialogDestinoValue.text.toString()
    }
    @get:JvmName("destinoValue") val destinoValue: String get() = getDestinoValue()

    fun setDestinoValue(value: String): CustomDialogHour{
        binding.customDialogDestinoValue.setText(value)
        binding.customDialogDestinoValue.visibility = View.VISIBLE
        return this
    }

    fun getHoraEditText(): TextInputEditText{
        return binding.customDialogHourValue
    }
    @get:JvmName("horaEditText") val horaEditText: TextInputEditText get() = getHoraEditText()

    fun getHoraValue(): String{
        return binding.customDialogHourValue.text.toString()
    }
    @get:JvmName("horaValue") val horaValue: String get() = getHoraValue()

    fun setHoraValue(value: String): CustomDialogHour {
        binding.customDialogHourValue.setText(value)
        binding.customDialogHourValue.visibility = View.VISIBLE
        // A view keeps one click listener, so the one set next replaces this empty one.
        binding.ibObtenerHora.setOnClickListener{
        }
        binding.ibObtenerHora.setOnClickListener {
            // A fresh calendar on each click opens the picker at the current time and carries
            // today's date into the formatted result.
            val calendar = Calendar.getInstance()

            // The final true opens the picker in 24-hour mode, whatever the device setting.
            val timePickerDialog = TimePickerDialog(
                context,
                TimePickerDialog.OnTimeSetListener { _, hour , minute ->
                    calendar.set(Calendar.HOUR_OF_DAY,hour)
                    calendar.set(Calendar.MINUTE,minute)
                    // Picking 9 and 5 sets the calendar to 09:05 today. The text written back
                    // follows the resource pattern and the default locale, and it replaces
                    // whatever was typed.
                    val timeFormat = SimpleDateFormat(context.getString(R.string.timeFormat)).format(calendar.time)
                    binding.customDialogHourValue.setText(timeFormat)
                },
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                true
            )
            timePickerDialog.show()
        }

        return this
    }
    // Opcional, para configurar el diálogo y la info :) o editarla
    fun setTitle(title: String) :CustomDialogHour{
        // Overloads the platform setTitle, so String arguments resolve here and fill the layout's
        // title view rather than the window title.
        binding.customDialogTitle.visibility = View.VISIBLE
        binding.customDialogTitle.text = title
        return this
    }
    fun setDescription(description: String): CustomDialogHour {
        binding.customDialogDescription.visibility = View.VISIBLE
        binding.customDialogDescription.text = description
        return this
    }

    fun setOkButton(text: String, onButtonClicked: () -> Unit): CustomDialogHour {
        binding.customDialogButtonOk.visibility = View.VISIBLE
        binding.customDialogButtonOk.text = text
        binding.customDialogButtonOk.setOnClickListener {
            onButtonClicked()
        }
        return this
    }
    fun setKoButton(text: String, onButtonClicked: () -> Unit) : CustomDialogHour{
        binding.customDialogButtonKo.visibility = View.VISIBLE
        binding.customDialogButtonKo.text = text
        binding.customDialogButtonKo.setOnClickListener {
            onButtonClicked()
        }
        return this
    }
}
