/*
 * Robolectric tests of MenuManageActivity, the editor for the home page's shortcut grid.
 * openEditor logs in, shows two work-mode fragments on MainActivity and taps 编辑. It keeps the
 * MainActivity controller and the professional page's view in fields so a test can resume the home
 * page afterwards. The tests remove shortcuts from the top grid and add them from the grid of a
 * group in the expandable list. They drag one shortcut by a long press and touch events. They save
 * with the title's right button, or leave with back, and then compare the titles kept under the
 * "Users" object with the ones expected.
 */
package com.veltavex.agentmanage.theediticon;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseApplication;
import com.veltavex.agentmanage.home.Fragment1;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.home.ProfessionalWorkFragment;
import com.veltavex.agentmanage.home.WorkModeHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit the home shortcut menu (opened from the professional home page's 编辑) by drag and drop. */
@RunWith(RobolectricTestRunner.class)
public class MenuManageTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Set by openEditor and used at the end of the first test to resume the home page after
     * saving.
     */
    private ActivityController<MainActivity> main;
    /**
     * The professional page's root view; its ico_recycle list is checked after the home page
     * resumes.
     */
    private View professional;

    @Test
    public void shortcutsAreRemovedAddedAndDraggedThenSaved() throws Exception {
        MenuManageActivity editor = openEditor();
        GridView grid = editor.findViewById(R.id.gridview);
        // The editor starts with six shortcuts.
        assertEquals(6, grid.getCount());

        // After a removal the next shortcut moves into index 1, so the same index twice removes
        // the second and third shortcuts.
        removeAt(grid, 1); // 刷畅付享返现
        removeAt(grid, 1); // 畅付营销积分
        addFromGroup(editor, 0, 0); // 增员, from the channel services
        assertEquals(Arrays.asList("管理畅付终端", "积分", "商户邀请", "机具激活", "增员"), titles(grid));

        // Long press the first shortcut and drag it onto the third.
        View first = item(grid, 0);
        // The long-click listener is called directly with the first item's view to start the drag,
        // without a real long-press gesture.
        grid.getOnItemLongClickListener().onItemLongClick(grid, first, 0, 0);
        View third = item(grid, 2);
        // Moves and releases at the centre of the third item, taken from its left, top, width and
        // height in grid coordinates.
        touch(grid, MotionEvent.ACTION_MOVE, third.getLeft() + third.getWidth() / 2, third.getTop() + third.getHeight() / 2);
        touch(grid, MotionEvent.ACTION_UP, third.getLeft() + third.getWidth() / 2, third.getTop() + third.getHeight() / 2);
        // Runs 800 ms of the main looper so the reordering the drop posts has happened before the
        // titles are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(Arrays.asList("积分", "商户邀请", "管理畅付终端", "机具激活", "增员"), titles(grid));

        WorkModeHost.tap(editor.findViewById(R.id.text_title_right));
        // The editor finishes only after 1100 ms of the main looper, so isFinishing and the saved
        // list are checked after this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(editor.isFinishing());
        assertEquals(Arrays.asList("积分", "商户邀请", "管理畅付终端", "机具激活", "增员"), saved());

        // Resuming MainActivity reloads the professional page, whose shortcut list then holds the
        // five saved entries.
        main.pause().resume();
        HomePageTest.settle(server);
        assertEquals(5, ((RecyclerView) professional.findViewById(R.id.ico_recycle)).getAdapter().getItemCount());
    }

    @Test
    public void theMenuKeepsFourToEightShortcutsAndBackDiscardsTheChanges() throws Exception {
        MenuManageActivity editor = openEditor();
        GridView grid = editor.findViewById(R.id.gridview);

        removeAt(grid, 1);
        removeAt(grid, 1);
        removeAt(grid, 1);
        // Four is the lower bound: the third removal is refused with this toast and the grid keeps
        // four items.
        assertEquals("真的不能再少了", ShadowToast.getTextOfLatestToast());
        assertEquals(4, grid.getCount());
        for (int i = 0; i < 5; i++) {
            // Four additions reach eight; the fifth is refused with a toast and the grid stays at
            // eight.
            addFromGroup(editor, 0, i); // 增员, 终端划分, 授权管理, 交易数据, then 我的资产 once eight are chosen
        }
        assertEquals("最多可添加8个快捷功能", ShadowToast.getTextOfLatestToast());
        assertEquals(8, grid.getCount());

        WorkModeHost.tap(editor.findViewById(R.id.image_title_back));
        assertTrue(editor.isFinishing());
        // Back finishes the editor without saving, so the stored list is still the original six
        // titles in their original order.
        assertEquals(Arrays.asList("管理畅付终端", "刷畅付享返现", "畅付营销积分", "积分", "商户邀请", "机具激活"), saved());
    }

    /** Logs in, lets the work-mode home store the menus, and taps 编辑 on the professional home page. */
    private MenuManageActivity openEditor() throws Exception {
        main = HomePageTest.start(server, "13800000001");
        // Fragment1 is shown before the professional page so that the menus are stored, as the
        // javadoc says, before 编辑 opens the editor.
        WorkModeHost.show(main.get(), server, new Fragment1());
        professional = WorkModeHost.show(main.get(), server, new ProfessionalWorkFragment()).getView();
        // Clears earlier intents so the next started activity read below can only come from the 编辑
        // tap.
        shadowOf(main.get()).clearNextStartedActivities();
        WorkModeHost.tap(professional.findViewById(R.id.tv_compile));
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MenuManageActivity.class.getName(), next.getComponent().getClassName());
        // The editor is built from the intent the tap produced, so it gets whatever extras the
        // home page put in.
        return Robolectric.buildActivity(MenuManageActivity.class, next).setup().get();
    }

    private static View item(AdapterView<?> grid, int position) {
        // Runs 100 ms of the main looper so layout is done, then turns the adapter position into a
        // child index by subtracting the first visible position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    private static void removeAt(GridView grid, int position) {
        item(grid, position).findViewById(R.id.delete_img).performClick();
    }

    /** Taps the plus of a menu in a group of the list of all menus. */
    private static void addFromGroup(MenuManageActivity editor, int group, int child) {
        ExpandableListView all = editor.findViewById(R.id.expandableListView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Packs the group's first child, turns it into a flat index and subtracts the first
        // visible position. That child row holds the group's own GridView of menus.
        int flat = all.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 0));
        GridView menus = all.getChildAt(flat - all.getFirstVisiblePosition()).findViewById(R.id.gv_item_cate_child);
        // In the grid of all menus the delete_img view acts as the plus button that adds the menu
        // to the shortcuts.
        item(menus, child).findViewById(R.id.delete_img).performClick();
    }

    private static void touch(View view, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and meta state is 0; the event is recycled after
        // the view has handled it.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    private static List<String> titles(GridView grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            titles.add(text(item(grid, i), R.id.name_tv));
        }
        return titles;
    }

    @SuppressWarnings("unchecked")
    private static List<String> saved() {
        List<String> titles = new ArrayList<>();
        // readObject returns an untyped object, hence the unchecked cast; the titles come back in
        // their stored order.
        for (MenuEntity menu : (List<MenuEntity>) BaseApplication.getInstance().readObject("Users")) {
            titles.add(menu.getTitle());
        }
        return titles;
    }
}
