/*
 * Builds a list view over a non-null array of enum constants; the array is kept as given, not
 * copied.
 */
package app.enums;

import kotlin.jvm.internal.Intrinsics;
import kotlin.enums.EnumEntries;

public abstract class EnumEntriesKt {
    public static final EnumEntries enumEntries(Enum[] enumArr) {
        Intrinsics.checkNotNullParameter(enumArr, "entries");
        return new EnumEntriesList(enumArr);
    }
}
