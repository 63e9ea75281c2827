/*
 * Wraps one HeaderAlertsData value as an event object; the field stays reassignable.
 */
package com.torneren.android.app.support.events

import com.elnefen.magnumapi.network.model.data.HeaderAlertsData

class HeaderDataUpdatedEvent(
    var headerData: HeaderAlertsData
){

}
