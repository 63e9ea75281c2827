/*
 * Enumerates four ad source categories, keeping OTHER apart from UNKNOWN.
 */
package net.sydalor.android.advertising;

public enum AdSourceType {
    ADSERVER,
    MEDIATION,
    OTHER,
    UNKNOWN
}
