/*
 * A policy text and its title, either of which may be absent.
 */
package com.elnefen.magnumapi.network.model.data

data class PolicyData(val title: String? = null,
                      val body: String? = null)
