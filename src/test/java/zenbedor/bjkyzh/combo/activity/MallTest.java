/*
 * Tests the points mall. It covers the goods grid on MainActivity's score tab with paging by
 * pull-up, ProductActivity opened by an "id" extra, and its quantity popup. It also covers
 * OrderDoneActivity with address choice, redemption against the user's points, and the history and
 * balance screens. Points come from PointsTest.signIn and addresses from AddressTest.addAddress,
 * so those helpers shape the data each test sees. Started activities and activity results are
 * passed along by hand through Robolectric shadows.
 */
package zenbedor.bjkyzh.combo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Accounts;
import backend.Backend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zenbedor.bjkyzh.combo.AppTest;
import zenbedor.bjkyzh.combo.MainActivity;
import zenbedor.bjkyzh.combo.R;

/** The points mall: goods, a product's page, redeeming goods for points, the redemption history. */
public class MallTest extends AppTest {
    /**
     * Starts ProductActivity with the goods id in its "id" extra and settles its requests before
     * returning.
     */
    private static ProductActivity product(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class);
        return start(ProductActivity.class, intent.putExtra("id", id));
    }

    /** Chooses the quantity in the product's popup (taps + plus times, or - as often); returns the popup's address line. */
    private static String choose(ProductActivity product, int plus) {
        click(product, R.id.product_select);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < plus; i++) click(popup.findViewById(R.id.carts_plus));
        for (int i = 0; i > plus; i--) click(popup.findViewById(R.id.carts_subtract));
        click(popup.findViewById(R.id.pop_buy));
        return ((TextView) popup.findViewById(R.id.product_address)).getText().toString();
    }

    @Test
    public void mallListsTheGoodsPageByPage() {
        PointsTest.signIn(login());
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_score);
        RecyclerView grid = main.findViewById(R.id.score_recycler);
        // One header row plus a first page of six goods; the header holds the balance, 10 after
        // one sign-in.
        assertEquals(1 + 6, grid.getAdapter().getItemCount());
        RecyclerView.ViewHolder top = grid.findViewHolderForAdapterPosition(0);
        assertEquals("10", ((TextView) top.itemView.findViewById(R.id.score_score)).getText().toString());
        View sticker = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("游戏贴纸", ((TextView) sticker.findViewById(R.id.score_product_item_name)).getText().toString());
        assertEquals("5积分", ((TextView) sticker.findViewById(R.id.score_product_item_score)).getText().toString());

        pullUp(grid, main.findViewById(R.id.score_root));
        // The pull-up loads the next page, which adds two goods for eight in all.
        assertEquals(1 + 8, grid.getAdapter().getItemCount());

        // The sticker and header views were taken before the pull-up and still open the product
        // page and the history.
        click(sticker);
        ProductActivity product = follow(main, ProductActivity.class);
        assertEquals("游戏贴纸", text(product, R.id.product_name));
        click(top.itemView.findViewById(R.id.score_history));
        follow(main, BuyHistoryActivity.class);
    }

    @Test
    public void productDetailAndIntroduction() {
        ProductActivity product = product("2");
        assertEquals("商品详情页", text(product, R.id.title_tv));
        assertEquals("手机支架", text(product, R.id.product_name));
        assertEquals("50积分", text(product, R.id.product_score));
        assertEquals("可折叠桌面手机支架", text(product, R.id.product_tip_desc));
        click(product, R.id.product_tip);
        // The tip tab shows its image and hides the text block.
        assertEquals(View.VISIBLE, product.findViewById(R.id.product_tip_image).getVisibility());
        assertEquals(View.GONE, product.findViewById(R.id.product_tip_linear).getVisibility());
        click(product, R.id.product_introduce);
        click(product, R.id.product_tip_link);
        BrowserActivity page = follow(product, BrowserActivity.class);
        assertEquals("手机支架", text(page, R.id.title_tv));
        // The browser takes the product's name as its title and loads a page built from the goods
        // id.
        assertEquals("http://www.gamemall.example/?ct=azmall&ac=goods_jieshao&id=2",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.browser_webview)).getLastLoadedUrl());
    }

    @Test
    public void redeemForAChosenAddressAndQuantity() {
        String uid = login();
        PointsTest.signIn(uid);
        AddressActivity addresses = start(AddressActivity.class);
        AddressTest.addAddress(addresses, "张三", true);
        AddressTest.addAddress(addresses, "李四", false);

        ProductActivity product = product("1");
        // The popup shows the default address in full. One plus tap from the starting quantity of
        // 1 gives 2, and 2 stickers at 5 points each make the 10 points on the order.
        assertEquals("广东省深圳市科技园1号", choose(product, 1));
        assertEquals("已选择:2", text(product, R.id.product_select_tv));
        click(product, R.id.product_get);
        OrderDoneActivity order = follow(product, OrderDoneActivity.class);
        assertEquals("张三", text(order, R.id.order_name));
        assertEquals("2", text(order, R.id.order_num));
        assertEquals("10", text(order, R.id.order_score));

        // The order screen starts AddressSelectActivity for a result; the test runs it, clicks the
        // second row and hands the result back by hand.
        click(order, R.id.order_address_select);
        Intent pick = shadowOf(order).getNextStartedActivityForResult().intent;
        AddressSelectActivity select = start(AddressSelectActivity.class, pick);
        ListView list = select.findViewById(R.id.address_list);
        list.performItemClick(null, 1, 1);
        shadowOf(order).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("李四", text(order, R.id.order_name));

        click(order, R.id.order_get);
        assertEquals("兑换成功", toast());
        assertTrue(Backend.overTls.get("azmall/goods_pay"));
        assertTrue(order.isFinishing());
        // Ten points spent from ten leave none, and the history and balance screens show the
        // charge and the empty balance.
        assertEquals("0", Accounts.user(uid).points);

        BuyHistoryActivity history = start(BuyHistoryActivity.class);
        ListView rows = history.findViewById(R.id.buyhistory_list);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("游戏贴纸", ((TextView) row.findViewById(R.id.buyhistory_name)).getText().toString());
        assertEquals("-10积分", ((TextView) row.findViewById(R.id.buyhistory_score)).getText().toString());
        ScoreActivity score = start(ScoreActivity.class);
        assertEquals("0", text(score, R.id.tv_balance));
    }

    @Test
    public void refusedRedemptions() {
        ProductActivity product = product("1");
        // Logged out, the popup's address line asks the user to log in, and getting the goods
        // opens LoginActivity.
        assertEquals("请登陆后选择地址", choose(product, 0));
        click(product, R.id.product_get);
        follow(product, LoginActivity.class);

        String uid = login();
        product = product("1");
        click(product, R.id.product_get);
        assertEquals("请选择规格及数量", toast());
        // Choosing with no addresses gives the no-address toast. Two minus taps from 1 leave the
        // quantity at 1, so it never drops below one.
        choose(product, 0);
        assertEquals("暂无收货地址", toast());
        choose(product, -2);
        assertEquals("已选择:1", text(product, R.id.product_select_tv));
        click(product, R.id.product_get);
        OrderDoneActivity order = follow(product, OrderDoneActivity.class);
        click(order, R.id.order_get);
        // An order with no address is refused and the screen stays open.
        assertEquals("请选择地址", toast());

        AddressTest.addAddress(start(AddressActivity.class), "王五", true);
        product = product("1");
        choose(product, 0);
        click(product, R.id.product_get);
        order = follow(product, OrderDoneActivity.class);
        // This user never signed in for points, so the 5-point order is refused, the screen stays
        // open and the balance stays 0.
        click(order, R.id.order_get);
        assertEquals("积分不足", toast());
        assertFalse(order.isFinishing());
        assertEquals("0", Accounts.user(uid).points);
    }

    @Test
    public void tapsWhileTheProductIsLoadingWait() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("id", "1");
        ProductActivity product;
        synchronized (Backend.class) { // the stand-in answers once the taps are done
            product = Robolectric.buildActivity(ProductActivity.class, intent).setup().get();
            product.findViewById(R.id.product_select).performClick();
            product.findViewById(R.id.product_share).performClick();
        }
        // Only now do the product request and the effects of both taps complete; the page must
        // show the product, and the popup must work as it does for a loaded page.
        settle();
        assertEquals("游戏贴纸", text(product, R.id.product_name));
        assertEquals("请登陆后选择地址", choose(product, 0));
    }
}
