/*
 * Wraps java.util.Base64's basic encoder and decoder, which use no line breaks. decode throws
 * IllegalArgumentException on text outside the basic alphabet.
 */
package com.fennefen.common.core.utils.sign;

/**
 * Base64 编解码，SOA 接口的报文编码
 */
public final class Base64 {

    private Base64() {
    }

    public static String encode(byte[] binaryData) {
        return java.util.Base64.getEncoder().encodeToString(binaryData);
    }

    public static byte[] decode(String encoded) {
        return java.util.Base64.getDecoder().decode(encoded);
    }
}
