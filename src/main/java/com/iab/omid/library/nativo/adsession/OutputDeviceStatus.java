/*
 * Two states for an output device: NOT_DETECTED or UNKNOWN.
 */
package com.iab.omid.library.nativo.adsession;

public enum OutputDeviceStatus {
    NOT_DETECTED,
    UNKNOWN
}
