package com.valreren.lasr.model.Category;

import java.util.List;

/**
 * The server's answer to code/categories.php: a status, "1" on success, and the categories.
 */
public class GetCategoryResponse {

    /**
     * Compared as text. The test server sends "1" for success and "0" otherwise.
     */
    private String status;
    private List<Datum> data;

    public String getStatus() {
        return status;
    }

    public List<Datum> getData() {
        return data;
    }
}
