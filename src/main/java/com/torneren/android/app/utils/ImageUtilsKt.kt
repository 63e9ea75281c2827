/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.torneren.android.app.utils

class ImageUtilsKt
