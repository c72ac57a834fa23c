/*
 * Routes every decode call through one shared ByteStringCipher instance.
 */
package app.res;

import codec.ByteStringCipher;

public abstract class StringDecoder
{
    public static final ByteStringCipher decoder = new ByteStringCipher();

    public static String decode(byte[] data, byte[] key)
    {
        return decoder.decode(data, key);
    }
}
