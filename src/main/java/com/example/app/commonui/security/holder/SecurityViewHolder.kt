/*
 * Copies a SecurityItem's title and description into one row's two text views each time bind is
 * called.
 */
package com.example.app.commonui.security.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.app.commonui.R
import com.example.app.commonui.security.data.SecurityItem

class SecurityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: SecurityItem) {
        // The safe calls let a row layout without either view bind without crashing; that text is
        // just skipped.
        itemView.findViewById<TextView>(R.id.tvTitle)?.text = item.title
        itemView.findViewById<TextView>(R.id.tvDescription)?.text = item.description
    }
}
