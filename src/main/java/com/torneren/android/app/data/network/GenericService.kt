package com.torneren.android.app.data.network

/**
 * Shared network marker service of the app graph: registered as a single and resolved by the
 * feature definitions that build their own Retrofit clients; it carries no members.
 */
class GenericService
