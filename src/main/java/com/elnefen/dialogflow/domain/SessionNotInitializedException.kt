/*
 * Exception with a fixed message; its constructor takes no arguments.
 */
package com.elnefen.dialogflow.domain

class SessionNotInitializedException : Exception("Session is not initialized!")
