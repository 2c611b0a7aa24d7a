package com.valreren.lasr.model.CategoryDetail;

/**
 * The server's answer to code/images.php. Nothing reads it yet.
 */
public class GetCategoryDetail {
}
