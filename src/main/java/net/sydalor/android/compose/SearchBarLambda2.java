/*
 * Keeps every argument of an expanded docked search bar call so it can be replayed with a new
 * Composer. Both invoke branches call SearchBarKt.ExpandedDockedSearchBar_qKj4JfE with the same
 * fields in the same order, setting the restart bit on the first flag word and passing the second
 * one as stored. The paddings are kept as raw floats and handed on in that form.
 */
package net.sydalor.android.compose;

import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarLambda2 implements Function2 {
    public final SearchBarState state;
    public final Function2 inputField;
    public final Modifier modifier;
    public final Shape shape;
    public final SearchBarColors colors;
    /**
     * Horizontal and vertical padding are stored as plain floats and passed straight through, with
     * no boxing or unit conversion.
     */
    public final float horizontalPadding;
    public final float verticalPadding;
    public final PopupProperties properties;
    public final Function3 content;
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * Any int the constructor receives is kept; both switch branches end in the same call.
     */
    public final int kind;

    public SearchBarLambda2(SearchBarState state, Function2 inputField, Modifier modifier, Shape shape, SearchBarColors colors, float horizontalPadding, float verticalPadding, PopupProperties properties, Function3 content, int changedFlags, int changedFlags2, int kind) {
        this.kind = kind;
        this.state = state;
        this.inputField = inputField;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = colors;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.properties = properties;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int defaultCaseFlags2;
        int firstCaseFlags2;
        // Case 0 and every other kind run the same steps; only the local variable names differ.
        switch (this.kind) {
            case 0:
                SearchBarState searchBarState = this.state;
                Function2 function2 = this.inputField;
                Modifier searchBarModifier = this.modifier;
                Shape searchBarShape = this.shape;
                SearchBarColors searchBarColors = this.colors;
                float horizontal = this.horizontalPadding;
                float vertical = this.verticalPadding;
                PopupProperties popupProperties = this.properties;
                Function3 function3 = this.content;
                ((Integer) p2).intValue();
                TextFieldColors textFieldColors = SearchBarKt.a;
                // Bit 0 goes on the first word only, so 0x8 is sent as updateChangedFlags(0x9).
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The second word skips both the OR and updateChangedFlags, unlike
                // DateRangePickerLambda, which normalises both its words.
                firstCaseFlags2 = this.changedFlags2;
                SearchBarKt.ExpandedDockedSearchBar_qKj4JfE(searchBarState, function2, searchBarModifier, searchBarShape, searchBarColors, horizontal, vertical, popupProperties, function3, (Composer) p1, updateChangedFlags, firstCaseFlags2);
                return Unit.INSTANCE;
            default:
                SearchBarState dockedState = this.state;
                Function2 dockedInputField = this.inputField;
                Modifier dockedModifier = this.modifier;
                Shape dockedShape = this.shape;
                SearchBarColors dockedColors = this.colors;
                float dockedHorizontal = this.horizontalPadding;
                float dockedVertical = this.verticalPadding;
                PopupProperties dockedProperties = this.properties;
                Function3 dockedContent = this.content;
                ((Integer) p2).intValue();
                TextFieldColors dockedTextFieldColors = SearchBarKt.a;
                defaultCaseFlags2 = this.changedFlags2;
                // Same call and same order: the Composer follows the content, then come the
                // adjusted first word and the raw second word.
                SearchBarKt.ExpandedDockedSearchBar_qKj4JfE(dockedState, dockedInputField, dockedModifier, dockedShape, dockedColors, dockedHorizontal, dockedVertical, dockedProperties, dockedContent, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), defaultCaseFlags2);
                return Unit.INSTANCE;
        }
    }
}
