/*
 * Runs a live game search. Every text change with non-blank text sends a GET request for the
 * trimmed keyword, and a successful reply replaces both the result list and its adapter and makes
 * the list visible. An editor action with non-blank text instead opens SearchArrActivity, passing
 * the text under the extra "tex". Tapping a result opens GamesXQActivity with that result's id.
 * searchInfos is the state shared between the request callback, which replaces it, and the click
 * handler, which indexes into it by list position. onResume clears the field and hides the list
 * each time the screen returns.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.adapter.SearchListViewAdapter;
import zenbedor.bjkyzh.combo.bean.Flag;
import zenbedor.bjkyzh.combo.bean.Game;
import zenbedor.bjkyzh.combo.bean.SearchInfo;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil;

/**
 * Description:搜索页面
 */

public class SearchActivity extends BaseActivity {

    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.rl_search)
    AutoRelativeLayout rlSearch;

    @BindView(R.id.search_close)
    TextView searchClose;
    @BindView(R.id.listview)
    ListView listview;
    private SearchListViewAdapter adapter;
    /**
     * Kept because, inside the anonymous listeners, this refers to the listener rather than the
     * activity.
     */
    private SearchActivity host;
    /**
     * Starts empty and is swapped in the same step as the adapter, so a clicked position matches
     * the row being shown.
     */
    private List<SearchInfo> searchInfos = new ArrayList<>();
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        host = this;
        setContentView(R.layout.act_search);
        LoadingUtil.setLoading(this, false);
        ButterKnife.bind(this);

        bindListeners();
    }

    @Override protected void onResume() {
        super.onResume();
        // Emptying the field goes through textWatcher, and searchGames sends no request for blank
        // text.
        edittext.setText("");
        listview.setVisibility(View.GONE);

    }

    private void bindListeners() {
        searchClose.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        edittext.addTextChangedListener(textWatcher);

        listview.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(host, GamesXQActivity.class);
            intent.putExtra("id", searchInfos.get(position).getId());
            host.startActivity(intent);
        });
        // Only IME_ACTION_GO hides the keyboard, but the search below runs for any editor action
        // with non-blank text.
        edittext.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                InputMethodManager imm =
                        (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
            }
            String tex = edittext.getText().toString().trim();
            if (!tex.equals("")) {
                Intent intent = new Intent(host, SearchArrActivity.class);
                intent.putExtra("tex", tex);
                host.startActivity(intent);
            }
            return true;
        });
        // Passes the chosen result's id together with Flag.Flag_ZX to GamesXQActivity.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(host, GamesXQActivity.class);
                Game game_zx = new Game();
                game_zx.setId(searchInfos.get(position).getId());
                game_zx.setName(searchInfos.get(position).getName());
                intent.putExtra("flag", Flag.Flag_ZX);
                intent.putExtra("id", game_zx.getId());
                host.startActivity(intent);
            }
        });
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the trimmed text from the field rather than from s. Text of three spaces
            // therefore sends no request, yet it does not hide the list, because only an empty s
            // does that.
            String text = edittext.getText().toString().trim();
            if (!text.equals("")) {
                searchGames(text);
            }
            if (s.length() == 0) {
                listview.setVisibility(View.GONE);
            }
        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

         }

        @Override public void afterTextChanged(Editable s) {
            if (!s.equals("")) {
                searchGames(s.toString().trim());
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    };

    private void searchGames(String keyword) {
        // Blank keywords are rejected here, so callers may pass an empty string and no request is
        // made.
        if (!keyword.equals("")) {
            // Uri.encode escapes the keyword for the query string; for example, a space becomes
            // %20.
            String url="http://www.gameportal.example/?ct=azsearch&ac=slist&keyword="+Uri.encode(keyword);
            OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    // The reply's code selects the outcome. "1" parses the success field as a
                    // SearchInfo list and shows it, and "2" shows the success field as a toast.
                    // "0", any other value or a missing code changes nothing.
                    Map map = JsonUtil.toMap(response);
                    String code = (String) map.get("code");
                    if (!"0".equals(code)) {
                        if ("1".equals(code)) {//成功
                            String success = (String) map.get("success");
                            listview.setVisibility(View.VISIBLE);
                            List<SearchInfo> list = JsonUtil.parseList(success, SearchInfo.class);
                            searchInfos = list;
                            adapter = new SearchListViewAdapter(host, list);
                            listview.setAdapter(adapter);
                        }else if ("2".equals(code)) {
                            String success = (String) map.get("success");
                            ToastUtil.show(host, success);
                        }
                    }

                }
            });
        }
    }
}
