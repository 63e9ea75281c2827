/*
 * Empty interface with no methods; implementing it requires no code.
 */
package net.sydalor.android.extractor;

public interface ExtractorListener {
}
