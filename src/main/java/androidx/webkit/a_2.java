/*
 * Holds one handler registration made of a domain, a path prefix, an HTTP-allowed flag and the
 * handler, and accepts only paths like '/assets/'.
 */
package androidx.webkit;

public final class a_2 {
    public final String b;
    public final String c;
    public final boolean a;
    public final WebViewAssetLoader.PathHandler d;

    public a_2(String domain, String path,
               boolean httpAllowed, WebViewAssetLoader.PathHandler handler) {
        // An empty path fails the first test, so charAt(0) never runs on it.
        if (path.isEmpty() || path.charAt(0) != '/') {
            throw new IllegalArgumentException("Path should start with a slash '/'.");
        }
        if (!path.endsWith("/")) {
            throw new IllegalArgumentException("Path should end with a slash '/'");
        }
        this.b = domain;
        this.c = path;
        this.a = httpAllowed;
        this.d = handler;
    }
}
