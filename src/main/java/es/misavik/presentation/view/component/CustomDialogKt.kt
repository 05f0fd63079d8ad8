package es.misavik.presentation.view.component

import android.annotation.SuppressLint

import es.misavik.databinding.ComponentCustomDialogBinding

/**
 * File-private, so it is a separate property from the internal binding used by
 * CustomDialogMainActivity, even with the same name in the same package.
 */
@SuppressLint("StaticFieldLeak")
private lateinit var binding: ComponentCustomDialogBinding
