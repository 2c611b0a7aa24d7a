package com.valreren.lasr.model.Category;

/**
 * One category of the server's list.
 */
public class Datum {

    /**
     * Read from each data entry's "name" key, as in {"name":"Love"}.
     */
    private String name;

    public String getName() {
        return name;
    }
}
