/*
 * toast shows a value's toString text at once. notNull runs its block only for non-null receivers.
 */
@file:JvmName("ExtensionsKt")

package es.misavik.domain

import android.content.Context
import android.widget.Toast

fun Any.toast(context: Context, duration: Int = Toast.LENGTH_SHORT): Toast {
    return Toast.makeText(context, this.toString(), duration).apply { show() }
}
fun <T> T.notNull(f: (it: T) -> Unit)  {
    this?.let(f)
}
