/*
 * Shows the user's gift list. It binds the title bar and list view, sets the title, then asks
 * MyGiftRequest for the gifts of the uid passed in the launching intent. The listener clears the
 * loading indicator on both outcomes. On success with code "1", the returned list is wrapped in a
 * GiftAdapter using the gift_item row layout; an error only shows its message as a toast.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.adapter.GiftAdapter;
import zenbedor.bjkyzh.combo.bean.MyGiftData;
import zenbedor.bjkyzh.combo.request.MyGiftRequest;
import zenbedor.bjkyzh.combo.listener.MyGiftListener;
import zenbedor.bjkyzh.combo.util.ToastUtil2;
import zenbedor.bjkyzh.combo.util.LoadingUtil;

public class GiftActivity extends BaseActivity {
  @BindView(R.id.title_close) LinearLayout close;
  @BindView(R.id.title_tv) TextView tv;
  @BindView(R.id.gift_list) ListView listView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_gift);
    ButterKnife.bind(this);

    close.setOnClickListener(v -> {
      finish();
    });
    tv.setText("我的礼包");

    // 获取intent中传递过来的数据
    Intent intent = getIntent();
    String uid = intent.getStringExtra("uid");

    MyGiftRequest myGiftRequest = new MyGiftRequest();
    myGiftRequest.loadMyGifts(GiftActivity.this, uid, new MyGiftListener() {
      @Override
      public void error(String msg) {
        LoadingUtil.setLoading(GiftActivity.this, false);
        ToastUtil2.show(msg);
      }

      @Override
      public void success(String code, List<MyGiftData> myGiftDataList) {
        LoadingUtil.setLoading(GiftActivity.this, false);
        // Any other code leaves the list without an adapter, so the screen stays empty and shows
        // no message.
        if (code.equals("1")) {
          GiftAdapter giftAdapter = new GiftAdapter(GiftActivity.this, R.layout.gift_item,  myGiftDataList);
          listView.setAdapter(giftAdapter);
        }
      }
    });
  }
}
