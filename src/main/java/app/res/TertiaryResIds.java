package app.res;

public abstract class TertiaryResIds
{
    public static int tertiaryResSmallA = 2131886361;
    public static int tertiaryResSmallB = 2131886421;
    public static int tertiaryResSmallC = 2131886799;
    public static int tertiaryResSmallD = 2131887169;
    public static int tertiaryResSmallE = 2131887171;
}
