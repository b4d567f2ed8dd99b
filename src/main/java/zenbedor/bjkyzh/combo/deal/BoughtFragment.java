/*
 * Shows the signed-in user's purchase orders in a list. onCreateView inflates the shared deal
 * layout and binds its views. initView then reads the stored user id, highlights the bought tab
 * and paints the other three white. initData posts that id to the order endpoint, and a reply
 * whose code is "1" has its result array parsed into order beans for a new adapter.
 */
package zenbedor.bjkyzh.combo.deal;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.deal.adapter.DealOrderAdapter;
import zenbedor.bjkyzh.combo.deal.bean.DealOrderBean;
import zenbedor.bjkyzh.combo.prefs.ApiUrls;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil2;

public class BoughtFragment extends Fragment {

    /**
     * Although it is bound to R.id.text, this is the list that shows the orders.
     */
    @BindView(R.id.text)
    ListView listView;
    @BindView(R.id.selling_view)
    View selling;
    @BindView(R.id.sold_view)
    View sold;
    @BindView(R.id.all_view)
    View all;
    @BindView(R.id.bought_view)
    View bought;

    /**
     * Read once in initView from the default preferences; when no user id is stored it is an empty
     * string, and that is still sent as the uid parameter.
     */
    private String uid;
    private SharedPreferences sp;
    private List<DealOrderBean> beans;

    private void initData() {
        // beans is null until the first successful reply; clearing it drops the previous orders
        // before the reload starts.
        if(beans!=null){
            beans.clear();
        }
        OkHttpUtils.post().url("http://www.gamemall.example/?ct=aztrade&ac=myorder")
                .addParams("uid",uid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, java.lang.Exception e, int id) {
                        // A failure only shows the exception text in a toast, and the list keeps
                        // whatever adapter it already had.
                        ToastUtil2.show(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map map = JsonUtil.parseMap(response);
                        // Any code other than "1" leaves the list untouched; the cast expects code
                        // to arrive as a string.
                        if (((String) map.get("code")).equals("1")) {
                            beans = JSON.parseArray((String) map.get("result"), DealOrderBean.class);
                            // A fresh adapter is built for each reply instead of updating the old
                            // one, so the list shows only the latest result set.
                            DealOrderAdapter adapter = new DealOrderAdapter(getActivity(), R.layout.deal_order_item, beans,1);
                            listView.setAdapter(adapter);
                        }
                    }
                });
    }

    private void initView() {
        sp = PreferenceManager.getDefaultSharedPreferences(getContext());
        uid = sp.getString(ApiUrls.userIdKey,"");
        // One of the four tab views is highlighted at a time, and this fragment marks bought with
        // the primary colour.
        selling.setBackgroundColor(getResources().getColor(R.color.white));
        sold.setBackgroundColor(getResources().getColor(R.color.white));
        all.setBackgroundColor(getResources().getColor(R.color.white));
        bought.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_alldeal, container, false);
        // Binding must come before initView, because initView reads the bound tab views.
        ButterKnife.bind(this,view);
        initView();
        initData();
        return view;
    }
}
