/*
 * Author profile content with name, contact details, social handles, bio and an optional image.
 */
package com.elnefen.magnumapi.network.model.content

/**
 * Every field is mutable and nullable, defaulting to null.
 */
data class Author(
    var name: String? = null,
    var email: String? = null,
    var title: String? = null,
    var img: Image? = null,
    var twitter_username: String? = null,
    var facebook_username: String? = null,
    var facebook_uid: String? = null,
    var gplus_uid: String? = null,
    var bio: String? = null
) : Content()
