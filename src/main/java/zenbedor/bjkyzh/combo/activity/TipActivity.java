/*
 * Lists game topics in a vertical RecyclerView. It loads page 1 through HomeZtRequest and, when
 * the data arrives, gives the returned list to a Home_frg_ZT_Adapter and hides the loading
 * indicator.
 */
package zenbedor.bjkyzh.combo.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.adapter.Home_frg_ZT_Adapter;
import zenbedor.bjkyzh.combo.request.HomeZtRequest;
import zenbedor.bjkyzh.combo.util.LoadingUtil;

public class TipActivity extends AppCompatActivity {
    @BindView(R.id.home_fct_zt_recyclerView)
    RecyclerView myListView;
    @BindView(R.id.title_close)
    LinearLayout close;

    // 线性布局管理器
    RecyclerView.LayoutManager layoutManager;

    private Home_frg_ZT_Adapter adapter;
    @BindView(R.id.title_tv)
    TextView tv;

    /**
     * Starts at 1 and is only read by the first load in onCreate.
     */
    private int page=1;

    /**
     * The layout manager has to be set before an adapter is attached, otherwise the RecyclerView
     * cannot lay out its items.
     */
    private void initView() {
        close.setOnClickListener(v -> finish());
        tv.setText("游戏专题");
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        myListView.setLayoutManager(layoutManager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tip);
        ButterKnife.bind(this);
        initView();
        loadPage(page);
    }

    /**
     * Each call replaces the adapter with one holding only the list just returned. The callback's
     * totalPage and currentPage values are not used here.
     */
    private void loadPage(int page) {
        new HomeZtRequest().loadHomeNews(this, page, (ztList, totalPage, currentPage) -> {
            adapter = new Home_frg_ZT_Adapter(TipActivity.this, ztList);
            myListView.setAdapter(adapter);
            LoadingUtil.setLoading(TipActivity.this, false);
        });
    }
}
