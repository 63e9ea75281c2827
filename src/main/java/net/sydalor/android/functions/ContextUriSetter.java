/*
 * A no-argument task that writes one URI into the internal context of a global context syntax:
 * mode 0 stores it as the URL, and any other mode stores it as the referrer. Both branches return
 * Unit, so the caller gets only the side effect.
 */
package net.sydalor.android.functions;

import android.net.Uri;

import com.welredor.android.internal.GlobalContextSyntax;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextUriSetter implements Function0 {
    public final int mode;

    public final GlobalContextSyntax syntax;

    public final Uri uri;

    public ContextUriSetter(GlobalContextSyntax globalContextSyntax, Uri uri2, int i) {
        this.mode = i;
        this.syntax = globalContextSyntax;
        this.uri = uri2;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Uri url = this.uri;
                this.syntax.getInternalContextSyntax().setUrl(url);
                return Unit.INSTANCE;
            default:
                Uri referrer = this.uri;
                this.syntax.getInternalContextSyntax().setReferrer(referrer);
                return Unit.INSTANCE;
        }
    }
}
