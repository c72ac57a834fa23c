/*
 * Read-only List over an enum's constant array, indexed by position. Membership and index lookups
 * use the element's ordinal: the entry in that slot is compared by identity, so a lookup costs one
 * array read instead of a scan. This depends on the array holding the constants in ordinal order.
 * A constant of another enum whose ordinal lands on an occupied slot fails the identity check and
 * is reported absent.
 */
package app.enums;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import kotlin.collections.AbstractList;
import kotlin.enums.EnumEntries;
import kotlin.collections.ArraysKt;

public final class EnumEntriesList extends AbstractList implements EnumEntries, Serializable {
    public final Enum[] entries;

    public EnumEntriesList(Enum[] enumArr) {
        Intrinsics.checkNotNullParameter(enumArr, "entries");
        this.entries = enumArr;
    }

    @Override
    public Enum get(int i) {
        // Throws IndexOutOfBoundsException for any i outside 0 until the array length.
        AbstractList.Companion.checkElementIndex$kotlin_stdlib(i, this.entries.length);
        return this.entries[i];
    }

    @Override
    public int getSize() {
        return this.entries.length;
    }

    public boolean containsElement(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // getOrNull yields null for an ordinal past the end, so ordinal 5 against a three-entry
        // array gives false instead of an exception.
        return ((Enum) ArraysKt.getOrNull(this.entries, element.ordinal())) == element;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        return containsElement((Enum) obj);
    }

    public int ordinalIndexOf(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        // Returns the ordinal itself as the index, or -1 when the slot is missing or holds a
        // different constant.
        return ((Enum) ArraysKt.getOrNull(this.entries, ordinal)) != element ? -1 : ordinal;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        return ordinalIndexOf((Enum) obj);
    }

    public int indexOfElement(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return indexOf(element);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        // Delegates to the same ordinal lookup as indexOf, so lastIndexOf and indexOf always
        // return the same value.
        return indexOfElement((Enum) obj);
    }
}
