package org.jsoup.helper;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

import net.sydalor.android.auth.AuthHandler;
import net.sydalor.android.auth.DefaultAuthHandler;

/**
 Wraps around a proxy or an inbuilt authenticator to help out with HTTP authentication requests.
 */
public final class a_2 extends Authenticator {
    /**
     * Chosen once, when the class loads. The request-specific handler is used if that class
     * exists; otherwise the default handler is used.
     */
    public static AuthHandler c;

    static {
        try {
            c =
                    (AuthHandler)
                            Class.forName("org.jsoup.helper.RequestAuthHandler")
                                    .getConstructor().newInstance();
        } catch (ClassNotFoundException ignored) {
            c = new DefaultAuthHandler();
        } catch (Exception e) {
            // Any failure other than the class being absent makes class initialisation fail.
            throw new IllegalStateException(e);
        }
    }

    public int b;
    public RequestAuthenticator a;

    @Override
    public final PasswordAuthentication getPasswordAuthentication() {
        // The default handler looks the authenticator up per thread through its current value; the
        // request-specific handler's authenticator is this instance.
        a_2 current = c instanceof DefaultAuthHandler ? (a_2) DefaultAuthHandler.current.get() : this;
        if (current != null) {
            RequestAuthenticator authenticator = current.a;
            // gives up after three attempts
            if (++current.b <= 3 && authenticator != null) {
                return authenticator.authenticate(new RequestAuthenticator.Context(getRequestingURL(),
                        getRequestorType(), getRequestingPrompt()));
            }
        }
        return null;
    }

}
