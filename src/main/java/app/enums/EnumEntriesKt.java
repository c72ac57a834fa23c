package app.enums;

import g8.i_2;

public abstract class EnumEntriesKt {
    public static final a8.a_2 enumEntries(Enum[] enumArr) {
        i_2.f(enumArr, "entries");
        return new EnumEntriesList(enumArr);
    }
}
