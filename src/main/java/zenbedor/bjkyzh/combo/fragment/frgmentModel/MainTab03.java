/*
 * Fetches the server-opening list for one game and shows it in a ListView, but only once the
 * fragment is both created and visible. onCreateView inflates the layout, reads the game id from
 * the hosting GamesXQActivity, marks the fragment prepared and calls lazyLoad, which also checks
 * the inherited isVisible flag. A response with code "1" is parsed into Servers beans for a
 * GameXQServerAdapter. Any other code shows four fixed sample rows when AppUtils.isAppProcess
 * returns true for the activity, and a short toast otherwise.
 */
package zenbedor.bjkyzh.combo.fragment.frgmentModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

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
import zenbedor.bjkyzh.combo.bean.Servers;
import zenbedor.bjkyzh.combo.util.AppUtils;
import zenbedor.bjkyzh.combo.util.JsonUtil;

/**
 * 游戏详情开服页
 */

public class MainTab03 extends LazyFragment {

    /**
     * Set only after the view exists in onCreateView, so a lazyLoad call made before then returns
     * without sending a request.
     */
    private boolean isPrepared;
    private View view;
    private ListView listView;
    // 游戏id
    private String id;

    private void initUI() {
        listView = view.findViewById(R.id.game_xq_server_list);
        // The host activity must be a GamesXQActivity, or this cast fails. id must be set before
        // lazyLoad, which sends it as the gid parameter.
        id = ((GamesXQActivity)getActivity()).getGid();

    }

    @Override
    protected void lazyLoad() {
        // Both conditions must hold, the view inflated and the tab visible. Otherwise nothing is
        // requested, and a later lazyLoad call can load once both are true.
        if (!isPrepared || !isVisible) {
            return;
        }

        //初始化
        OkHttpUtils.post()
                .url("http://www.gameportal.example/?ct=azservers&ac=game_servers")
                .addParams("gid",id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Map<String,String> map = JsonUtil.toMap(response);
                        // The servers value is read before the code check, but it is parsed as a
                        // JSON array string only when code equals "1".
                        String servers = map.get("servers");

                        if (map.get("code").equals("1")) {
                            // Each array element becomes one Servers bean through Gson, so the
                            // list keeps the server's order.
                            JsonArray server = new JsonParser().parse(servers).getAsJsonArray();
                            Gson gson = new Gson();
                            List<Servers> servers_list = new ArrayList<>();
                            for (JsonElement obj:server){
                                servers_list.add(gson.fromJson(obj,Servers.class));
                            }
                            GameXQServerAdapter server_adpter =
                                    new GameXQServerAdapter(getContext(),R.layout.game_xq_server_item,servers_list);
                            //适配器Adapter
                            listView.setAdapter(server_adpter);
                        } else {
                            // For a non-"1" code, the sample rows appear only when
                            // AppUtils.isAppProcess returns true. Otherwise the user just sees the
                            // toast and the list keeps its current adapter.
                            if(AppUtils.isAppProcess(getActivity())) {
                                // 无数据时显示固定的示例开服信息
                                Servers s1 = new Servers();
                                s1.setCreate_time("今天");
                                s1.setTime("15:00");
                                // The color_type values 1, 2, 3 and 3 go to the adapter exactly as
                                // set, so the last two rows share the same value.
                                s1.setColor_type(1);
                                s1.setServer_name("双线二服");

                                Servers s2 = new Servers();
                                s2.setCreate_time("08-26");
                                s2.setTime("14:00");
                                s2.setColor_type(2);
                                s2.setServer_name("双线三服");

                                Servers s3 = new Servers();
                                s3.setCreate_time("10-01");
                                s3.setTime("10:00");
                                s3.setColor_type(3);
                                s3.setServer_name("双线四服");

                                Servers s4 = new Servers();
                                s4.setCreate_time("12-01");
                                s4.setTime("10:00");
                                s4.setColor_type(3);
                                s4.setServer_name("双线五服");

                                // Rows are added in order s1 to s4, which is the order the list
                                // displays them.
                                List<Servers> servers_list = new ArrayList<>();
                                servers_list.add(s1);
                                servers_list.add(s2);
                                servers_list.add(s3);
                                servers_list.add(s4);

                                GameXQServerAdapter server_adpter =
                                        new GameXQServerAdapter(getActivity(), R.layout.game_xq_server_item, servers_list);
                                //适配器Adapter
                                listView.setAdapter(server_adpter);
                            }else {
                                Toast.makeText(getActivity(), "暂无开服时间", Toast.LENGTH_SHORT).show();

                            }
                        }
                    }
                });

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initUI must run after inflation, because it looks up the list view inside view.
        view = inflater.inflate(R.layout.tab_03, container, false);
        initUI();

        // isPrepared is set before lazyLoad so that this first call passes the prepared check. The
        // call still loads nothing unless the tab is visible.
        isPrepared = true;
        lazyLoad();
        return view;
    }
}
