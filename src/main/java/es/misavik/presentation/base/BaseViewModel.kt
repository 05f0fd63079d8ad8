/*
 * Base ViewModel holding the application and its two domain services; the no-argument constructor
 * leaves all three fields null.
 */
package es.misavik.presentation.base

import android.content.Context

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel

import es.misavik.MobileApplication
import es.misavik.domain.SalixService
import es.misavik.domain.MisavikService

abstract class BaseViewModel : ViewModel, LifecycleObserver {

    var app : MobileApplication? = null

    var silex : MisavikService? = null
    var salix : SalixService? = null

    constructor() : super() {}
    constructor(ctx : Context) : super() {
        // Throws ClassCastException unless ctx is the MobileApplication itself.
        app = ctx as MobileApplication

        silex = app!!.silex
        salix = app!!.salix
    }
}
