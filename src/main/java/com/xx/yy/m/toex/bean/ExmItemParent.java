package com.xx.yy.m.toex.bean;

/**
 * Holder type of the image getter.
 */
public class ExmItemParent {
    public static class Item {
    }
}
