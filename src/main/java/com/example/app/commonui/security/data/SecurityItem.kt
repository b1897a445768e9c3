package com.example.app.commonui.security.data

/**
 * One security guideline: the title and the text that common_ui_security_item shows.
 */
data class SecurityItem(val title: String, val description: String)
