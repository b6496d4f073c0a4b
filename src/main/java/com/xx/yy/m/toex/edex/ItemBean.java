package com.xx.yy.m.toex.edex;

/**
 * A row of a question menu popup: text and icon.
 */
public class ItemBean {
    private String name;
    private int img;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
