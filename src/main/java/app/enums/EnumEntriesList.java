package app.enums;

import g8.i_2;

import java.io.Serializable;

public final class EnumEntriesList extends w7.b_2 implements a8.a_2, Serializable {
    public final Enum[] entries;

    public EnumEntriesList(Enum[] enumArr) {
        i_2.f(enumArr, "entries");
        this.entries = enumArr;
    }

    @Override
    public Enum get(int i) {
        w7.b_2.a.a(i, this.entries.length);
        return this.entries[i];
    }

    @Override
    public int c() {
        return this.entries.length;
    }

    public boolean containsElement(Enum element) {
        i_2.f(element, "element");
        return ((Enum) w7.i_2.j(this.entries, element.ordinal())) == element;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        return containsElement((Enum) obj);
    }

    public int ordinalIndexOf(Enum element) {
        i_2.f(element, "element");
        int ordinal = element.ordinal();
        return ((Enum) w7.i_2.j(this.entries, ordinal)) != element ? -1 : ordinal;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        return ordinalIndexOf((Enum) obj);
    }

    public int indexOfElement(Enum element) {
        i_2.f(element, "element");
        return indexOf(element);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        return indexOfElement((Enum) obj);
    }
}
