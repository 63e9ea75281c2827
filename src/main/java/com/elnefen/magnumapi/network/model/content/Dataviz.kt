/*
 * Marks data visualisations as an Article subtype that adds no members.
 */
package com.elnefen.magnumapi.network.model.content

class Dataviz : Article()
