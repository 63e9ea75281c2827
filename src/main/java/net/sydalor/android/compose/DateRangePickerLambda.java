/*
 * Captures the full argument list of a date range picker call on a DateRangePickerDefaults
 * instance, so that call can be replayed with a fresh Composer. invoke takes only the Composer
 * from its parameters, adjusts both stored flag words, and passes every stored field back in
 * constructor order before returning Unit.
 */
package net.sydalor.android.compose;

import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DateRangePickerDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateRangePickerLambda implements Function2 {
    public final DateRangePickerDefaults defaults;
    /**
     * Boxed Long values, so an unset start or end date can be held as null and passed on as null.
     */
    public final Long startDateMillis;
    public final Long endDateMillis;
    public final int displayMode;
    public final DatePickerFormatter dateFormatter;
    public final Modifier modifier;
    public final long yearMonthMillis;
    public final String title;
    public final String headline;
    public final Function2 dayContent;
    public final Function2 headerContent;
    public final Function2 footerContent;
    public final Locale locale;
    public final int changedFlags;
    public final int changedFlags2;

    public DateRangePickerLambda(DateRangePickerDefaults defaults, Long startDateMillis, Long endDateMillis, int displayMode, DatePickerFormatter dateFormatter, Modifier modifier, long yearMonthMillis, String title, String headline, Function2 dayContent, Function2 headerContent, Function2 footerContent, Locale locale, int changedFlags, int changedFlags2) {
        this.defaults = defaults;
        this.startDateMillis = startDateMillis;
        this.endDateMillis = endDateMillis;
        this.displayMode = displayMode;
        this.dateFormatter = dateFormatter;
        this.modifier = modifier;
        this.yearMonthMillis = yearMonthMillis;
        this.title = title;
        this.headline = headline;
        this.dayContent = dayContent;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
        this.locale = locale;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Only the first word gets bit 0, the forced-restart bit. For example, 0x20 becomes 0x21.
        int changed = this.changedFlags | 1;
        int changed2 = this.changedFlags2;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed);
        // The second word is normalised too but keeps its own bits, with no restart bit added.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed2);
        // Arguments follow the constructor's order, with the Composer and the two adjusted words
        // appended. Reordering them would hand values to the wrong parameters.
        this.defaults.a(this.startDateMillis, this.endDateMillis, this.displayMode, this.dateFormatter, this.modifier, this.yearMonthMillis, this.title, this.headline, this.dayContent, this.headerContent, this.footerContent, this.locale, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
