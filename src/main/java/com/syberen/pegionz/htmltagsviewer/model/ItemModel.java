/*
 * Mutable holder for a file's path, size and name, all kept as strings and set through the
 * constructor or setters.
 */
package com.syberen.pegionz.htmltagsviewer.model;

public class ItemModel {

    String Path;

    /**
     * Takes path first, then size, then name; the arguments are stored unchecked.
     */
    public ItemModel(String path, String size, String name) {
        Path = path;
        Size = size;
        Name = name;
    }

    String Size;

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String size) {
        Size = size;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    String Name;
}
