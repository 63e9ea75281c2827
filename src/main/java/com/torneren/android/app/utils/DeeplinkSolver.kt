/*
 * Contract for handling menu items and app-link URIs, with extras given as either a Bundle or an
 * Intent, and for deciding whether a URI counts as a deep link.
 */
package com.torneren.android.app.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.elnefen.magnumapi.network.model.config.MenuItem

interface DeeplinkSolver {

    fun handleMenuItem(ctx: Context, menu: MenuItem?): Boolean

    fun handleAppLink(context: Context, uri: Uri?, extras: Bundle? = null)

    fun handleAppLink(context: Context, uri: Uri?, intent: Intent? = null)

    fun isDeeplink(uri: Uri): Boolean
}
