/*
 * Holds an image name and an isScratched flag as public fields, both assigned by the constructor.
 */
package com.valreren.lasr;

public class ImageDetail {

    public String img_name;
    public boolean isScratched;

    public ImageDetail(String img_name,boolean isScratched)
    {
        this.img_name=img_name;
        this.isScratched=isScratched;
    }
}
