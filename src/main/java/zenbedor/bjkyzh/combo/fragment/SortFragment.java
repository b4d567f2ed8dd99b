/*
 * Fetches the category list from a fixed URL and shows it in a two-column grid, creating a new
 * adapter on each response. A fetch runs when the view is created, and again each time the
 * fragment becomes visible to the user after onCreate has run, so the list is reloaded whenever
 * the user returns to it.
 */
package zenbedor.bjkyzh.combo.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.adapter.SortAdapter;
import zenbedor.bjkyzh.combo.bean.Sort;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil2;

public class SortFragment extends Fragment {

    public final static String URL = "http://www.portal.example/?ct=azfenlei";

    /**
     * Set in onCreate so that setUserVisibleHint calls arriving before the fragment is created do
     * not fetch.
     */
    private boolean isCreate = false;
    private SharedPreferences sharedPreferences;
    @BindView(R.id.sort_recycler)
    RecyclerView recyclerView;
    private List<Sort> list = new ArrayList<>();
    private SortAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreate = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isCreate) {
            initData();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sort, container, false);
        ButterKnife.bind(this, view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        initData();

        return view;
    }

    private void initData() {
        // The POST carries no parameters, so the categories come from the server's reply alone.
        OkHttpUtils.post().
                url(URL).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the exception text is shown in a toast and the grid keeps
                        // what it had.
                        ToastUtil2.show(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Map<String, String> data = JsonUtil.toMap(response);
                        // The "cate" field holds a JSON array that Fastjson turns into Sort
                        // objects.
                        String cate = data.get("cate");
                        list = JSON.parseArray(cate, Sort.class);
                        // Each response replaces both the list and the adapter rather than
                        // updating the old ones.
                        adapter = new SortAdapter(getContext(), list);
                        recyclerView.setAdapter(adapter);
                    }
                });
    }
}
