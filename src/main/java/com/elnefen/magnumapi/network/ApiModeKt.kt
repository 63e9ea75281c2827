/*
 * Defines four string constants, one for each API mode name.
 */
package com.elnefen.magnumapi.network

const val API_MODE_PROD = "prod"

const val API_MODE_STAGE = "stage"

const val API_MODE_QA = "qa"

const val API_MODE_FEATURE = "feature"
