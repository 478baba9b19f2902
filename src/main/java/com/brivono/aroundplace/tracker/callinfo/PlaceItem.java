package com.brivono.aroundplace.tracker.callinfo;

/**
 * A kind of place; image is the drawable id of its picture.
 */
public class PlaceItem {
    private final int id;
    private final String name;
    private final String type;
    private final int image;

    /**
     * Image 0 means no picture. PlacesNoListActivity uses it, together with an empty name and
     * type, for its ad rows.
     */
    public PlaceItem(int id, String name, String type, int image) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.image = image;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getImage() {
        return image;
    }
}
