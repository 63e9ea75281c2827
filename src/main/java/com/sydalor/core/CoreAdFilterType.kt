/*
 * Lists the levels at which ads can be filtered: advertiser, campaign or ad.
 */
package com.sydalor.core

enum class CoreAdFilterType {
    ADVERTISER, CAMPAIGN, AD;

    companion object
}
