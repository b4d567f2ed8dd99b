/*
 * Shows one product fetched by the "id" intent extra, lets the user choose a quantity and a
 * delivery address in a bottom popup, and sends the choice on to OrderDoneActivity. onCreate binds
 * the views, then initView wires the listeners and reads the stored user id, and only after that
 * does initData start the request that fills product, goodsId and goodsName. The popup writes
 * quantity and the address fields (aid, uname, uaddress, uphone), and the get button later reads
 * them. onActivityResult overwrites the same address fields when the user picks another address.
 * The select and share listeners do nothing until product has been loaded.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.bean.Address;
import zenbedor.bjkyzh.combo.bean.Product;
import zenbedor.bjkyzh.combo.util.AppUtils;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil2;

public class ProductActivity extends AppCompatActivity {
	public static final     String TAG                = "ProductActivity";
	private ProductActivity self                      = this;
	private                 String      userId;
	private                 Product     product;
	@BindView(R.id.title_close)       LinearLayout close;
	@BindView(R.id.title_tv)          TextView     title;
	@BindView(R.id.product_image)     ImageView    image;
	@BindView(R.id.product_name)      TextView     name;
	@BindView(R.id.product_score)     TextView     score;
	@BindView(R.id.product_share)     LinearLayout share;
	@BindView(R.id.product_select)    RelativeLayout      select;
	@BindView(R.id.product_introduce) RelativeLayout      introduce;
	@BindView(R.id.product_introduce_view) View introduceView;
	@BindView(R.id.product_tip_view)       View tipView;
	@BindView(R.id.product_tip)            RelativeLayout      tip;
	@BindView(R.id.product_tip_linear)        LinearLayout tipLinear;
	@BindView(R.id.product_tip_desc)          TextView     desc;
	@BindView(R.id.product_tip_link)          TextView     link;
	@BindView(R.id.product_tip_image)         ImageView    tipImage;
	@BindView(R.id.product_select_tv)         TextView     selectTv;
	@BindView(R.id.product_get)               Button       get;
	private PopupWindow popupWindow;
	/**
	 * Stays 0 until the popup's buy button stores a count, and the get button refuses to continue
	 * while it is 0.
	 */
	private int         quantity;
	private TextView addressText;
	/**
	 * Delivery details are filled from the first saved address when the popup opens, or from
	 * AddressSelectActivity's result; they are passed unchanged to OrderDoneActivity.
	 */
	private String   uname,uaddress,uphone,aid;
	private SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_product);
		ButterKnife.bind(this);
		initView();
		initData();

	}

	private void initData() {
		final String id = getIntent().getStringExtra("id");
		// The callbacks run after initView has wired the listeners, so goodsId and goodsName are
		// unset until a successful response arrives.
		OkHttpUtils.post().url("http://www.gamemall.example/?ct=azmall&ac=goods_info").addParams("id", id).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				LoadingUtil.setLoading(ProductActivity.this, false);
				ToastUtil2.show(e.toString());
			}

			@Override
			public void onResponse(String response, int id) {
				LoadingUtil.setLoading(ProductActivity.this, false);
				Map<String, String> map = JsonUtil.toMap(response);
				// Only code "1" fills the product; any other code shows the server's message and
				// leaves product null, so select and share stay inert.
				if (map.get("code").equals("1")) {
					Type type = new TypeToken<Product>() {
					}.getType();
					product = JsonUtil.fromJson(map.get("info"), type);
					// Image paths in the response are relative, so the host is prefixed here and
					// again wherever the image is shown or passed on.
					Glide.with(ProductActivity.this).load("http://www.gamemall.example" + product.getGoods_img()).into(image);
					name.setText(product.getGoods_name());
					score.setText(product.getMarket_price() + "积分");
					desc.setText(product.getKeywords());
					goodsId = product.getGoods_id();
					goodsName = product.getGoods_name();
				} else {
					ToastUtil2.show(map.get("message"));
				}
			}
		});
	}

	/**
	 * Copied from the product so the link listener can build the description page and its title.
	 */
	private String goodsId,goodsName;

	private void initView() {
		prefs = PreferenceManager.getDefaultSharedPreferences(AppUtils.getContext());
		// "0" is the default when no id is stored, and the rest of the class treats it as not
		// logged in.
		userId = prefs.getString("user_id", "0");
		close.setOnClickListener((View v) -> {
					finish();
				}
		);
		title.setText("商品详情页");
		// Shows the introduction tab by default: everything is hidden first, then only the
		// introduction pair is made visible.
		hideTipViews();
		tipLinear.setVisibility(View.VISIBLE);
		introduceView.setVisibility(View.VISIBLE);
		link.setOnClickListener(v -> {
			Intent intent = new Intent(self, BrowserActivity.class);
			intent.putExtra("link","http://www.gamemall.example/?ct=azmall&ac=goods_jieshao&id="+goodsId);
			intent.putExtra("name",goodsName);
			startActivity(intent);
		});
		tip.setOnClickListener(v -> {
			hideTipViews();
			tipImage.setVisibility(View.VISIBLE);
			tipView.setVisibility(View.VISIBLE);
		});
		introduce.setOnClickListener(v -> {
			hideTipViews();
			tipLinear.setVisibility(View.VISIBLE);
			introduceView.setVisibility(View.VISIBLE);
		});

		select.setOnClickListener(v -> {
			if (product != null) showPopupWindow();
		});
		// Checks run in this order: first a quantity must be chosen, then the user must be logged
		// in, and only then is the order screen opened.
		get.setOnClickListener(v -> {
			if (quantity == 0) {
				ToastUtil2.show("请选择规格及数量");
			} else if (userId.equals("0")) {
				Intent intent = new Intent(ProductActivity.this, LoginActivity.class);
				startActivity(intent);
			} else {
				Intent intent = new Intent(self, OrderDoneActivity.class);
				intent.putExtra("aid", aid);
				intent.putExtra("uname", uname);
				intent.putExtra("uaddress", uaddress);
				intent.putExtra("uphone", uphone);
				intent.putExtra("pname", product.getGoods_name());
				intent.putExtra("pid", product.getGoods_id());
				intent.putExtra("pnum", "" + quantity);
				// The total is the unit price times the quantity, for example "50" and 3 give
				// "150". parseInt throws if market_price is not a whole-number string.
				intent.putExtra("pscore", "" + Integer.parseInt(product.getMarket_price()) * quantity);
				intent.putExtra("uid", userId);
				intent.putExtra("pimage", "http://www.gamemall.example" + product.getGoods_img());
				startActivity(intent);
			}
		});
		share.setOnClickListener(v -> {
			if (product == null) return;
			UMImage image = new UMImage(self, "http://www.gamemall.example" + product.getGoods_img());
			String url = "http://www.gamemall.example/?ct=product&goods_id=" + product.getGoods_id();
			UMWeb web = new UMWeb(url);
			web.setTitle(product.getGoods_name());
			web.setThumb(image);
			web.setDescription(product.getKeywords());
			new ShareAction(self).withMedia(web).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN).setCallback(shareListener).open();
		});
		// The share entry is shown only when AppUtils.isAppProcess returns true for this activity.
		if(AppUtils.isAppProcess(self)){
			share.setVisibility(View.VISIBLE);
		}else{
			share.setVisibility(View.GONE);
		}
	}

	private UMShareListener shareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA platform) {
		}

		@Override
		public void onResult(SHARE_MEDIA platform) {
			Toast.makeText(self, "分享成功", Toast.LENGTH_LONG).show();
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Toast.makeText(self, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(self, "分享取消", Toast.LENGTH_LONG).show();
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reacts only to resultCode 1 with requestCode 1, which is the request made from the
		// popup's address row. addressText is set at that point, because that row only exists
		// inside the popup.
		if (resultCode == 1) {
			switch (requestCode) {
				case 1:
					uaddress = data.getStringExtra("address");
					aid = data.getStringExtra("aid");
					uname = data.getStringExtra("uname");
					uphone = data.getStringExtra("uphone");
					addressText.setText(uaddress);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Builds a new popup on each call. It dims the activity to 70% opacity while open and restores
	 * full opacity on dismiss. Its count, buy and address widgets write back into this activity's
	 * fields.
	 */
	private void showPopupWindow() {
		View popupView = LayoutInflater.from(self).inflate(R.layout.product_popwindow, null, false);
		popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setTouchable(true);
		popupWindow.setAnimationStyle(R.style.PopupAnimation);
		// LayoutInflater.inflate(resource, root); 第一个参数表示布局的ID
		// 第二个参数表示父容器，这里为 null。
		View tabView = LayoutInflater.from(self).inflate(R.layout.act_product, null);
		// The freshly inflated layout serves only as the anchor for showAtLocation, and the popup
		// is placed at the bottom.
		popupWindow.showAtLocation(tabView, Gravity.BOTTOM, 0, 0);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.7f;
		getWindow().setAttributes(lp);
		popupWindow.setOnDismissListener(() -> {
			WindowManager.LayoutParams lp1 = getWindow().getAttributes();
			lp1.alpha = 1f;
			getWindow().setAttributes(lp1);
		});
		TextView count = (TextView) popupView.findViewById(R.id.carts_count);
		TextView subtract = (TextView) popupView.findViewById(R.id.carts_subtract);
		View pBg = popupView.findViewById(R.id.product_bg);
		TextView plus = (TextView) popupView.findViewById(R.id.carts_plus);
		ImageView image = (ImageView) popupView.findViewById(R.id.product_image);
		TextView price = (TextView) popupView.findViewById(R.id.product_price);
		TextView amount = (TextView) popupView.findViewById(R.id.product_amount);
		TextView buy = (TextView) popupView.findViewById(R.id.pop_buy);
		LinearLayout addressLinear = (LinearLayout) popupView.findViewById(R.id.product_address_linear);
		addressText = (TextView) popupView.findViewById(R.id.product_address);
		// When not logged in, the address row shows a prompt and gets no click listener, so
		// AddressSelectActivity cannot be opened.
		if (userId.equals("0")) {
			addressText.setText("请登陆后选择地址");
			addressLinear.setClickable(false);
		} else {
			OkHttpUtils.post().url("http://www.gamemall.example/?ct=azmall&ac=address").addParams("uid", userId).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e, int id) {
				}

				@Override
				public void onResponse(String response, int id) {
					Map<String, String> map = JsonUtil.toMap(response);
					String codeR = map.get("code");
					String messageR = map.get("message");
					String dataR = map.get("data");
					List<Address> addressArray = new ArrayList<Address>();
					// Code "0" and code "2" only show the message. Code "1" parses the data array
					// and takes its first entry as the default address.
					if (codeR.equals("0")) {
						ToastUtil2.show(messageR);
					} else if (codeR.equals("1")) {
						JsonArray jsonArray = new JsonParser().parse(dataR).getAsJsonArray();
						Gson gson = new Gson();
						for (JsonElement jsonElement : jsonArray) {
							Address address = gson.fromJson(jsonElement, Address.class);
							addressArray.add(address);
						}
						aid = addressArray.get(0).getId();
						// The displayed address joins province, city and street with no separator.
						uaddress = addressArray.get(0).getProvince() + addressArray.get(0).getCity() + addressArray.get(0).getUaddress();
						uname = addressArray.get(0).getConsignee();
						uphone = addressArray.get(0).getMobile();
						addressText.setText(uaddress);
					} else if (codeR.equals("2")) {
						ToastUtil2.show(messageR);
					}
				}
			});
			addressLinear.setOnClickListener(v -> {
				startActivityForResult(new Intent(self, AddressSelectActivity.class), 1);
			});
		}

		pBg.setOnClickListener(v -> {
			popupWindow.dismiss();
		});
		subtract.setOnClickListener((v) -> {
			// Decrement clamps at 1, so "1" stays "1" and "4" becomes "3". Increment has no upper
			// bound.
			count.setText(Integer.toString(Math.max(1, Integer.parseInt(count.getText().toString()) - 1)));
		});
		plus.setOnClickListener((v) -> {
			count.setText(Integer.toString(Integer.parseInt(count.getText().toString()) + 1));
		});
		amount.setText(product.getGoods_number());
		Glide.with(this).load("http://www.gamemall.example" + product.getGoods_img()).into(image);
		price.setText(product.getMarket_price() + "积分");
		buy.setOnClickListener((v) -> {
			// Quantity is taken from the counter only when buy is pressed; closing the popup any
			// other way keeps the previous quantity.
			quantity = Integer.parseInt(count.getText().toString());
			popupWindow.dismiss();
			selectTv.setText("已选择:" + quantity);
		});
		popupView.setFocusable(true);
		popupView.setFocusableInTouchMode(true);
		popupView.setOnKeyListener((View v, int keyCode, KeyEvent event) -> {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
			}
			// Returning false lets the back key event keep propagating after the popup is
			// dismissed.
			return false;
		});
	}

	/**
	 * Resets all four tab views to GONE so that each caller can then show just the pair for its
	 * tab.
	 */
	private void hideTipViews() {
		introduceView.setVisibility(View.GONE);
		tipView.setVisibility(View.GONE);
		tipLinear.setVisibility(View.GONE);
		tipImage.setVisibility(View.GONE);
	}
}
