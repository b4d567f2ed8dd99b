/*
 * Drives the shipping-address screens end to end: list, add, edit, make default and delete. The
 * helpers add addresses through the real screens, so every test logs in first. It then reopens
 * AddressActivity with start() to read what the backend now holds, not what an earlier list kept
 * in memory. Regions are chosen in the picker dialog, whose first two NumberPicker children take
 * province and city indexes.
 */
package zenbedor.bjkyzh.combo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Dispatcher;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import top.defaults.view.DivisionPickerView;

import zenbedor.bjkyzh.combo.AppTest;
import zenbedor.bjkyzh.combo.R;

/** The shipping addresses of the points mall. */
public class AddressTest extends AppTest {
    /** Picks a province and a city (by their places in assets/area.json) in the region picker the tap opens. */
    static void pickRegion(View tap, int province, int city) {
        click(tap);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Children 0 and 1 are the province and city wheels. The assertions show that indexes 2,1
        // give Guangdong, Shenzhen and that 3,0 give Zhejiang, Hangzhou.
        DivisionPickerView picker = dialog.findViewById(R.id.divisionPicker);
        ((NumberPicker) picker.getChildAt(0)).setValue(province);
        ((NumberPicker) picker.getChildAt(1)).setValue(city);
        click(dialog.findViewById(R.id.done));
    }

    /** Adds an address from the address list, as its "new address" button does; Guangdong, Shenzhen. */
    static void addAddress(AddressActivity list, String name, boolean byDefault) {
        click(list, R.id.address_new);
        AddressNewActivity add = follow(list, AddressNewActivity.class);
        type(add, R.id.address_name, name);
        type(add, R.id.address_phone, "13800138000");
        type(add, R.id.address_address1, "科技园1号");
        click(add, R.id.address_commit);
        // The first commit, with name, phone and street filled but no region, is refused with the
        // empty-field toast, so the region is required.
        assertEquals("请检查是否有未填的项", toast());
        pickRegion(add.findViewById(R.id.address_address), 2, 1);
        assertEquals("广东省深圳市", text(add, R.id.address_address));
        // A click toggles the default switch, which starts on, so only non-default addresses need
        // it.
        if (!byDefault) click(add, R.id.address_radio);
        click(add, R.id.address_commit);
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());
    }

    /** Whether the screen's loading overlay (LoadingUtil lays it over the window) is up. */
    static boolean loading(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The overlay is taken to be the decor view's last child, so this holds only while nothing
        // is added above it.
        return decor.getChildAt(decor.getChildCount() - 1).getVisibility() == View.VISIBLE;
    }

    static View row(AddressActivity list, int position) {
        ListView view = list.findViewById(R.id.address_list);
        // Asks the adapter for a new view with no recycled one, so the row shows the adapter's
        // current data even if it was never laid out.
        return view.getAdapter().getView(position, null, view);
    }

    static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void addEditMakeDefaultAndDelete() {
        login();
        AddressActivity list = start(AddressActivity.class);
        // A new user has no addresses, and the list reports that in a toast.
        assertEquals("暂无收货地址", toast());
        addAddress(list, "张三", true);
        addAddress(list, "李四", false);

        // Reopened so rows come from the backend; the address added as default is first and marked
        // default, and the other offers the make-default action.
        list = start(AddressActivity.class);
        View first = row(list, 0);
        assertEquals("张三", rowText(first, R.id.address_item_name));
        assertEquals("广东省 深圳市 科技园1号", rowText(first, R.id.address_item_address));
        assertEquals("默认地址", rowText(first, R.id.address_item_state));
        assertEquals("设为默认", rowText(row(list, 1), R.id.address_item_state));

        click(first.findViewById(R.id.address_item_edit));
        AddressEditActivity edit = follow(list, AddressEditActivity.class);
        assertEquals("张三", text(edit, R.id.address_name));
        type(edit, R.id.address_name, "张三丰");
        pickRegion(edit.findViewById(R.id.address_select), 3, 0);
        click(edit, R.id.address_commit);
        assertEquals("修改成功", toast());
        assertTrue(edit.isFinishing());

        list = start(AddressActivity.class);
        assertEquals("浙江省 杭州市 科技园1号", rowText(row(list, 0), R.id.address_item_address));
        // Rows are reread from the same list after the tap, so the default mark moves in place
        // without reopening the screen.
        click(row(list, 1).findViewById(R.id.address_item_state));
        assertEquals("修改成功", toast());
        assertEquals("默认地址", rowText(row(list, 1), R.id.address_item_state));
        assertEquals("设为默认", rowText(row(list, 0), R.id.address_item_state));

        // The count is checked on the open adapter and again on a reopened list, so the local
        // removal and the backend agree.
        click(row(list, 0).findViewById(R.id.address_item_delete));
        assertEquals("删除成功", toast());
        ListView view = list.findViewById(R.id.address_list);
        assertEquals(1, view.getAdapter().getCount());
        list = start(AddressActivity.class);
        assertEquals("李四", rowText(row(list, 0), R.id.address_item_name));
    }

    @Test
    public void unfinishedAddressesAreRefused() {
        login();
        AddressActivity list = start(AddressActivity.class);
        click(list, R.id.address_new);
        AddressNewActivity add = follow(list, AddressNewActivity.class);
        type(add, R.id.address_phone, "1380013");
        click(add, R.id.address_commit);
        assertEquals("手机号格式不正确", toast());
        type(add, R.id.address_phone, "13800138000");
        click(add, R.id.address_commit);
        assertEquals("请检查是否有未填的项", toast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void twoQuickDeletesRemoveBothRows() {
        login();
        AddressActivity list = start(AddressActivity.class);
        addAddress(list, "张三", true);
        addAddress(list, "李四", false);
        list = start(AddressActivity.class);
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        int max = calls.getMaxRequests();
        calls.setMaxRequests(1); // the answers come back in the order of the taps
        try {
            // Both taps happen before settle(), so the second delete is sent while the first is
            // still outstanding; the finally restores the limit on the shared dispatcher for later
            // tests.
            row(list, 0).findViewById(R.id.address_item_delete).performClick();
            row(list, 1).findViewById(R.id.address_item_delete).performClick();
            settle();
        } finally {
            calls.setMaxRequests(max);
        }
        assertEquals(0, ((ListView) list.findViewById(R.id.address_list)).getAdapter().getCount());
    }

    @Test
    public void editOfAnAddressDeletedMeanwhileIsRefused() {
        login();
        addAddress(start(AddressActivity.class), "张三", true);
        AddressActivity list = start(AddressActivity.class);
        click(row(list, 0).findViewById(R.id.address_item_edit));
        AddressEditActivity edit = follow(list, AddressEditActivity.class);
        // A fresh list deletes the only address while the edit screen stays open, so the commit
        // names an address the backend no longer has, and the overlay must be down after the
        // refusal.
        click(row(start(AddressActivity.class), 0).findViewById(R.id.address_item_delete));
        click(edit, R.id.address_commit);
        assertEquals("地址不存在", toast());
        assertFalse(loading(edit));
    }
}
