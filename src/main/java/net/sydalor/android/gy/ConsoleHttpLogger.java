package net.sydalor.android.gy;

import io.ktor.client.plugins.logging.Logger;

import net.sydalor.android.koin.MixedUtils;

/**
 * Sends Ktor client log messages to standard output.
 */
public final class ConsoleHttpLogger implements Logger {
    // Prints each HTTP client log message to standard output with a prefix.
    @Override // io.ktor.client.plugins.logging.Logger
    public final void log(String message) {
        // Each line begins with "HttpClient: " followed by the message.
        String line = MixedUtils.concatTail(message, "message", "HttpClient: ", message);
        System.out.println((Object) line);
    }
}
