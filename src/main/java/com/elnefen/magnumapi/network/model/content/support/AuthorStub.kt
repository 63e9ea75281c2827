/*
 * Describes a content author, with an id, a name, social handles and an optional ImageStub
 * picture; every field has a default value.
 */
package com.elnefen.magnumapi.network.model.content.support

import java.io.Serializable

data class AuthorStub(
    val coid: Int = 0,
    val uuid: String? = null,
    val name: String? = null,
    val facebook_uid: String? = null,
    val facebook_username: String? = null,
    val twitter_username: String? = null,
    val gplus_uid: String? = null,
    val img: ImageStub? = null
): Serializable
