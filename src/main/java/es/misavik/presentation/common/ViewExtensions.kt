/*
 * View helpers: a one-shot layout callback, an image download into an ImageView, and adding a
 * fragment. loadUrl shares one lazily created OkHttpClient across all calls. It runs the blocking
 * request on a new thread per call and posts the decoded bitmap back to the main looper.
 */
package es.misavik.presentation.common

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/**
 * Created on the first loadUrl call and then reused, so every download shares one client.
 */
private val imageClient by lazy { OkHttpClient() }

/**
 * Runs [function] once, after the next layout pass of the view.
 */
fun View.addViewObserver(function: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener first makes the callback fire once, even if function causes
            // another layout pass.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            function()
        }
    })
}

@JvmName("addViewObserverOf")
fun addViewObserver(view: View, function: () -> Unit) {
    view.addViewObserver(function)
}

/**
 * Downloads the image on a background thread and shows it on the main thread.
 */
fun ImageView.loadUrl(url: String) {
    Thread {
        try {
            // use closes the response on every path. A non-2xx reply, a missing body or data that
            // cannot be decoded gives a null bitmap.
            val bitmap = imageClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (response.isSuccessful) response.body()?.byteStream()?.let { BitmapFactory.decodeStream(it) } else null
            }
            // When there is no bitmap, the image view keeps whatever it showed before.
            if (bitmap != null) {
                Handler(Looper.getMainLooper()).post { setImageBitmap(bitmap) }
            }
        } catch (e: Exception) {
            // Network and decode errors are only logged, and the view is left unchanged.
            Timber.e(e)
        }
    }.start()
}

fun FragmentActivity.addFragment(fragment: Fragment, containerId: Int, tag: String, addToBackStack: Boolean = false) {
    supportFragmentManager.beginTransaction().apply {
        add(containerId, fragment, tag)
        // The fragment goes on the back stack only when asked, under the same tag. commit runs the
        // transaction later, not at once.
        if (addToBackStack) addToBackStack(tag)
    }.commit()
}
