/*
 * Captures what drawing one custom bullet needs and defers the drawing to invoke, as a Kotlin
 * Function0. invoke builds an outline from the Shape in the span's field b at the stored size,
 * using the Density in field h. It then passes that outline, with the canvas, paint, line top and
 * margin, to Compose's bullet draw helper.
 */
package net.sydalor.android.text;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.platform.style.BulletSpan_androidKt;
import androidx.compose.ui.text.platform.style.CustomBulletSpan;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BulletSpanDrawAction implements Function0 {
    public final CustomBulletSpan bulletSpan;
    public final float bulletMargin;
    public final Canvas canvas;
    public final int layoutDirection;
    public final int lineTop;
    public final Paint paint;
    public final long size;

    /**
     * size arrives as the packed long that Compose uses for Size and is passed to createOutline
     * unchanged.
     */
    public BulletSpanDrawAction(CustomBulletSpan customBulletSpan, long j, int i, Canvas canvas, Paint paint, int i2, float f) {
        this.bulletSpan = customBulletSpan;
        this.size = j;
        this.layoutDirection = i;
        this.canvas = canvas;
        this.paint = paint;
        this.lineTop = i2;
        this.bulletMargin = f;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CustomBulletSpan customBulletSpan = this.bulletSpan;
        Shape shape = customBulletSpan.b;
        // a positive direction value means left-to-right
        LayoutDirection layoutDirection = this.layoutDirection > 0 ? LayoutDirection.Ltr : LayoutDirection.Rtl;
        Density density = customBulletSpan.h;
        // A direction value of zero counts as right-to-left here, while the raw int still reaches
        // the draw helper.
        Outline outline = shape.createOutline_Pq9zytI(this.size, layoutDirection, density);
        float lineTop = this.lineTop;
        BulletSpan_androidKt._access$draw(outline, this.canvas, this.paint, lineTop, this.bulletMargin, this.layoutDirection);
        return Unit.INSTANCE;
    }
}
