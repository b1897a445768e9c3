/*
 * A dialog configured through chained setters that only record resource ids, texts, button flags
 * and listeners in fields. When the view is created, the views are looked up and the stored
 * settings are bound in a single pass. Title, message and image are hidden when nothing was set
 * for them, and a button shows only if its setter was called. Each click passes the dialog to its
 * listener, and the dismiss listener runs before the base dismissal. The settings live only in
 * fields and not in arguments or saved state, so they must be set on the instance before show.
 */
package app.ui.rate

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import app.ui.R
import app.ui.util.hideView
import app.ui.util.setVisible

class RateDialogFragment: DialogFragment() {
    private var titleView: AppCompatTextView? = null
    private var messageView: AppCompatTextView? = null
    private var imageView: AppCompatImageView? = null
    private var positiveButton: MaterialButton? = null
    private var negativeButton: MaterialButton? = null
    private var neutralButton: MaterialButton? = null

    /**
     * Each text has a resource-id form and a String form; when both are set, the String wins
     * because it is applied second.
     */
    private var titleResId: Int? = null
    private var messageResId: Int? = null
    private var imageResId: Int? = null
    private var positiveTextResId: Int? = null
    private var negativeTextResId: Int? = null
    private var neutralTextResId: Int? = null
    private var titleText: String? = null
    private var messageText: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null
    private var neutralText: String? = null

    /**
     * All buttons start hidden; only the matching set…Button call turns one on.
     */
    private var showPositive: Boolean = false
    private var showNegative: Boolean = false
    private var showNeutral: Boolean = false

    private var positiveListener: PositiveListener? = null
    private var negativeListener: NegativeListener? = null
    private var neutralListener: NeutralListener? = null
    private var dismissListener: DismissListener? = null

    private var themeRes: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_fragment_rate, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The views are kept nullable, so a missing id in the layout makes the matching bind step
        // do nothing instead of crashing.
        this.titleView = view.findViewById(R.id.tvTitle)
        this.messageView = view.findViewById(R.id.tvDescription)
        this.imageView = view.findViewById(R.id.ivImage)
        this.positiveButton = view.findViewById(R.id.btnActionPositive)
        this.negativeButton = view.findViewById(R.id.btnActionNegative)
        this.neutralButton = view.findViewById(R.id.btnActionNeutral)

        // Binding happens only here, so setter calls made after the view exists do not reach the
        // views until it is created again.
        bindViews()
    }

    private fun bindViews() {
        this.bindTitle()
        this.bindMessage()
        this.bindImage()
        this.bindButtons()
    }

    private fun bindTitle() {
        // Example: titleResId set and titleText null shows the resource text; both set calls
        // setText(res) and is then overwritten by titleText; neither set hides the view, and
        // nothing here ever shows it again.
        if(this.titleResId == null && this.titleText == null) this.titleView?.hideView()
        titleResId?.let { this.titleView?.setText(it) }
        titleText?.let { this.titleView?.text = it }
    }

    private fun bindMessage() {
        if (this.messageResId == null && this.messageText == null) this.messageView?.hideView()
        messageResId?.let { this.messageView?.setText(it) }
        messageText?.let { this.messageView?.text = it }
    }

    private fun bindImage() {
        if (this.imageResId == null) this.imageView?.hideView()
        imageResId?.let { this.imageView?.setImageResource(it) }
    }

    private fun bindButtons() {
        // setVisible(false) uses GONE, so hidden buttons take up no layout space.
        this.positiveButton?.setVisible(showPositive)
        this.negativeButton?.setVisible(showNegative)
        this.neutralButton?.setVisible(showNeutral)

        this.positiveTextResId?.let { this.positiveButton?.setText(it) }
        this.negativeTextResId?.let { this.negativeButton?.setText(it) }
        this.neutralTextResId?.let { this.neutralButton?.setText(it) }

        // Plain texts take precedence over the resource texts
        this.positiveText?.let { this.positiveButton?.text = it }
        this.negativeText?.let { this.negativeButton?.text = it }
        this.neutralText?.let { this.neutralButton?.text = it }

        // A null listener makes the click do nothing. A click never closes the dialog by itself;
        // the listener gets the dialog so it can dismiss it.
        this.positiveButton?.setOnClickListener {
            positiveListener?.onClick(this)
        }
        this.negativeButton?.setOnClickListener {
            negativeListener?.onClick(this)
        }
        this.neutralButton?.setOnClickListener {
            neutralListener?.onClick(this)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The base show commits a fragment transaction, which can throw, for example
        // IllegalStateException after state was saved; in that case the exception is printed and
        // the dialog is simply not shown.
        try {
            super.show(manager, tag)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Each setter only records its value and returns this for chaining; nothing is applied until
     * bindViews.
     */
    fun setTitle(@StringRes res: Int): RateDialogFragment {
        this.titleResId = res
        return this
    }

    fun setMessage(@StringRes res: Int): RateDialogFragment {
        this.messageResId = res
        return this
    }

    fun setImage(@DrawableRes res: Int): RateDialogFragment {
        this.imageResId = res
        return this
    }

    /**
     * The button is shown even when listener is null; it is then visible but its clicks do
     * nothing.
     */
    fun setPositiveButton(
        @StringRes res: Int,
        listener: PositiveListener?
    ): RateDialogFragment {
        this.showPositive = true
        this.positiveListener = listener
        this.positiveTextResId = res
        return this
    }

    fun setNeutralButton(
        @StringRes res: Int,
        listener: NeutralListener?
    ): RateDialogFragment {
        this.showNeutral = true
        this.neutralListener = listener
        this.neutralTextResId = res
        return this
    }

    fun setOnDismissListener(dismissListener: DismissListener): RateDialogFragment {
        this.dismissListener = dismissListener
        return this
    }

    interface PositiveListener {
        fun onClick(dialog: RateDialogFragment)
    }

    interface NegativeListener {
        fun onClick(dialog: RateDialogFragment)
    }

    interface NeutralListener {
        fun onClick(dialog: RateDialogFragment)
    }

    interface DismissListener {
        fun onDismiss()
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener runs before the base class finishes the dismissal.
        dismissListener?.onDismiss()
        super.onDismiss(dialog)
    }

    @StyleRes
    override fun getTheme(): Int {
        // With no themeRes set, the DialogFragment's default theme is used.
        return this.themeRes ?: super.getTheme()
    }
}
