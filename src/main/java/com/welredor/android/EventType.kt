package com.welredor.android

/**
 * How an event is handled: DEFAULT events are stored, evaluated and published; SERVER_SIDE events
 * are only published; EDGE_ONLY events are only evaluated on the device.
 */
enum class EventType {
    DEFAULT,
    SERVER_SIDE,
    EDGE_ONLY,
}
