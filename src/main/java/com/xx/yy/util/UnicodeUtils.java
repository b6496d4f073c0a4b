/*
 * stringToUnicode writes each UTF-16 char as a backslash-u plus four lowercase hex digits;
 * unicodeToString splits on that marker and decodes the first four characters of each piece.
 */
package com.xx.yy.util;

/**
 * Writes a string as \\uXXXX escapes (safe in a URL path) and reads it back.
 */
public class UnicodeUtils {

    public static String stringToUnicode(String str) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            String hex = Integer.toHexString(str.charAt(i));
            sb.append("\\u");
            for (int n = hex.length(); n < 4; n++) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    public static String unicodeToString(String unicode) {
        StringBuilder sb = new StringBuilder();
        String[] parts = unicode.split("\\\\u");
        for (String part : parts) {
            // A piece shorter than four, such as the empty one before the first marker, is copied
            // as is; text after the four digits follows the decoded char.
            if (part.length() >= 4) {
                sb.append((char) Integer.parseInt(part.substring(0, 4), 16));
                sb.append(part.substring(4));
            } else {
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
