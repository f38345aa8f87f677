package com.Ixbenex.Malayalam.Model;

/**
 * One theme row: the theme image's resource id and whether that theme is the selected one.
 */
public class Model_Apps {

    private int image_resouce;
    private boolean boolean_selected;

    public Model_Apps(int image_resouce, boolean boolean_selected) {
        this.image_resouce = image_resouce;
        this.boolean_selected = boolean_selected;
    }

    public int getimage_resouce() {
        return image_resouce;
    }

    public boolean isBoolean_selected() {
        return boolean_selected;
    }

    public void setBoolean_selected(boolean boolean_selected) {
        this.boolean_selected = boolean_selected;
    }
}
