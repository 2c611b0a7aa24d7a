/*
 * Shows the server's category list in a RecyclerView. onCreateView inflates the layout and lets
 * ButterKnife fill rvData and progress through CategoryFragment_ViewBinding. It then starts
 * getAllCategory, which checks connectivity and issues the RestClient call built by
 * RetrofitClient. On a status of "1", the returned list is placed behind a new AllCategoryAdapter.
 * The progress bar is shown while the request runs and hidden by either callback.
 */
package com.valreren.lasr.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valreren.lasr.R;
import com.valreren.lasr.adapters.AllCategoryAdapter;
import com.valreren.lasr.model.Category.Datum;
import com.valreren.lasr.model.Category.GetCategoryResponse;
import com.valreren.lasr.net.RestClient;
import com.valreren.lasr.net.RetrofitClient;
import com.valreren.lasr.utility.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryFragment extends Fragment {


    View view;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * This list is replaced by the response list, not filled. Until a response arrives it stays
     * empty and is never attached to rvData.
     */
    ArrayList<Datum> datumArrayList = new ArrayList<>();

    AllCategoryAdapter allCategoryAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_category, container, false);
        // Binding must come before init, because getAllCategory sets progress visible at once and
        // progress is null until bound.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        getAllCategory();
    }

    public void getAllCategory() {
        if (Utility.isConnected(getActivity())) {
            progress.setVisibility(View.VISIBLE);
            // RetrofitClient builds a new Retrofit and OkHttpClient on every call, so each refresh
            // repeats that setup.
            RestClient restClient = RetrofitClient.getRetrofit().create(RestClient.class);
            restClient.getAllCategory().enqueue(new Callback<GetCategoryResponse>() {
                @Override
                public void onResponse(Call<GetCategoryResponse> call, Response<GetCategoryResponse> response) {
                    progress.setVisibility(View.GONE);
                    // A null body, or any status other than "1", leaves the list as it was and
                    // shows no message. The progress bar has already been hidden above.
                    if (response.body() != null && response.body().getStatus().equals("1")) {
                        // The cast relies on Gson filling a List field with an ArrayList.
                        datumArrayList = (ArrayList<Datum>) response.body().getData();
                        allCategoryAdapter = new AllCategoryAdapter(getActivity(), datumArrayList);
                        rvData.setAdapter(allCategoryAdapter);
                    }
                }

                @Override
                public void onFailure(Call<GetCategoryResponse> call, Throwable t) {
                    // A failed request hides the progress bar and says so, as a missing connection
                    // does.
                    progress.setVisibility(View.GONE);
                    Log.d("TAG", "onFailure: " + t.getLocalizedMessage());
                    Toast.makeText(progress.getContext(), R.string.no_internet, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
