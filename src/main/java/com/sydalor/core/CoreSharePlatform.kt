/*
 * Lists share targets: three named platforms plus a catch-all OTHER.
 */
package com.sydalor.core

enum class CoreSharePlatform() {
    FACEBOOK,
    TWITTER,
    LINKEDIN,
    OTHER
}
