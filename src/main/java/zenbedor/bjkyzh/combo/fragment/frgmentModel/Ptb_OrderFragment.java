/*
 * Loads the current user's orders through OrderRequest.loadPtbOrders and shows either the order
 * list or an empty-state layout. onCreateView binds the views, takes the uid from the hosting
 * OrderActivivty, turns the loading indicator on and calls lazyLoad. lazyLoad requests only when
 * the view is prepared and the tab is visible. Both listener callbacks turn the indicator off
 * again.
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
import zenbedor.bjkyzh.combo.adapter.OrderPtbAdapter;
import zenbedor.bjkyzh.combo.bean.OrderPtbData;
import zenbedor.bjkyzh.combo.request.OrderRequest;
import zenbedor.bjkyzh.combo.listener.OrderPtbListener;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil2;

public class Ptb_OrderFragment extends LazyFragment {
    private String url = "http://www.gameportal.example/?ct=azpay&ac=order&uid=";
    private View rootView;
    private boolean isPrepared;
    String uid;
    @BindView(R.id.order_list)
    ListView listview;
    @BindView(R.id.order_linear)
    RelativeLayout none;

    /**
     * 加载与一晶石相关的数据信息
     * **/
    @Override
    protected void lazyLoad() {
        // Requires bound views and a visible tab. A later call can load once both are true.
        if (!isPrepared||!isVisible){
            return;
        }
        OrderRequest orderRequest=new OrderRequest();
        orderRequest.loadPtbOrders(getActivity(), uid, new OrderPtbListener() {
            @Override
            public void sucess(String code, List<OrderPtbData> orderItem) {
                LoadingUtil.setLoading(getActivity(),false);
               // Code "1" shows the list with the returned items and hides the empty layout. Code
               // "0" does the reverse. Any other code leaves both views unchanged.
               if (code.equals("1")){
                   none.setVisibility(View.GONE);
                   listview.setVisibility(View.VISIBLE);
                   OrderPtbAdapter orderAdapter = new OrderPtbAdapter(getContext(), R.layout.frag_order_item, orderItem);
                   //适配器Adapter
                   listview.setAdapter(orderAdapter);
               }else if (code.equals("0")){
                   listview.setVisibility(View.GONE);
                   none.setVisibility(View.VISIBLE);
               }
            }

            @Override
            public void error(String error) {
                LoadingUtil.setLoading(getActivity(),false);
                // The listener's error text is shown to the user as-is.
                ToastUtil2.show(error);
            }
        });

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_order, container, false);
        // Binding must happen before lazyLoad, because the success callback sets visibility on
        // listview and none.
        ButterKnife.bind(this,rootView);
        isPrepared=true;
        Bundle bundle = getArguments();
        // The host must be an OrderActivivty. The uid read here is what lazyLoad passes to
        // loadPtbOrders.
        uid = ((OrderActivivty)getActivity()).getCurrentUid();
        // Switched on before the request. Either the success or the error callback switches it
        // back off.
        LoadingUtil.setLoading(getActivity(),true);
        lazyLoad();

        return rootView;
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
