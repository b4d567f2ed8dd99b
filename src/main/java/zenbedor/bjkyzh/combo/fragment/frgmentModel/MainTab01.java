/*
 * Fills the introduction tab of a game detail screen. onCreateView inflates the layout, initUI
 * looks up the views and reads the stored user id, and the game id comes from the host
 * GamesXQActivity. lazyLoad then requests the detail once the fragment is prepared and visible.
 * The response sets the info fields and description, turns the screenshot string into the shared
 * list behind the horizontal gallery, and fills the related-games grid. Tapping a screenshot opens
 * it full size, and tapping a related game opens its own detail screen.
 */
package zenbedor.bjkyzh.combo.fragment.frgmentModel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.GamesXQActivity;
import zenbedor.bjkyzh.combo.activity.ShowBigPictrue;
import zenbedor.bjkyzh.combo.adapter.GameData_GridViewAdapter;
import zenbedor.bjkyzh.combo.adapter.HorizontalScrollViewAdapter;
import zenbedor.bjkyzh.combo.bean.Flag;
import zenbedor.bjkyzh.combo.bean.Game;
import zenbedor.bjkyzh.combo.bean.GameData_XQ_frg1_Info;
import zenbedor.bjkyzh.combo.bean.GameData_XQ_frg2_Info;
import zenbedor.bjkyzh.combo.request.GameDataRequest;
import zenbedor.bjkyzh.combo.listener.GameDataXqListener;
import zenbedor.bjkyzh.combo.ui.MyHorizontalScrollView;

/**
 * 功能描述：游戏详情——简介
 */

public class MainTab01 extends LazyFragment {


    //简介的 游戏语言、版本、更新时间、类型、大小
    private TextView frg_game_xq_jx_jj_language, frg_game_xq_jx_jj_vision, frg_game_xq_jx_jj_time;
    private TextView frg_game_xq_jx_jj_type, frg_game_xq_jx_jj_size;
    private MyHorizontalScrollView frg_game_xq_jx_zj_horizontalScrollView;
    private GridView frg_game_xq_gridview;
    private ExpandableTextView expand_text_view;
    private String id;
    private View view;
    private boolean isPrepared;
    private GameData_GridViewAdapter gameData_gridViewAdapter;
    List<GameData_XQ_frg2_Info> jx_bottom_info;

    private String uid;

    private HorizontalScrollViewAdapter mAdapter;

    private ScrollView myScrollView;


    /**
     * Holds the screenshot URLs. It is rebuilt on each successful load and also read by the
     * gallery click listener, so positions there match the gallery's items. Its ArrayList instance
     * is what lets the cast succeed when it is passed in an Intent.
     */
    List<String> list= new ArrayList<>();
    private String imageurl;
    private void initUI() {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // An empty string is the fallback when no user id has been saved.
        uid = sharedPreferences.getString("user_id", "");

        frg_game_xq_jx_jj_language = (TextView) view.findViewById(R.id.frg_game_xq_jx_jj_language);
        frg_game_xq_jx_jj_vision = (TextView) view.findViewById(R.id.frg_game_xq_jx_jj_vision);
        frg_game_xq_jx_jj_time = (TextView) view.findViewById(R.id.frg_game_xq_jx_jj_time);
        frg_game_xq_jx_jj_type = (TextView) view.findViewById(R.id.frg_game_xq_jx_jj_type);
        frg_game_xq_jx_jj_size = (TextView) view.findViewById(R.id.frg_game_xq_jx_jj_size);

        frg_game_xq_jx_zj_horizontalScrollView = (MyHorizontalScrollView) view.findViewById(R.id.frg_game_xq_jx_zj_horizontalScrollView);
        frg_game_xq_gridview = (GridView) view.findViewById(R.id.frg_game_xq_gridview);
        expand_text_view = (ExpandableTextView) view.findViewById(R.id.expand_text_view);

        frg_game_xq_gridview.setFocusable(false);

        myScrollView = (ScrollView) view.findViewById(R.id.my_scrollView);

        myScrollView.smoothScrollBy(0, 0);
        // Passes both the tapped index and the whole list, so ShowBigPictrue can open at that
        // picture.
        frg_game_xq_jx_zj_horizontalScrollView.setOnItemClickListener((view, position) -> {
            //查看大图
            Intent intent = new Intent(getContext(), ShowBigPictrue.class);
            intent.putExtra("position", position);
            intent.putStringArrayListExtra("list", (ArrayList<String>) list);
            startActivity(intent);
        });

    }

