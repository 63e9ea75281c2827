/*
 * An empty class that declares no state, members or behavior.
 */
package com.torneren.android.app.feed.views

class WeatherHomeViewHolderKt
