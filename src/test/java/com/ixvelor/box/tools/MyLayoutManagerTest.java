/*
 * Checks the page callbacks of MyLayoutManager on a RecyclerView of four full-size pages inside a
 * plain Activity. The plain Application in Config keeps the app's own one from running. The
 * listener records each callback as a string in calls, and settle lets smooth scrolls finish
 * before the list is compared. After the first layout there is one init for page 0, and a later
 * data change adds none. A scroll releases the page it leaves, with isNext true going forward and
 * false going back, and selects the new page with isBottom true only for the last, index 3.
 */
package com.ixvelor.box.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvelor.box.interfaces.OnViewPagerListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The page callbacks the video feeds play and release their videos by. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MyLayoutManagerTest {
    /**
     * Filled by the listener and read by the asserts; it is cleared before each scroll, so only
     * that scroll's callbacks are compared.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void pageCallbacksFollowTheScrolling() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        activity.setContentView(recyclerView);
        recyclerView.setAdapter(new PagesAdapter(4));
        MyLayoutManager manager = new MyLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The listener is attached before settle lets the first layout run, so the first init is
        // recorded.
        manager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete(int position, boolean isShotVideo) {
                calls.add("init " + position);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                calls.add("release " + isNext + " " + position);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                calls.add("select " + position + " " + isBottom);
            }
        });
        settle();
        assertEquals("[init 0]", calls.toString());
        // A data change after the first layout is no page change.
        recyclerView.getAdapter().notifyDataSetChanged();
        settle();
        assertEquals("[init 0]", calls.toString());

        calls.clear();
        recyclerView.smoothScrollToPosition(1);
        settle();
        assertEquals("[release true 0, select 1 false]", calls.toString());
        // The first child is page 1, so the scroll stopped on a whole page.
        assertEquals(1, manager.getPosition(recyclerView.getChildAt(0)));

        calls.clear();
        recyclerView.smoothScrollToPosition(3);
        settle();
        // Going from 1 to 3 may pass page 2, so only the last select, with isBottom true for the
        // last of four pages, and the release of page 1 are checked.
        assertEquals("select 3 true", calls.get(calls.size() - 1));
        assertEquals(true, calls.contains("release true 1"));

        calls.clear();
        recyclerView.smoothScrollToPosition(2);
        settle();
        // On the way back page 3 is released with isNext false, and page 2 is not the bottom.
        assertEquals("select 2 false", calls.get(calls.size() - 1));
        assertEquals(true, calls.contains("release false 3"));
    }

    /**
     * Moves the main looper's clock 200 times by 16 ms, 3.2 s in all, to let a smooth scroll
     * finish and come to rest.
     */
    private void settle() {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /**
     * Each item is a TextView with MATCH_PARENT in both directions, so one page fills the list;
     * its text shows its position.
     */
    private static class PagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int count;

        PagesAdapter(int count) {
            this.count = count;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView page = new TextView(parent.getContext());
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("page " + position);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
