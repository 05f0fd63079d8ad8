/*
 * Hosts the login screen. On init it places a new login fragment into the main frame layout.
 * goToMain then starts the main activity and closes this one.
 */
package es.misavik.presentation.view.feature.login.activity

import android.content.Intent

import es.misavik.R
import es.misavik.databinding.ActivityLoginBinding
import es.misavik.presentation.base.BaseActivity
import es.misavik.presentation.common.addFragment
import es.misavik.presentation.view.feature.login.fragment.LoginFragment
import es.misavik.presentation.view.feature.main.activity.MainActivity

class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_login

    override fun init() {
        // The fragment tag is taken from the companion object's class name
        addFragment(
            LoginFragment.newInstance(),
            R.id.main_frame_layout,
            LoginFragment.Companion::class.java.canonicalName
                ?: LoginFragment.Companion::class.simpleName
                ?: LoginFragment.Companion::class.java.simpleName
        )
    }

    fun goToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing here drops the login screen from the back stack, so Back from the main
        // activity does not return to it.
        finish()
    }
}
