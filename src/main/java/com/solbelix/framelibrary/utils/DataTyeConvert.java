/*
 * Static big-endian conversions between a long and eight bytes, and between hex text and bytes.
 */
package com.solbelix.framelibrary.utils;

/**
 * 字节与长整型、十六进制字符串之间的转换（高位在前）
 */
public class DataTyeConvert {

    public static byte[] longToByte(long value) {
        byte[] bytes = new byte[8];
        for (int i = 7; i >= 0; i--) {
            // The cast keeps the low byte, filled from the end; e.g. 258 ends in 0x01, 0x02.
            bytes[i] = (byte) value;
            value >>= 8;
        }
        return bytes;
    }

    public static long byteToLong(byte[] bytes) {
        long value = 0;
        for (byte b : bytes) {
            // The mask stops sign extension; bytes past the eighth shift the first ones out.
            value = (value << 8) | (b & 0xff);
        }
        return value;
    }

    /** "0A1B" -> {0x0A, 0x1B}; an odd length is read with a leading 0. */
    public static byte[] HexToByteArr(String hex) {
        if (hex.length() % 2 == 1) {
            hex = "0" + hex;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    public static String byteToHex(byte b) {
        // Masking keeps negatives positive, e.g. -1 gives FF.
        return String.format("%02X", b & 0xff);
    }
}