    public MainTab01() {
        super();
    }

    @Override
    protected void lazyLoad() {

        // isVisible is inherited from LazyFragment; nothing is requested until onCreateView has
        // set isPrepared.
        if (!isPrepared || !isVisible) {
            return;
        } else {
            //请求数据

            //获得数据
            new GameDataRequest().loadGameDetail(getActivity(), id, uid, new GameDataXqListener() {
                @Override
                public void Error(String e) {

                }

                @Override
                public void Success(GameData_XQ_frg1_Info info, List<GameData_XQ_frg2_Info> related, String img) {

                    // The language always gets the same fixed text, while the other fields come
                    // from the response. The size gets an "M" suffix, so a size of 45 shows as
                    // "45M".
                    frg_game_xq_jx_jj_language.setText("中文");
                    frg_game_xq_jx_jj_vision.setText(info.getVersion());
                    frg_game_xq_jx_jj_time.setText(info.getTime());
                    frg_game_xq_jx_jj_type.setText(info.getType());
                    frg_game_xq_jx_jj_size.setText(info.getSize() + "M");

                    expand_text_view.setText(info.getContent());




                        // Clearing first keeps a repeated load from appending duplicate
                        // screenshots.
                        list.clear();
                        if (!img.equals("")){
                            // img arrives as JSON-style array text. The first and last characters
                            // are dropped, then quotes and backslashes are removed, and commas
                            // split the rest. For ["a.jpg","b.jpg"] this gives a.jpg","b.jpg, then
                            // a.jpg,b.jpg, then the entries a.jpg and b.jpg. Removing backslashes
                            // also turns escaped slashes \/ into /.
                            String imgs = img.substring(1, img.length() - 1).replaceAll("\"","").replaceAll("\\\\","");
                            StringTokenizer tokenizer = new StringTokenizer(imgs,",");
                            while (tokenizer.hasMoreTokens()) {
                                list.add(tokenizer.nextToken());
                            }

                            mAdapter = new HorizontalScrollViewAdapter(getActivity(), list);
                            frg_game_xq_jx_zj_horizontalScrollView.setAdapter(mAdapter,list.size());
                            for (int i = 0; i < list.size(); i++) {
                            }
                        }else {
                            // With no screenshots the gallery is hidden instead of showing an
                            // empty strip.
                            frg_game_xq_jx_zj_horizontalScrollView.setVisibility(View.GONE);
                        }


                    // A null related list leaves the grid without an adapter.
                    if (related != null) {
                        gameData_gridViewAdapter = new GameData_GridViewAdapter(getContext(), related);
                        frg_game_xq_gridview.setAdapter(gameData_gridViewAdapter);
                        frg_game_xq_gridview.setOnItemClickListener((parent, view, position, id) -> {
                            // Opens another detail screen for the tapped related game, passing its
                            // id and Flag.Flag_ZX.
                            Intent intent = new Intent(getActivity(), GamesXQActivity.class);

                            intent.putExtra("id", related.get(position).getId());
                            intent.putExtra("flag", Flag.Flag_ZX);

                            Game game = new Game();
                            game.setId(related.get(position).getId());
                            game.setName(related.get(position).getName());

                            startActivity(intent);
                        });
                    }

                }


            });

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_game_xq_jx, container, false);
        initUI();
        // isPrepared is set only after initUI has found the views. The game id is read from the
        // host, which must be a GamesXQActivity, before lazyLoad sends it.
        isPrepared = true;

        //获取id
        id = ((GamesXQActivity) getActivity()).getGid();
        lazyLoad();

        return view;
    }


}
