package app.res;

import codec.ByteStringCipher;

public abstract class StringDecoder
{
    public static final ByteStringCipher decoder = new ByteStringCipher();

    public static String decode(byte[] arr1, byte[] arr2)
    {
        String str = decoder.decode(arr1, arr2);
        return str;
    }
}
