/*
 * Defines a marker annotation for fields that stays readable through reflection at runtime.
 */
package com.elnefen.magnumapi.network.model

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Mappable
