/*
 * Small view helpers: hiding the soft keyboard through the InputMethodManager, switching views
 * between VISIBLE and GONE, and converting dp to pixels by display density.
 */
package app.ui.util

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

fun Fragment.hideKeyboard() {
    // When the fragment has no view or no activity, nothing happens.
    view?.let {
        activity?.hideKeyboard(it)
    }
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun Number.dpToPx(metrics: DisplayMetrics = Resources.getSystem().displayMetrics): Float {
    // Example: 16 dp at density 2.0 gives 32f. By default this uses the system display metrics,
    // not a particular activity's.
    return toFloat() * metrics.density
}

fun View.hideView() {
    this.setVisible(false)
}
