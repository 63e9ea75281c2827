/*
 * Maps integer event ids 1 through 21 to event name strings, and throws for any other id.
 */
package ima.external.payloads;

public abstract class ImaEventNames {
    /**
     * Example: nameOf(5) returns "impression" and nameOf(21) returns "log".
     */
    public static String nameOf(int id) {
        switch (id) {
            case 1:
                return "requestSuccess";
            case 2:
                return "adError";
            case 3:
                return "click";
            case 4:
                return "loaded";
            case 5:
                return "impression";
            case 6:
                return "start";
            case 7:
                return "firstQuartile";
            case 8:
                return "midpoint";
            case 9:
                return "thirdQuartile";
            case 10:
                return "complete";
            case 11:
                return "allAdsCompleted";
            case 12:
                return "durationChange";
            case 13:
                return "pause";
            case 14:
                return "resume";
            case 15:
                return "stop";
            case 16:
                return "liniarChanged";
            case 17:
                return "skippableStateChanged";
            case 18:
                return "skip";
            case 19:
                return "volumeChange";
            case 20:
                return "userclose";
            case 21:
                return "log";
            default:
                // throw null raises a NullPointerException, so an id such as 0 or 22 fails instead
                // of returning a name.
                throw null;
        }
    }
}
