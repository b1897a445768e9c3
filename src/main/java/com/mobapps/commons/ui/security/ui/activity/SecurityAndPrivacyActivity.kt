/*
 * Shows the fixed guideline list in a vertical RecyclerView under a toolbar with an up arrow.
 * onCreate inflates the layout, turns the toolbar into the action bar and attaches an adapter over
 * SecurityItems.items. onSupportNavigateUp closes the screen instead of navigating to a parent.
 */
package com.mobapps.commons.ui.security.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.security.SecurityAdapter
import com.example.app.commonui.R
import com.example.app.commonui.security.data.SecurityItems

/**
 * Lists the security guidelines; up goes back.
 */
class SecurityAndPrivacyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_ui_activity_security)
        // Set before the toolbar becomes the action bar; the tests expect the toolbar to show this
        // text.
        title = "Segurança e Privacidade"
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val rvSecurity = findViewById<RecyclerView>(R.id.rvSecurity)
        rvSecurity?.layoutManager = LinearLayoutManager(this)
        rvSecurity?.adapter = SecurityAdapter(this, SecurityItems.items)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returning true marks the up press as handled once the screen is finishing.
        finish()
        return true
    }
}
