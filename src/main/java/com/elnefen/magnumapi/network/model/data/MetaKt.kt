/*
 * Defines the collection name that Meta.isEcommerce matches, exposed to Java as MetaKt.
 */
@file:JvmName("MetaKt")

package com.elnefen.magnumapi.network.model.data

const val ECOMMERCE_COLLECTION = "ecommerce"
