package com.welredor.queryengine.queries

/** A query's id, the key of its definition, state and checksum. */
typealias QueryID = String
