/*
 * Covers the gift detail, article, information centre and my-gifts screens, each built directly
 * from its own intent rather than reached through the game screen. The tests wait with waitFor for
 * asynchronous answers and lay lists out at a fixed size so rows become children. They read the
 * system clipboard to check copied codes. The claim test registers a new account. The my-gifts
 * test logs into boxtest01, whose held and expired lists it expects to be filled.
 */
package com.ixvelor.box.gamedet;

import static com.ixvelor.box.gamedet.GameDetFlow.click;
import static com.ixvelor.box.gamedet.GameDetFlow.nextStarted;
import static com.ixvelor.box.gamedet.GameDetFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvelor.box.R;
import com.ixvelor.box.ui.activity.GameDetActivity;
import com.ixvelor.box.ui.activity.GiftDetActivity;
import com.ixvelor.box.ui.activity.MyGiftActivity;
import com.ixvelor.box.ui.activity.NewsActivity;
import com.ixvelor.box.ui.activity.NewsDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Gift detail, articles, the information centre, my gifts (my games is beside the download test). */
@RunWith(RobolectricTestRunner.class)
public class GiftsNewsMyGamesTest {

    @Before
    public void setUp() {
        // Leaves no user signed in, so the article and information centre tests run logged out.
        GameDetFlow.started();
    }

    private static Intent intent(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    /**
     * Rows become RecyclerView children only after measure and layout; these tests lay lists out
     * at 1080 by 2400.
     */
    private static void layout(RecyclerView list) {
        list.measure(1080, 2400);
        list.layout(0, 0, 1080, 2400);
    }

    /**
     * Reads the text of the first clip item. getPrimaryClip returns null if nothing was copied,
     * and the test then fails with a NullPointerException.
     */
    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void claimGiftCopyCodeOpenMyGifts() throws Exception {
        GameDetFlow.login(null);
        GiftDetActivity a = Robolectric.buildActivity(GiftDetActivity.class, intent(GiftDetActivity.class).putExtra("gift_id", "2003")).setup().get();
        TextView claim = a.findViewById(R.id.btn_lingqu);
        // The claim button is hidden until the gift detail has arrived.
        waitFor(() -> claim.getVisibility() == View.VISIBLE);
        assertEquals("剑影江湖江湖新秀礼包", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        click(claim);
        waitFor(() -> a.findViewById(R.id.layout_bottom).getVisibility() == View.VISIBLE);
        String code = ((TextView) a.findViewById(R.id.tv_jihuoma)).getText().toString();
        // After the claim, the bottom layout shows an activation code expected to start with JY.
        // Copying must put that exact code on the clipboard.
        assertTrue(code.startsWith("JY"));
        click(a.findViewById(R.id.btn_copy));
        assertEquals(code, clip());
        click(a.findViewById(R.id.btn_lingqujilu));
        assertEquals(MyGiftActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void readArticle() throws Exception {
        // The article page goes into a WebView. The shadow WebView records the last loaded URL,
        // which must end with the article path for id 4003.
        NewsDetailActivity a = Robolectric.buildActivity(NewsDetailActivity.class, intent(NewsDetailActivity.class).putExtra("article_id", 4003)).setup().get();
        WebView web = a.findViewById(R.id.news_webview);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/page/ARTICLE/4003"));
        // the article's game shows in the bar under it; an article without a game shows no bar
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_layout_game).getVisibility());
        assertEquals("剑影江湖", ((TextView) a.findViewById(R.id.tv_game_name)).getText().toString());
        NewsDetailActivity plain = Robolectric.buildActivity(NewsDetailActivity.class, intent(NewsDetailActivity.class).putExtra("article_id", 4001)).setup().get();
        WebView plainWeb = plain.findViewById(R.id.news_webview);
        waitFor(() -> shadowOf(plainWeb).getLastLoadedUrl() != null);
        assertEquals(View.GONE, plain.findViewById(R.id.ll_layout_game).getVisibility());
    }

    @Test
    public void informationCentreListsAndOpensArticles() throws Exception {
        NewsActivity a = Robolectric.buildActivity(NewsActivity.class, intent(NewsActivity.class)).setup().get();
        ViewPager pager = a.findViewById(R.id.view_pager);
        // The information centre has four tabs. After selecting page 1, the test looks for any
        // pager child whose list holds three rows, since pager children are not matched to pages
        // by index.
        assertEquals(4, pager.getAdapter().getCount());
        // activities and announcements hold three articles each
        pager.setCurrentItem(1);
        waitFor(() -> {
            RecyclerView list = pager.getChildAt(1) == null ? null : findList(pager, 3);
            return list != null;
        });
        RecyclerView list = findList(pager, 3);
        layout(list);
        click(list.getChildAt(0));
        Intent open = nextStarted(a);
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        int id = open.getIntExtra("article_id", 0);
        // Either id is accepted, so the row order is not checked.
        assertTrue(id == 4005 || id == 4008);
    }

    /** The information list of the pager that holds count rows, or null. */
    private static RecyclerView findList(ViewPager pager, int count) {
        // Scans each pager child and returns the first recycler_view whose adapter holds exactly
        // count items. It returns null while none does, which is what the wait above polls on.
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.recycler_view);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count) return list;
        }
        return null;
    }

    @Test
    public void myGiftsCopyAndDeleteExpired() throws Exception {
        // The seeded account is used rather than a new one, because both tabs must list gifts.
        GameDetFlow.login("boxtest01");
        MyGiftActivity a = Robolectric.buildActivity(MyGiftActivity.class, intent(MyGiftActivity.class)).setup().get();
        ViewPager pager = a.findViewById(R.id.view_pager);
        RecyclerView held = pager.getChildAt(0).findViewById(R.id.recycler_view);
        waitFor(() -> held.getAdapter() != null && held.getAdapter().getItemCount() > 0);
        layout(held);
        click(held.getChildAt(0).findViewById(R.id.btn_copy));
        // Copying from the first held row must put that row's tv_code text on the clipboard.
        assertEquals(((TextView) held.getChildAt(0).findViewById(R.id.tv_code)).getText().toString(), clip());

        RecyclerView expired = pager.getChildAt(1).findViewById(R.id.recycler_view);
        waitFor(() -> expired.getAdapter() != null && expired.getAdapter().getItemCount() == 1);
        layout(expired);
        // Deleting the expired row first opens a confirmation dialog; the delete is only sent when
        // btn_tips_ok is tapped.
        click(expired.getChildAt(0).findViewById(R.id.btn_delate));
        // the confirm dialog: its confirm button sends the delete
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_tips_ok));
        View clear = pager.getChildAt(1).findViewById(R.id.btn_clear);
        // btn_clear must hide once the delete has emptied the expired list.
        waitFor(() -> clear.getVisibility() == View.GONE);
    }
}
