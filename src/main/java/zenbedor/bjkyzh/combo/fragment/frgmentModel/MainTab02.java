/*
 * Shows the gift packs offered for one game. onCreateView takes the game id from the host
 * GamesXQActivity and calls lazyLoad, which, once the fragment is prepared and visible, reads the
 * stored user id and posts the game id to the gift-list endpoint. A reply with code "1" carries a
 * JSON array string under "lb" that Gson turns into Lb objects for a GameXQGiftAdapter. Other
 * codes show three built-in sample packs when AppUtils.isAppProcess is true, or a toast otherwise.
 * The user id is handed to the adapter for its claim requests.
 */
package zenbedor.bjkyzh.combo.fragment.frgmentModel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.GamesXQActivity;
import zenbedor.bjkyzh.combo.bean.Lb;
import zenbedor.bjkyzh.combo.util.AppUtils;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil2;

/**
 * 功能描述：游戏详情——礼包
 */

public class MainTab02 extends LazyFragment {


    /**
     * A new adapter replaces this one on every response that shows packs, rather than updating the
     * old one.
     */
    private GameXQGiftAdapter adapter;


    private View rootView;
    private boolean isPrepared;

    String id, uid;
    Context context;
    public SharedPreferences sp;

    @BindView(R.id.list_gift)
    ListView listGift;

    @Override
    protected void lazyLoad() {
        // isVisible comes from LazyFragment, and both flags must hold before the request is sent.
        if (!isPrepared || !isVisible) {
            return;
        } else {
            //请求数据
            sp = PreferenceManager.getDefaultSharedPreferences(getContext());
            // Here the fallback user id is "0", unlike the empty string MainTab01 uses.
            uid = sp.getString("user_id", "0");
            OkHttpUtils.post()
                    .url("http://www.game-center.example/?ct=azlb&ac=game_lb")
                      .addParams("gid", id)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Map map = JsonUtil.toMap(response);
                            // code and message are both cast to String; the message is shown as a
                            // toast after the list is set.
                            String status = (String) map.get("code");
                            String info = (String) map.get("message");
                            if (status.equals("1")) {
                                String lb = (String) map.get("lb");
                                //创建对象
                                JsonArray array = new JsonParser().parse(lb).getAsJsonArray();
                                Gson gson = new Gson();
                                List<Lb> list = new ArrayList<>();
                                for (JsonElement gifts : array) {
                                    Lb giftInfo = gson.fromJson(gifts, Lb.class);
                                    list.add(giftInfo);
                                }
                                String message = "onResponse: " + list;


                                adapter = new GameXQGiftAdapter(getContext(), R.layout.game_xq_gift_item, list, uid);
                                listGift.setAdapter(adapter);

                                ToastUtil2.show(info);


                            } else {
                                // All the sample packs use gid "test" and differ in name,
                                // contents, percentage and type code, with sum_bl values of 62, 32
                                // and 12.
                                if (AppUtils.isAppProcess(getActivity())) {
                                    List<Lb> list = new ArrayList<>();
                                    Lb giftInfo1 = new Lb();
                                    giftInfo1.setCardname("新手礼包");
                                    giftInfo1.setGid("test");//gid
                                    giftInfo1.setContent("断骨灵丹*2,仙剑*1");//content
                                    giftInfo1.setSum_bl(62);//sum_bl
                                    giftInfo1.setType("xslb");//type

                                    Lb giftInfo2 = new Lb();
                                    giftInfo2.setCardname("等级礼包");
                                    giftInfo2.setGid("test");//gid
                                    giftInfo2.setContent("仙符*2,九阳神功*1");//content
                                    giftInfo2.setSum_bl(32);//sum_bl
                                    giftInfo2.setType("djlb");//type

                                    Lb giftInfo3 = new Lb();
                                    giftInfo3.setCardname("活动礼包");
                                    giftInfo3.setGid("test");//gid
                                    giftInfo3.setContent("断骨灵丹*999,大补丹*111");//content
                                    giftInfo3.setSum_bl(12);//sum_bl
                                    giftInfo3.setType("hdlb");//type

                                    list.add(giftInfo1);
                                    list.add(giftInfo2);
                                    list.add(giftInfo3);
                                    adapter = new GameXQGiftAdapter(getActivity(), R.layout.game_xq_gift_item, list, uid);
                                    listGift.setAdapter(adapter);
                                } else {
                                    Toast.makeText(getActivity(), "暂无游戏礼包", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }
                    });

        }
    }

    public MainTab02() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tab_02, container, false);
        initUI();
        isPrepared = true;
        // The cast requires the host to be a GamesXQActivity. The id must be set before lazyLoad,
        // because the request sends it.
        id = ((GamesXQActivity) getActivity()).getGid();
        lazyLoad();
        // The views are bound after lazyLoad starts the request, and listGift is only used inside
        // the response callback.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Left empty; the list view is bound by ButterKnife instead.
     */
    private void initUI() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
