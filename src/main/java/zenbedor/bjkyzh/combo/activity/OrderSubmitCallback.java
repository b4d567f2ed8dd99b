package zenbedor.bjkyzh.combo.activity;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil2;

/**
 * The answer to a points-mall redemption: the order is made (code 1, the screen closes) or refused; the
 * message is shown either way.
 */
class OrderSubmitCallback extends StringCallback {
    final OrderDoneActivity activity;

    OrderSubmitCallback(OrderDoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        LoadingUtil.setLoading(activity, false);
        ToastUtil2.show(e.toString());
    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> map = JsonUtil.parse(response);
        if (map.get("code").equals("1")) {
            activity.finish();
        }
        ToastUtil2.show(map.get("message"));
        LoadingUtil.setLoading(activity, false);
    }
}
