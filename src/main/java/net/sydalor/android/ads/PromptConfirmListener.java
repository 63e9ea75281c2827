/*
 * Confirms a JavaScript prompt with the text currently in an EditText when the dialog is clicked;
 * which button was pressed is not checked.
 */
package net.sydalor.android.ads;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

public final class PromptConfirmListener implements DialogInterface.OnClickListener {
  public final JsPromptResult result;
  public final EditText input;

  public PromptConfirmListener(JsPromptResult result, EditText input) {
    this.result = result;
    this.input = input;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    String value = input.getText().toString();
    result.confirm(value);
  }
}
