/*
 * Shows the current user's game orders in a list, or an empty-state layout when there are none.
 * onCreateView binds the views with ButterKnife, marks the fragment prepared, takes the uid from
 * the host OrderActivivty and calls lazyLoad, which only requests data once the fragment is
 * prepared and visible. A result of "1" fills the list with an OrderGameAdapter, "0" swaps to the
 * empty layout, and errors show a toast.
 */
package zenbedor.bjkyzh.combo.fragment.frgmentModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.OrderActivivty;
import zenbedor.bjkyzh.combo.adapter.OrderGameAdapter;
import zenbedor.bjkyzh.combo.bean.OrderGameData;
import zenbedor.bjkyzh.combo.request.OrderRequest;
import zenbedor.bjkyzh.combo.listener.OrderGameListener;
import zenbedor.bjkyzh.combo.util.ToastUtil2;

public class Games_OrderFragment extends LazyFragment {

    private boolean isPrepared;

    String uid;

    private String url = "http://www.game-center.example/?ct=azpay&ac=order&uid=";
    @BindView(R.id.order_list)
    ListView listview;
    @BindView(R.id.order_linear)
    RelativeLayout none;


    @Override
    protected void lazyLoad() {
        // isVisible comes from LazyFragment. Both flags must be true, so a call made before the
        // view exists does nothing.
        if (!isPrepared || !isVisible) {
            return;
        } else {
            //请求数据

            //获得数据
            new OrderRequest().loadGameOrders(getActivity(), uid, new OrderGameListener() {
                @Override
                public void success(String result, List<OrderGameData> list) {
                    // A result other than "1" or "0" leaves both views as they were.
                    if (result.equals("1")) {
                        none.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                        OrderGameAdapter orderGameAdapter = new OrderGameAdapter(getContext(), R.layout.frag_order_item, list);
                        listview.setAdapter(orderGameAdapter);
                    } else if (result.equals("0")) {
                        listview.setVisibility(View.GONE);
                        none.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void error(String e) {

                    ToastUtil2.show(e);
                }
            });


        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_order, container, false);
        // Binding must happen before lazyLoad so that listview and none are set when the callback
        // uses them.
        ButterKnife.bind(this, view);
        isPrepared = true;
        //获取传过来的参数
        Bundle args = getArguments();
       // The cast requires the host activity to be an OrderActivivty; any other host throws a
       // ClassCastException.
       uid =((OrderActivivty)getActivity()).getCurrentUid();
        lazyLoad();
        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
