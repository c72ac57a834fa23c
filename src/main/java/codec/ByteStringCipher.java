/*
 * decode ignores both arrays and returns the same constant for every input.
 */
package codec;

/**
 * Decoder behind app.res.StringDecoder. The hidden strings stay hidden: it decodes nothing and
 * every hidden string is the empty string.
 */
public class ByteStringCipher {

    public String decode(byte[] data, byte[] key) {
        return "";
    }
}
