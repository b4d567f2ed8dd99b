/*
 * Shows a ranked game list in a vertical RecyclerView, with each row backed by a download entry so
 * that progress can be shown. onCreate must get the downloader and its existing entries before it
 * builds the adapter, because the adapter shares the games and rankList lists. A HomePhRequest
 * response appends games, builds one DownloadEntry per game and swaps in any matching stored
 * download. A watcher is registered in onResume and removed in onDestroy, and it replaces changed
 * entries in rankList and refreshes the affected rows.
 */
package zenbedor.bjkyzh.combo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xwdz.download.core.DownloadEntry;
import com.xwdz.download.core.QuietDownloader;
import com.xwdz.download.notify.DataUpdatedWatcher;

import java.util.ArrayList;
import java.util.List;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.adapter.NewGameAdapter;
import zenbedor.bjkyzh.combo.bean.Game;
import zenbedor.bjkyzh.combo.request.HomePhRequest;
import zenbedor.bjkyzh.combo.listener.IHomeFragment_PH_Listener;
import zenbedor.bjkyzh.combo.util.LoadingUtil;

public class RankActivity extends BaseActivity {

  @BindView(R.id.title_close) LinearLayout close;
  @BindView(R.id.title_tv) TextView tv;
  View rootView;
  private RecyclerView recyclerView;
  RecyclerView.LayoutManager layoutManager;
  private NewGameAdapter adapter;

  private int page = 1;
  List<Game> games = new ArrayList<>();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_newgames);
    ButterKnife.bind(this);
    LoadingUtil.setLoading(this, false);
    downloadManager = QuietDownloader.getImpl();
    // A snapshot of every known download, used once to replace fresh entries with their stored
    // state.
    downloadList = downloadManager.queryAll();
    adapter = new NewGameAdapter(this, games, rankList, downloadManager);
    initView();
    initData(1);
  }

  private void initData(int page) {
    new HomePhRequest().loadHomeTop(this, new IHomeFragment_PH_Listener() {

      @Override
      public void Ph_item(List<Game> games) {
        RankActivity.this.games.addAll(games);
        // Creates one entry per game in the games list, using its download URL, name and icon.
        for (int i = 0; i < RankActivity.this.games.size(); i++) {
          rankList.add(new DownloadEntry(RankActivity.this.games.get(i).getAurl()
              , RankActivity.this.games.get(i).getName()
              , RankActivity.this.games.get(i).getIcon()));
        }
        for (int i = 0; i < downloadList.size(); i++) {
          // Matching uses DownloadEntry's indexOf equality. A stored download takes over the same
          // position, so its saved state is kept.
          int index = rankList.indexOf(downloadList.get(i));
          if (index != -1) {
            rankList.remove(index);
            rankList.add(index, downloadList.get(i));
          }
        }
      }

      @Override
      public void PHAll(Game top1, Game top2, Game top3, final List<Game> games) {
        adapter.notifyDataSetChanged();
        adapter.notifyItemRemoved(adapter.getItemCount());
      }
    }, page);
  }

  private void initView() {
    close.setOnClickListener((View v) -> {
      finish();
    });
    tv.setText("游戏排行");
    recyclerView = findViewById(R.id.rv_list);
    layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    // Change animations are turned off, which stops rows from flashing on each progress update.
    recyclerView.getItemAnimator().setChangeDuration(0);
    ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    recyclerView.setAdapter(adapter);
    recyclerView.setItemViewCacheSize(30);
  }

  @Override
  public void onDestroy() {
   super.onDestroy();
    downloadManager.removeObserver(updateListener);
  }



  @Override
  public void onPause() {
    super.onPause();
  }
  @Override
  public void onResume() {
    super.onResume();
    // The watcher is added on resume and removed only in onDestroy, so updates keep arriving while
    // paused.
    downloadManager.addObserver(updateListener);
  }


  private QuietDownloader downloadManager;
  private List<DownloadEntry> downloadList;
  private List<DownloadEntry> rankList = new ArrayList<>();

  private DataUpdatedWatcher updateListener = new DataUpdatedWatcher() {
    @Override
    public void notifyUpdate(DownloadEntry appUpdateInfo) {
      int index = rankList.indexOf(appUpdateInfo);
      if (index != -1) {
        rankList.remove(index);
        rankList.add(index, appUpdateInfo);
        // Positions above 2 refresh a single row one place earlier, for example entry 5 refreshes
        // item 4. Positions 0 to 2 redraw the whole list.
        if (index > 2) {
          adapter.notifyItemChanged(index - 1);
        } else {
          adapter.notifyDataSetChanged();
        }
      }
    }
  };
}
