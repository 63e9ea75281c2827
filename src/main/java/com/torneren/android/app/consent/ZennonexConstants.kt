/*
 * Holds fixed Zennonex settings, including a table from station call sign to Zennonex property
 * code.
 */
package com.torneren.android.app.consent

class ZennonexConstants {
    companion object {
        const val TAG = "ZennonexManager"
        /**
         * This key is stored for the US opt-out of sale and targeted advertising choice.
         */
        const val US_OPT_OUT_SALE = "us_opt_out_of_sale_targeted_advertising"
        const val ORGANIZATION = "elnefen_tv"
        /**
         * This is a plain integer. Its unit depends on the code that applies it.
         */
        const val ZENNONEX_TEMPLATE_BOTTOM_PADDING = 40

        // maps station / call sign to the expected property code by zennonex
        val STATION_TO_PROPERTY_CODE_MAP: Map<String, String> = mapOf(
                "kmbc" to "kmbc_android",
                "khbs" to "tv4029_android",
                "koat" to "koat_android",
                "koco" to "koco_android",
                "wapt" to "wapt_android",
                "wbal" to "wbaltv_android",
                "wbbh" to "gulf_coast_news_now_android",
                "wcvb" to "wcvb_android",
                "wdsu" to "wdsu_android",
                "wesh" to "wesh",
                "wgal" to "wgal_android",
                "wisn" to "wisn_android",
                "wjcl" to "wjcl_android",
                "wlky" to "wlky_android",
                "wlwt" to "wlwt_android",
                "wmtw" to "wmtw_android",
                "wpbf" to "wpbf_android",
                "wptz" to "mynbc_5_android",
                "wtae" to "wtae_android",
                "wvtm" to "wvtm13_android",
                "wxii" to "wxii12_android",
                "wyff" to "wyff4_android",
                "wmor" to "mor_tv_android",
                "kcra" to "kcra_com",
                "ksbw" to "ksbw_com",
                "wmur" to "wmur_com",
                "kcci" to "kcci_com",
                "ketv" to "ketv_com",
                "khtv" to "khtv_android"
        )
    }
}
