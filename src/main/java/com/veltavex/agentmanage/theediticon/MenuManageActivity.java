/*
 * Edits the home shortcut menu: a draggable grid of chosen shortcuts above an expandable list of
 * all menus in three groups. Chosen shortcuts are read from the application's "Users" object and
 * copied to "UsersTemp". addShortcut and removeShortcut edit the static list and re-save
 * "UsersTemp". Only the right title action copies "UsersTemp" back over "Users". Those two methods
 * are static and work on static state, so they need no activity instance but depend on onCreate
 * having set app, the lists and gridAdapter.
 */
package com.veltavex.agentmanage.theediticon;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseApplication;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuManageActivity extends Activity {

    TextView textTitleCenter;
    TextView textTitleRight;
    Toolbar toolbar;
    DragGridView dragGridView;
    DragForScrollView sv_index;
    ImageButton imageTitleBack;
    private ExpandableListView expandableListView;
    /**
     * Static, and also used by the static shortcut methods; onDestroy clears them only while this
     * activity's views still use them.
     */
    private static ExpandableMenuAdapter expandableAdapter;
    private static MenuManageAdapter gridAdapter;
    /**
     * Static so the static shortcut methods can save objects and show toasts with the application
     * as context.
     */
    private static BaseApplication app;

    //全部菜单分组
    private static ArrayList<MenuEntity> groupList = new ArrayList<>();
    //选择的菜单
    private static List<MenuEntity> selectedMenus = new ArrayList<>();

    /**
     * Agent grade from preferences, defaulting to "-1"; only "0" adds menus 13 and 14.
     */
    private String userType;
    /**
     * Corp type from preferences, defaulting to empty; only "QD" adds menu 2.
     */
    private String channelCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_manage);
        // Must come before any field use, since the generated binder fills the view fields.
        ButterKnife.bind(this);

        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);

        app = (BaseApplication) getApplication();
        userType = (String)SharedPrefs.getPref(this,SharedPrefs.agentGradeKey,"-1");
        channelCode = (String) SharedPrefs.getPref(this,SharedPrefs.corpTypeKey,"");

        // initDragGrid runs first because buildGroups marks grouped items as selected by comparing
        // them with selectedMenus.
        initDragGrid();
        loadAllMenus();


        textTitleRight.setText("完成");
        // The screen opens already in edit mode; the null check covers buildGroups failing before
        // it creates the list adapter.
        gridAdapter.enterEditMode();
        if (expandableAdapter!=null){
            expandableAdapter.enterEditMode();;
        }

    }

    /**
     * Commits the working copy. It copies "UsersTemp" to "Users" only when "UsersTemp" holds at
     * least one entry, so a missing or empty temp leaves the saved menu unchanged.
     */
    protected void saveUsers() {
        List<MenuEntity> base = (List<MenuEntity>) app.readObject("UsersTemp");
        if (base != null && base.size() > 0) {
            app.saveObject((Serializable) base, "Users");
        }
    }

    /**
     * If nothing is stored under "Users", selectedMenus keeps its earlier contents, since it is
     * static. Writing "UsersTemp" here resets the working copy to the loaded list each time the
     * screen opens.
     */
    private void initDragGrid() {
        List<MenuEntity> menuEntities = (List<MenuEntity>) app.readObject("Users");
        if (menuEntities != null) {
            selectedMenus.clear();
            selectedMenus.addAll(menuEntities);
        }
        app.saveObject((Serializable) selectedMenus, "UsersTemp");

        gridAdapter = new MenuManageAdapter(MenuManageActivity.this, app, selectedMenus);

        dragGridView.setAdapter(gridAdapter);
        dragGridView.setDragCallback(new DragCallback() {
            @Override
            public void onDragStart(int start) {
                Logger.i("start drag at ", "" + start);
                // Drag start and end positions are forwarded to the enclosing scroll view.
                sv_index.onDragStart(start);
            }

            @Override
            public void onDragEnd(int end) {
                Logger.i("end drag at ", "" + end);
                sv_index.onDragEnd(end);
            }
        });
        // A long click puts both adapters in edit mode and starts dragging the pressed position;
        // returning false reports the click as not consumed.
        dragGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                gridAdapter.enterEditMode();

                if (expandableAdapter!=null){
                    expandableAdapter.enterEditMode();;
                }

                dragGridView.startDrag(i);
                return false;
            }
        });
    }

    private void loadAllMenus() {
        // If nothing is stored under "All", MenuAll.size() throws inside the try in buildGroups,
        // and the failure toast is shown.
        List<MenuEntity> MenuAll = (List<MenuEntity>) app.readObject("All");
        buildGroups(MenuAll);
    }

    /**
     * Builds three groups by picking entries by id. Entries join a group in their MenuAll order,
     * not in the order of the checks. Any exception, such as an entry with a null id, is logged
     * and toasted, and the list then gets no adapter.
     */
    private void buildGroups(List<MenuEntity> MenuAll) {
        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        expandableListView.setGroupIndicator(null);
        groupList.clear();
        try {
            MenuEntity indexQDFW = new MenuEntity();
            indexQDFW.setTitle("渠道服务");
            indexQDFW.setId("1");
            List<MenuEntity> indexLC = new ArrayList<>();
            for (int i = 0; i < MenuAll.size(); i++) {
                if (MenuAll.get(i).getId().equals("20")) {
                    indexLC.add(MenuAll.get(i));
                }
                if (MenuAll.get(i).getId().equals("1")) {
                    indexLC.add(MenuAll.get(i));
                }
                // Menu 2 is added only when channelCode is "QD"; with the empty default it is left
                // out.
                if (MenuAll.get(i).getId().equals("2")&&channelCode.equals("QD")) {
                    indexLC.add(MenuAll.get(i));
                }

                if (MenuAll.get(i).getId().equals("3")) {
                    indexLC.add(MenuAll.get(i));
                }
                if (MenuAll.get(i).getId().equals("4")) {
                    indexLC.add(MenuAll.get(i));
                }
                if (MenuAll.get(i).getId().equals("5")) {
                    indexLC.add(MenuAll.get(i));
                }
                if (MenuAll.get(i).getId().equals("6")) {
                    indexLC.add(MenuAll.get(i));
                }
            }

            // Selection is matched by title, not id: any grouped entry whose title equals a chosen
            // shortcut's title is flagged.
            for (int i = 0; i < indexLC.size(); i++) {
                for (int j = 0; j < selectedMenus.size(); j++) {
                    if (indexLC.get(i).getTitle().equals(selectedMenus.get(j).getTitle())) {
                        indexLC.get(i).setSelect(true);
                    }
                }
            }
            indexQDFW.setChilds(indexLC);

            groupList.add(indexQDFW);

            MenuEntity indexSHFW=new MenuEntity();
            indexSHFW.setTitle("商户服务");
            indexSHFW.setId("1");
            List<MenuEntity> indexJX= new ArrayList<>();
            for (int i = 0; i < MenuAll.size(); i++) {
                if (MenuAll.get(i).getId().equals("17")) {
                    indexJX.add(MenuAll.get(i));
                }
                if (MenuAll.get(i).getId().equals("7")) {
                    indexJX.add(MenuAll.get(i));
                }
                if (MenuAll.get(i).getId().equals("8")) {
                    indexJX.add(MenuAll.get(i));
                }
                if (MenuAll.get(i).getId().equals("9")) {
                    indexJX.add(MenuAll.get(i));
                }
                if (MenuAll.get(i).getId().equals("19")){
                    indexJX.add(MenuAll.get(i));
                }

                if (MenuAll.get(i).getId().equals("10")) {
                    indexJX.add(MenuAll.get(i));
                }
                if (MenuAll.get(i).getId().equals("11")) {
                    indexJX.add(MenuAll.get(i));
                }
                // Menus 13 and 14 are added only when the agent grade is "0"; with the "-1"
                // default they are left out.
                if (MenuAll.get(i).getId().equals("13") && "0".equals(userType)) {
                    indexJX.add(MenuAll.get(i));
                }
                if (MenuAll.get(i).getId().equals("14") && "0".equals(userType)) {
                    indexJX.add(MenuAll.get(i));
                }
            }
            for (int i = 0; i < indexJX.size(); i++) {
                for (int j = 0; j < selectedMenus.size(); j++) {
                    if (indexJX.get(i).getTitle().equals(selectedMenus.get(j).getTitle())) {
                        indexJX.get(i).setSelect(true);
                    }
                }
            }
            indexSHFW.setChilds(indexJX);
            groupList.add(indexSHFW);

            MenuEntity indexZHFW=new MenuEntity();
            indexZHFW.setTitle("综合服务");
            indexZHFW.setId("2");
            List<MenuEntity> indexQT=new ArrayList<>();
            for (int i = 0; i < MenuAll.size(); i++) {
                if (MenuAll.get(i).getId().equals("18")) {
                    indexQT.add(MenuAll.get(i));
                }
                if (MenuAll.get(i).getId().equals("15")) {
                    indexQT.add(MenuAll.get(i));
                }
                if (MenuAll.get(i).getId().equals("16")) {
                    indexQT.add(MenuAll.get(i));
                }
            }
            for (int i = 0; i < indexQT.size(); i++) {
                for (int j = 0; j < selectedMenus.size(); j++) {
                    if (indexQT.get(i).getTitle().equals(selectedMenus.get(j).getTitle())) {
                        indexQT.get(i).setSelect(true);
                    }
                }
            }
            indexZHFW.setChilds(indexQT);

            groupList.add(indexZHFW);

            expandableAdapter = new ExpandableMenuAdapter(this, groupList);
            expandableListView.setAdapter(expandableAdapter);
            // Every group starts expanded.
            for (int i = 0; i < expandableAdapter.getGroupCount(); i++) {
                expandableListView.expandGroup(i);
            }
            //分组的点击事件，返回true使分组不折叠
            expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {
                    MenuEntity indexCustomGroupItem = groupList.get(groupPosition);
                    return true;
                }
            });
        } catch (Exception e) {
            Logger.e(e.toString());
            Toast.makeText(this, "菜单加载失败", Toast.LENGTH_SHORT).show();
        }

    }

    public void onMenuSelected(MenuEntity cateModel) {

    }

    /**
     * Clears the selected flag on every grouped child with a matching title, in all groups, and
     * refreshes both adapters; selectedMenus itself stays as it is.
     */
    public void deselectMenu(MenuEntity index) {
        for (int i = 0; i < groupList.size(); i++) {
            for (int k = 0; k < groupList.get(i).getChilds().size(); k++) {
                if (groupList.get(i).getChilds().get(k).getTitle().equals(index.getTitle())) {
                    groupList.get(i).getChilds().get(k).setSelect(false);
                }
            }
        }
        if (expandableAdapter!=null) {
            expandableAdapter.notifyDataSetChanged();
        }
        gridAdapter.notifyDataSetChanged();
    }

    //删除快捷菜单
    public static void removeShortcut(MenuEntity index) {
        // Keeps at least four shortcuts. With 4 chosen, 4-1=3 is below 4, so it toasts and
        // returns; with 5 chosen it goes on to remove.
        if (selectedMenus.size() - 1 < 4) {
            Toast.makeText(app, "真的不能再少了", Toast.LENGTH_SHORT).show();
            return;
        }
        // Matching is by title, and the trimmed list goes only to "UsersTemp"; "Users" changes
        // only when saveUsers runs.
        for (int i = 0; i < selectedMenus.size(); i++) {
            if (index.getTitle().equals(selectedMenus.get(i).getTitle())) {
                selectedMenus.remove(i);
            }
        }
        app.saveObject((Serializable) selectedMenus, "UsersTemp");

        // The same title is then unflagged in every group so the lower list matches the shortcut
        // list.
        for (int i = 0; i < groupList.size(); i++) {
            for (int k = 0; k < groupList.get(i).getChilds().size(); k++) {
                if (groupList.get(i).getChilds().get(k).getTitle().equals(index.getTitle())) {
                    groupList.get(i).getChilds().get(k).setSelect(false);
                }
            }
        }
        if (expandableAdapter!=null) {
            expandableAdapter.notifyDataSetChanged();
        }
        gridAdapter.notifyDataSetChanged();
    }

    //添加快捷菜单
    public static void addShortcut(MenuEntity index) {
        // Caps the list at eight. With 8 chosen, 8>7 toasts and returns; with 7, the item is
        // appended as the eighth.
        if (selectedMenus.size() > 7) {
            Toast.makeText(app, "最多可添加8个快捷功能", Toast.LENGTH_SHORT).show();
            return;
        }
        selectedMenus.add(index);
        app.saveObject((Serializable) selectedMenus, "UsersTemp");
        // The new shortcut's title is flagged as selected in every group so the lower list
        // matches.
        for (int i = 0; i < groupList.size(); i++) {
            for (int k = 0; k < groupList.get(i).getChilds().size(); k++) {
                if (groupList.get(i).getChilds().get(k).getTitle().equals(index.getTitle())) {
                    groupList.get(i).getChilds().get(k).setSelect(true);
                }
            }
        }
        if (expandableAdapter!=null) {
            expandableAdapter.notifyDataSetChanged();
        }

        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Back closes without calling saveUsers, so "Users" stays as it was. The right action leaves
     * edit mode, commits "UsersTemp" and shows the success dialog.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                overridePendingTransition(0, 0);
                break;
            case R.id.text_title_right:
                gridAdapter.exitEditMode();
                if (expandableAdapter!=null) {
                    expandableAdapter.exitEditMode();
                }
                saveUsers();
                showSuccessDialog();
                break;
        }
    }

    /**
     * After one second the dialog is dismissed and the screen finished, but only if the dialog is
     * still showing; if it was already dismissed, the activity stays open.
     */
    public void showSuccessDialog() {
        final Dialog successDialog = new Dialog(this, R.style.Dialogstyle);
        successDialog.setContentView(R.layout.editsuccess_dialog);
        successDialog.show();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (successDialog.isShowing()) {
                    successDialog.dismiss();
                    //到这里来只能是修改成功了
                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        }, 1000);
    }

    /**
     * overridePendingTransition(0, 0) removes the exit animation, as on the other exit paths.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Clears a static adapter only when this instance's view still uses it, so a newer instance's
     * adapters survive the destruction of an older one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (gridAdapter != null && dragGridView.getAdapter() == gridAdapter) {
            gridAdapter = null;
        }
        if (expandableAdapter != null && expandableListView != null
                && expandableListView.getExpandableListAdapter() == expandableAdapter) {
            expandableAdapter = null;
        }
    }
}
