package com.Pelnevel.cdapapers.model;

/**
 * One card of a grid: its title, an image resource (0 for none) and a gradient resource.
 */
public class MainItem {
    private final String title;
    private final int image;
    private final int color;

    public MainItem(String title, int image, int color) {
        this.title = title;
        this.image = image;
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }

    // The model name passed on to the next screen is the card's title.
    public String getModelName() {
        return title;
    }

    public int getColor() {
        return color;
    }
}
