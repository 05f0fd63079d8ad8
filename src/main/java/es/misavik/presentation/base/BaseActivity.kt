package es.misavik.presentation.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A generic base [AppCompatActivity] class for implementing common logic.
 *
 * @param T the data binding type.
 */

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {

    //region VARIABLES

    protected lateinit var binding: T

    abstract fun init()

    abstract fun getLayoutId(): Int

    //endregion

    //region LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initDataBinding()
        // init runs last, so subclasses can already use binding inside it.
        init()
    }

    //endregion

    //region PRIVATE FUNCTIONS

    private fun initDataBinding() {
        // The layout comes from getLayoutId, so subclasses must return a valid layout id before
        // onCreate runs.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // With this activity as lifecycle owner, LiveData bound in the layout updates the views.
        binding.lifecycleOwner = this
        addBindingVariables()
    }


    /**
     * Runs during onCreate, after binding is set and before init. Override it to set layout
     * variables.
     */
    open fun addBindingVariables() {

    }

    fun hideKeyboard(view: View) {
        val imm: InputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 asks for no extra hiding conditions. The view only supplies the window token.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0 )
    }


    //endregion

}
