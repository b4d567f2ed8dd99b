/*
 * Opens the topics screen, TipActivity, expects three topics with 双十一游戏狂欢节 shown first, and checks
 * that tapping the second topic opens Detailed_informationActivity. That activity's WebView should
 * have loaded the article page with id=2.
 */
package zenbedor.bjkyzh.combo.games;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import zenbedor.bjkyzh.combo.AppTest;
import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.Detailed_informationActivity;
import zenbedor.bjkyzh.combo.activity.TipActivity;

public class TopicsTest extends AppTest {
    @Test
    public void topicListOpensItsArticle() {
        TipActivity tip = start(TipActivity.class);
        assertEquals("游戏专题", text(tip, R.id.title_tv));
        RecyclerView list = tip.findViewById(R.id.home_fct_zt_recyclerView);
        // measure(0, 0) passes UNSPECIFIED specs, and the layout on a 1080x1920 area then creates
        // the row views that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("双十一游戏狂欢节", text(tip, R.id.home_zt_title));

        // Child 1 is the second topic, which is why the expected URL ends in id=2.
        click(list.getChildAt(1));
        Detailed_informationActivity article = follow(tip, Detailed_informationActivity.class);
        WebView page = article.findViewById(R.id.information_webview);
        assertEquals("http://www.gamehub.example/?ct=news&ac=info&id=2", shadowOf(page).getLastLoadedUrl());
    }
}
