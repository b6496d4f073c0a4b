// Stand-in for FileDownloader 1.7.7 (com.liulishuo.filedownloader): path and id helpers.
package com.liulishuo.filedownloader.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileDownloadUtils {
    /** Where a download is written until it completes. */
    public static String getTempPath(String targetPath) {
        return targetPath + ".temp";
    }

    public static String md5(String string) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
