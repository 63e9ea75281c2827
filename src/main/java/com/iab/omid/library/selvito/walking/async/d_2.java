/*
 * Task that clears the stored JSON through its callback on a background thread.
 */
package com.iab.omid.library.selvito.walking.async;

public class d_2 extends b_2 {

    public d_2(b_3 jsonCallback) {
        super(jsonCallback);
    }

    @Override
    public String doInBackground(Object... objects) {
        // clear the stored json object
        this.b.a(null);
        return null;
    }
}
