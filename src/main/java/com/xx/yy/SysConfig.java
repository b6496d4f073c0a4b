/*
 * Static app settings. The final fields are fixed at compile time, while IS_ENCRYPT, IS_AUTO_NEXT
 * and UN_ENCRYPT_USER can be changed at runtime and are shared by every reader in the process.
 */
package com.xx.yy;

public class SysConfig {
    public static final int VID_INFO_Length = 10;
    public static final int RUN_TASK = 5;
    public static final boolean IS_CAN3G = false;
    public static final boolean IS_CHECK = true;
    public static boolean IS_ENCRYPT = true;
    public static boolean IS_AUTO_NEXT = false;
    public static String[] UN_ENCRYPT_USER = new String[]{"gn123"};
    public static final String VID_PATH = "/youe/video/user/";
    public static final String ZL_PATH = "/youe/means/user/";
    /**
     * Same path string as VID_PATH.
     */
    public static final String DALI_PATH = "/youe/video/user/";

}
