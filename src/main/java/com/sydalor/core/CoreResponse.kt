/*
 * Holds a numeric status and an optional text body.
 */
package com.sydalor.core

class CoreResponse(val status: Int, val text: String?)
