/*
 * Converts either a full API Author or a lighter AuthorStub into the domain AuthorDetails model,
 * replacing missing text with empty strings.
 */
package com.torneren.android.feature_author_details.data

import com.elnefen.magnumapi.network.model.content.Author
import com.elnefen.magnumapi.network.model.content.support.AuthorStub
import com.torneren.android.app.utils.ImageUtils
import com.torneren.android.feature_author_details.domain.AuthorDetails

class AuthorDetailsMapper {

    /**
     * The Facebook identifier prefers facebook_uid and falls back to facebook_username when it is
     * null. The uuid is not set from this source.
     */
    fun map(data: Author): AuthorDetails = AuthorDetails(
        name = data.name.orEmpty(),
        title = data.title.orEmpty(),
        biography = data.bio.orEmpty(),
        image = data.img,
        twitterIdentifier = data.twitter_username,
        facebookIdentifier = data.facebook_uid ?: data.facebook_username,
        email = data.email,
        meta = data.meta
    )

    /**
     * A stub has no title, so it is forced empty, and its image goes through ImageUtils.toImage.
     * Fields not named here keep their AuthorDetails defaults.
     */
    fun map(source: AuthorStub): AuthorDetails = AuthorDetails(
        uuid = source.uuid,
        name = source.name.orEmpty(),
        title = "",
        image = with(ImageUtils) { source.img.toImage() }
    )
}
