/*
 * Two container kinds, each of which getSdkName maps to a short SDK name chosen by the container
 * and a boolean flag.
 */
package app.surrogates;

import kotlin.NoWhenBranchMatchedException;

public enum ContainerType {
    ELEMENTS, PLAYSPACE;

    public final String getSdkName(
            boolean elementsVariant
    ) {
        String sdkName;
        // The mapping goes by ordinal, so reordering the constants would swap the names. For
        // example, ELEMENTS gives cnxel when the flag is true and cnx when it is false, while
        // PLAYSPACE gives cnxps either way.
        if (elementsVariant) {
            switch (this.ordinal()) {
                case 0:
                    sdkName = "cnxel";
                    break;
                case 1:
                    sdkName = "cnxps";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            return sdkName;
        } else {
            switch (this.ordinal()) {
                case 0:
                    sdkName = "cnx";
                    break;
                case 1:
                    sdkName = "cnxps";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            return sdkName;
        }
    }
}
