/*
 * Checks the information screens. About shows fixed contact text and opens BrowserActivity with a
 * link and caption for the WeChat picture. Info shows the version and asks the backend for an
 * update. Service dials its phone number, and Feedback sends text with the user's id and contact,
 * read back through Info.feedback(). AntiAddictionActivity takes its title and picture from a
 * "type" extra.
 */
package zenbedor.bjkyzh.combo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import backend.Backend;
import backend.Games;
import backend.Info;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import zenbedor.bjkyzh.combo.AppTest;
import zenbedor.bjkyzh.combo.R;

public class InfoTest extends AppTest {
    @Test
    public void aboutShowsTheVersionAndContactDetails() {
        AboutActivity about = start(AboutActivity.class);
        assertEquals("V1.1.20191112-21", text(about, R.id.version));
        assertEquals("400-800-1234", text(about, R.id.about_phone_tv));
        assertEquals("service@gamecenter.example", text(about, R.id.about_email_tv));
        assertEquals("www.gamecenter.example", text(about, R.id.about_pc_tv));
        assertEquals("游戏中心网络科技有限公司  版权所有", text(about, R.id.about_company));

        click(about, R.id.about_wechat);
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.gamebox.example/img/weixin.png", page.getStringExtra("link"));
        assertEquals("请截屏至微信扫描", page.getStringExtra("name"));
    }

    @Test
    public void infoShowsTheVersionAndChecksForAnUpdate() {
        InfoActivity info = start(InfoActivity.class);
        assertEquals("信息查看", text(info, R.id.title_tv));
        assertEquals("58", text(info, R.id.select_versionCode));
        assertEquals("1.1.20191112", text(info, R.id.select_versionName));
        // Games.latestVersion is static and shared by every test, so it is set for this check and
        // restored in finally whatever the assertions do.
        int latest = Games.latestVersion;
        Games.latestVersion = 21;
        try {
            click(info, R.id.bottom_button);
            assertEquals("已经是最新版本", toast());
            // The update check must also have reached the backend's azupdate/isupdate path with
            // overTls true.
            assertTrue(Backend.overTls.get("azupdate/isupdate"));
        } finally {
            Games.latestVersion = latest;
        }
    }

    @Test
    public void contactShowsEmailPhoneAndQqAndDials() {
        ServiceActivity service = start(ServiceActivity.class);
        assertEquals("邮箱 : service@gamecenter.example", text(service, R.id.service_email));
        assertEquals("QQ : 800012345", text(service, R.id.service_qq));
        assertEquals("电话 : 400-800-1234", text(service, R.id.service_phone));

        click(service, R.id.service_phone);
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    @Test
    public void feedbackIsStoredAndEmptyFeedbackRefused() {
        String uid = login();
        FeedbackActivity feedback = start(FeedbackActivity.class);
        // Info.feedback() keeps entries from earlier tests, so the size before is saved. The empty
        // submit must leave it unchanged, and the new entry is read at that old size as its index.
        int before = Info.feedback().size();
        click(feedback, R.id.btn_togo);
        assertEquals("请输入反馈内容", toast());
        assertEquals(before, Info.feedback().size());

        type(feedback, R.id.feed_edit, "下载速度太慢");
        type(feedback, R.id.feed_userphone, "13900001111");
        click(feedback, R.id.btn_togo);
        assertEquals("提交成功", toast());
        Map<String, String> sent = Info.feedback().get(before);
        assertEquals(uid, sent.get("uid"));
        assertEquals("13900001111", sent.get("way"));
        assertEquals("下载速度太慢", sent.get("contents"));
    }

    /**
     * Opens the notice with the given type and checks its title and the resource id the shown
     * drawable was created from.
     */
    private void assertNotice(String type, String title, int image) {
        // As MeFragment's two notice rows open it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AntiAddictionActivity.class).putExtra("type", type);
        AntiAddictionActivity notice = start(AntiAddictionActivity.class, intent);
        assertEquals(title, text(notice, R.id.title_tv));
        ImageView picture = notice.findViewById(R.id.anti_image);
        assertEquals(image, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void antiAddictionAndAntiFraudNoticesOpen() {
        // Type "1" gives the anti-addiction notice and "2" the anti-fraud one.
        assertNotice("1", "防沉迷系统说明", R.drawable.anti_add);
        assertNotice("2", "防诈骗声明", R.drawable.anti_fraud);
    }
}
