/*
 * Callback receiving a session id with views reported as possible obstructions.
 */
package com.iab.omid.library.nativo.adsession;

import android.view.View;

import java.util.List;

public interface PossibleObstructionListener {

    void onPossibleObstructionsDetected(String sessionId, List<View> obstructionViews);
}
