// Stand-in for the Zennonex consent SDK's consent model (outside code).
package com.zennonex.android.data

data class Consent(val purposes: Map<String, Boolean>?)
