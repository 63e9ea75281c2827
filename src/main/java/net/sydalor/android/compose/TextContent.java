/*
 * Captures the full argument list of one Text composable and re-issues it with the Composer passed
 * to invoke. Kind 0 and 1 take annotated text with an inline-content map and differ only in
 * whether the material3 or the material Text is called, while kind 2 takes a plain String with an
 * auto-size setting. Fields typed CharSequence and Object hold either form, and invoke casts them
 * by kind, so each constructor must be used only with the kinds its layout fits. Both change masks
 * are reworked on each call and the defaults mask passes through.
 */
package net.sydalor.android.compose;

import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
    // 0: material3 annotated text, 1: material annotated text, otherwise material3 plain text with auto size
    public final int kind;
    /**
     * Holds an AnnotatedString for kinds 0 and 1 or a String for kind 2.
     */
    public final CharSequence text;
    public final Modifier modifier;
    /**
     * Color in its packed long form, forwarded without unpacking.
     */
    public final long color;
    /**
     * Text-unit value kept as a raw long, as are letterSpacing and lineHeight.
     */
    public final long fontSize;
    public final FontStyle fontStyle;
    public final FontWeight fontWeight;
    public final FontFamily fontFamily;
    public final long letterSpacing;
    public final TextDecoration textDecoration;
    public final TextAlign textAlign;
    public final long lineHeight;
    /**
     * Overflow mode as a raw int, forwarded unchanged.
     */
    public final int overflow;
    public final boolean softWrap;
    /**
     * maxLines and minLines are not checked against each other here; they reach Text as given.
     */
    public final int maxLines;
    public final int minLines;
    // Inline content map for annotated text, auto size for plain text
    public final Object inlineContentOrAutoSize;
    public final Function1 onTextLayout;
    public final TextStyle style;
    /**
     * First change mask, the only one that gets bit 0 set in invoke.
     */
    public final int changed;
    public final int changed1;
    /**
     * Default-parameter mask, passed last without change.
     */
    public final int defaults;

    /**
     * Accepts any kind, but only 0 or 1 fit; with 2, invoke would cast the AnnotatedString to
     * String and throw ClassCastException.
     */
    public TextContent(AnnotatedString text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent, Function1 onTextLayout, TextStyle style, int changed, int changed1, int defaults, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.inlineContentOrAutoSize = inlineContent;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int changed1 = this.changed1;
        int changed = this.changed;
        // Read once and cast per branch: to Map for annotated text, to TextAutoSize for plain
        // text.
        Object extra = this.inlineContentOrAutoSize;
        CharSequence text = this.text;
        Object composerObject = composerArg;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) changedArg).intValue();
                ProvidableCompositionLocal providableCompositionLocal = TextKt.a;
                // Bit 0 goes only on the first mask: changed 2 and changed1 8 become
                // updateChangedFlags(3) and updateChangedFlags(8).
                TextKt.Text_IbK3jfQ((AnnotatedString) text, this.modifier, this.color, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) extra, this.onTextLayout, this.style, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObject;
                ((Integer) changedArg).intValue();
                ProvidableCompositionLocal providableCompositionLocal2 = androidx.compose.material.TextKt.a;
                // Same arguments and mask handling as kind 0; the material TextKt is named in full
                // because the material3 one is imported.
                androidx.compose.material.TextKt.Text_IbK3jfQ((AnnotatedString) text, this.modifier, this.color, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map) extra, this.onTextLayout, this.style, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerObject;
                ((Integer) changedArg).intValue();
                ProvidableCompositionLocal providableCompositionLocal3 = TextKt.a;
                // autoSize sits fourth here, right after color, while the inline-content map in
                // the annotated calls comes after minLines.
                TextKt.Text_Nvy7gAk((String) text, this.modifier, this.color, (TextAutoSize) extra, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.style, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), this.defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * Always kind 2; autoSize goes into the shared field, and this form has no inline-content map.
     */
    public TextContent(String text, Modifier modifier, long color, TextAutoSize autoSize, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style, int changed, int changed1, int defaults) {
        this.kind = 2;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.inlineContentOrAutoSize = autoSize;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }
}
