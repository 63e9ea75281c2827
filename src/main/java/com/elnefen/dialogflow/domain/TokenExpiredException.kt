/*
 * Exception with a fixed expired-token message; its constructor takes no arguments.
 */
package com.elnefen.dialogflow.domain

class TokenExpiredException : Exception("The session token has expired.")
