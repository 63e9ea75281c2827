package com.elnefen.magnumapi.network.model.unit

import com.elnefen.magnumapi.network.model.content.support.AuthorStub

/**
 * Unit that displays a row of [AuthorStub]s related to each other.
 *
 * @param title The display string for this unit's title.
 * @param team A list of [AuthorStub] objects.
 */
data class NewsTeamUnit(
    val title: String,
    val team: List<AuthorStub>?,
) : FeedUnit()
