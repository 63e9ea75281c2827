/*
 * Marker event with no fields, so its class alone identifies it.
 */
package com.torneren.android.app.support.events

class LocationPermissionRequestFinishedEvent{

}
