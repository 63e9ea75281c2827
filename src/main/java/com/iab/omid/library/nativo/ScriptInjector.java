/*
 * Wraps script content in a script element and splices it into a page's HTML while avoiding spots
 * inside HTML comments. It first records each comment as a pair of indexes, then tries seven
 * insertion patterns in a fixed order and returns on the first success.
 */
package com.iab.omid.library.nativo;

import com.iab.omid.library.nativo.utils.g;

import java.util.ArrayList;
import java.util.regex.Pattern;

import net.sydalor.android.definitions.FactoryDefinitions;
import net.sydalor.android.html.HtmlInjection;

public final class ScriptInjector {

    /**
     * Injects the script content into an HTML document. Injection skips locations inside HTML comments.
     */
    public static String injectScriptContentIntoHtml(String scriptContent, String pageHtml) {

            Pattern INSERT_PATTERN = HtmlInjection.PRIMARY_BEFORE_PATTERN;


        String scriptHtml = "<script type=\"text/javascript\">" + scriptContent + "</script>";

        g.a(pageHtml, "HTML is null or empty");

        // collect the ranges of HTML comments
        ArrayList<int[]> found = new ArrayList<int[]>();

        int pos = 0;
        int length = pageHtml.length();

        while (pos < length) {
            int start = pageHtml.indexOf("<!--", pos);
            if (start < 0) {
                break;
            }

            int end = pageHtml.indexOf("-->", start);
            if (end < 0) {
                // An unclosed comment is recorded as running to the end of the page, and the scan
                // stops.
                found.add(new int[] { start, length });
                break;
            }

            found.add(new int[] { start, end });
            // Skips the three characters of "-->". For "<!--x-->a" the stored pair is {0, 5} and
            // the scan resumes at index 8.
            pos = end + 3;
        }

        int[][] comments = found.toArray(new int[0][0]);

        int newLen = FactoryDefinitions.computeCapacity(pageHtml.length(), 16, scriptHtml);
        StringBuilder result = new StringBuilder(newLen);

        // After-match and before-match attempts alternate from the primary to the tertiary
        // patterns, then the fallback is tried. Every attempt gets the same builder and comment
        // ranges.
        if (HtmlInjection.insertAfterMatch(pageHtml, result, HtmlInjection.PRIMARY_AFTER_PATTERN, scriptHtml, comments)) return result.toString();
        if (HtmlInjection.insertBeforeMatch(pageHtml, result, HtmlInjection.PRIMARY_BEFORE_PATTERN, scriptHtml, comments)) return result.toString();
        if (HtmlInjection.insertAfterMatch(pageHtml, result, HtmlInjection.SECONDARY_AFTER_PATTERN, scriptHtml, comments)) return result.toString();
        if (HtmlInjection.insertBeforeMatch(pageHtml, result, HtmlInjection.SECONDARY_BEFORE_PATTERN, scriptHtml, comments)) return result.toString();
        if (HtmlInjection.insertAfterMatch(pageHtml, result, HtmlInjection.TERTIARY_AFTER_PATTERN, scriptHtml, comments)) return result.toString();
        if (HtmlInjection.insertBeforeMatch(pageHtml, result, HtmlInjection.TERTIARY_BEFORE_PATTERN, scriptHtml, comments)) return result.toString();
        if (HtmlInjection.insertBeforeMatch(pageHtml, result, HtmlInjection.FALLBACK_PATTERN, scriptHtml, comments)) return result.toString();


        // Reached only when no pattern places the script, so the script goes before the whole
        // page.
        return scriptHtml.concat(pageHtml);
    }


}
