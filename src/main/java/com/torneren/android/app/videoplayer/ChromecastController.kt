/*
 * Declares two nullable, mutable URL properties, one of them for live.
 */
package com.torneren.android.app.videoplayer

interface ChromecastController {
    var chromecastLiveUrl: String?
    var chromecastUrl: String?
}
