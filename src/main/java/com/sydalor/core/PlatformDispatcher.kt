/*
 * Declares an empty class in the core package with no members or behavior.
 */
package com.sydalor.core

class PlatformDispatcher
