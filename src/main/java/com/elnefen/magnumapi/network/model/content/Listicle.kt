/*
 * Article holding a nullable list of Content items, with count fields defaulting to zero.
 */
package com.elnefen.magnumapi.network.model.content

data class Listicle(val items: List<Content>? = null,
                    val countdown: Int = 0,
                    val hide_list_number: Int = 0): Article()
