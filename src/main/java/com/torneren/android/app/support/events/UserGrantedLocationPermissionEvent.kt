/*
 * Event holding two immutable flags, one for the foreground and one for the background permission.
 */
package com.torneren.android.app.support.events

class UserGrantedLocationPermissionEvent (
    val grantedForegroundPerm : Boolean,
    val grantedBackgroundPerm : Boolean
){

}
