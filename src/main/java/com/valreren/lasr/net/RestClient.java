/*
 * Retrofit service whose paths resolve against Utility.BASE_URL. getCategoryDetail sends its
 * argument as the category query parameter, while getAllCategory and getImageCategory both decode
 * into GetCategoryResponse.
 */
package com.valreren.lasr.net;

import com.valreren.lasr.model.Category.GetCategoryResponse;
import com.valreren.lasr.model.CategoryDetail.GetCategoryDetail;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RestClient {

    @GET("code/categories.php")
    Call<GetCategoryResponse> getAllCategory();

    @GET("code/images.php")
    Call<GetCategoryDetail> getCategoryDetail(@Query("category") String category);

    @GET("code/image.php")
    Call<GetCategoryResponse> getImageCategory();
}
