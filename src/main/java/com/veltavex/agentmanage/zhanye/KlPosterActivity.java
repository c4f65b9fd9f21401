/*
 * Shows a two-column staggered grid of posters fetched from a server ten rows per page;
 * pull-to-refresh reloads page 1 and load-more asks for the next page. loadPosters sends the page
 * request, and responseCallback parses the JSON reply into posters. That list is shared with the
 * adapter by reference, so appending to it and then notifying the adapter updates the grid. The
 * page field is shared state: the refresh and load-more handlers set it before each request, and
 * the callback reads it to decide whether to clear the list. Tapping a poster either opens a
 * viewer with the thumbnail's on-screen bounds or, after a storage permission check, downloads the
 * poster to the album on a pool thread.
 */
package com.veltavex.agentmanage.zhanye;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.PosterListAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.PosterList;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageCompressUtils;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.ThreadPoolManager;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KlPosterActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * The view binder assigns these during ButterKnife.bind and sets them back to null on unbind,
     * so they are usable only between those two calls.
     */
    TextView textTitleCenter;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;

    /**
     * This is the same list instance that initViews hands to the adapter; it must be changed in
     * place and never replaced, or the adapter keeps showing the old list.
     */
    private List<PosterList> posters;
    private PosterListAdapter adapter;
    /**
     * Page number sent with each request: it starts at 1, goes back to 1 on refresh and rises by
     * one on each load-more.
     */
    private int page =1;
    /**
     * The download task writes this on a pool thread and then passes it to saveToAlbum.
     */
    private Bitmap posterBitmap;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_klposter);
        // Binding must come before any use of the view fields, which are null until then.
        ButterKnife.bind(this);
        textTitleCenter.setText("星云钱包宣传海报下载");
        initViews();
        // The first load asks for page 1, so the callback clears the list and chooses between the
        // empty view and the grid.
        loadPosters(page);
    }

    private void initViews(){
        posters = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        adapter = new PosterListAdapter(this, posters);
        // Two columns scrolling vertically, so posters of different heights pack into staggered
        // columns.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnPosterClickListener(new PosterListAdapter.OnPosterClickListener() {
            @Override
            public void onPosterClick(ImageView image, int position, int rtype) {
                //rtype==1代表查看图片,rtype==2，代表图片下载
                if (rtype==1) {
                    // The viewer receives the poster URL plus the tapped thumbnail's screen
                    // position and size, so it can start its display where the thumbnail sits.
                    String imgUrl = posters.get(position).getAttachPath();
                    int location[] = new int[2];
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        Rect outRect = new Rect();
                        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
                        int statuBarHeight = outRect.top;
                        // getLocationOnScreen fills location with the view's top-left x and y in
                        // screen pixels, and these become the X and Y extras.
                        image.getLocationOnScreen(location);
                        location[1] = location[1] + 0;
                    } else {
                        image.getLocationOnScreen(location);
                    }
                    image.invalidate();
                    int width = image.getWidth();
                    int height = image.getHeight();

                    Intent intent = new Intent(KlPosterActivity.this, BigImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("imageUrl", imgUrl);
                    intent.putExtras(bundle);
                    intent.putExtra("PHOTO_SELECT_POSITION", position);
                    intent.putExtra("PHOTO_SELECT_X_TAG", location[0]);
                    intent.putExtra("PHOTO_SELECT_Y_TAG", location[1]);
                    intent.putExtra("PHOTO_SELECT_W_TAG", width);
                    intent.putExtra("PHOTO_SELECT_H_TAG", height);
                    startActivity(intent);
                    // Passing 0 for both animations turns off the default activity transition.
                    overridePendingTransition(0, 0);
                }else if (rtype==2){
                    // The request code 1 passed here is the one that onRequestPermissionsResult
                    // checks for.
                    if(com.veltavex.tools.utils.PermissionUtils.checkPermission(KlPosterActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, 1)){
                        final String imgurl=posters.get(position).getAttachPath();
                        // The URL is opened and decoded on a pool thread because Android refuses
                        // network access on the main thread.
                        ThreadPoolManager.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if(!TextUtils.isEmpty(imgurl)){
                                        URL pictureUrl = new URL(imgurl);
                                        InputStream in = pictureUrl.openStream();
                                        posterBitmap = BitmapFactory.decodeStream(in);
                                        in.close();
                                    }
                                    ImageCompressUtils.saveToAlbum(KlPosterActivity.this,posterBitmap,"zym_posters");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }else {
                        showPermissionSnackbar(R.string.no_permission_storag);
                    }
                }
            }
        });
    }

    private void loadPosters(int page){
        // A POST form request; page and rows are the paging parameters, with rows fixed at ten.
        Request<String> request = NoHttp.createStringRequest("http://sdzy.merchant-portal.example/crmapi_v30/core/funcs/msge/roll/getRollPictureListByXCHB", RequestMethod.POST);
        request.add("page",page);
        request.add("rows","10");
        // The what value 1 tags this request, and the callback parses only replies that carry that
        // tag.
        request(1,request,responseCallback,true,true);
    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String data = response.get();
            Logger.json(data);
            // Replies with any other what value are logged above and then ignored.
            if (what==1){
                try {
                    JSONObject jsonObject=new JSONObject(data);
                    int rtState=jsonObject.optInt("rtState");
                    String rtMsrg=jsonObject.optString("rtMsrg");
                    // rtState 0 is taken as success; any other value shows rtMsrg in a toast and
                    // leaves the list unchanged.
                    if (rtState==0){
                        String rtData=jsonObject.optString("rtData");
                        // rtData comes in as a string that holds a JSON array, so it is read with
                        // optString and then parsed a second time.
                        JSONArray jsonArray=new JSONArray(rtData);
                        // This reads the shared page field. On page 1 the list is replaced, and an
                        // empty array shows the empty layout and hides the refresh layout. On
                        // later pages the items are only appended; for example, page 3 with no
                        // items adds nothing and only shows the toast.
                        if (page==1){
                            posters.clear();
                            if (jsonArray.length()==0){
                                linearEmpty.setVisibility(View.VISIBLE);
                                rlRefresh.setVisibility(View.GONE);
                            }else {
                                linearEmpty.setVisibility(View.GONE);
                                rlRefresh.setVisibility(View.VISIBLE);
                            }
                        }
                        for (int i=0;i<jsonArray.length();i++){
                            JSONObject object=jsonArray.getJSONObject(i);
                            PosterList poster=new PosterList();
                            // Only attachPath is copied from each item; if the key is missing,
                            // optString gives an empty string.
                            poster.setAttachPath(object.optString("attachPath"));
                            posters.add(poster);
                        }
                        // An empty array on any page, page 1 included, also shows the no-more
                        // toast.
                        if (jsonArray.length()==0){ToastUtils.show(KlPosterActivity.this,"没有更多了！");}
                        // A full notify is used because page 1 may have cleared the list, which a
                        // range insert would not describe.
                        adapter.notifyDataSetChanged();
                    }else {
                        ToastUtils.show(KlPosterActivity.this,rtMsrg);
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed, and the grid keeps its previous contents.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * Target of the binder's back-button listener; only the back id is handled, and it closes the
     * screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, the storage request from the download branch, is passed on to the
        // permission helper.
        if (requestCode == 1) {
            com.veltavex.tools.utils.PermissionUtils.handlePermissionResult(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    requestCode, permissions, grantResults);
        }
    }
    /**
     * Snackbar提示没有相应权限
     *
     * @param permission 权限表示文字
     */
    private void showPermissionSnackbar(int permission) {
        // The snackbar is anchored to the content root so it shows over any layout, and its action
        // opens this app's page in system settings.
        Snackbar permissionSnackbar =
                Snackbar.make(findViewById(android.R.id.content), permission, Snackbar.LENGTH_LONG);
        //设置跳转按钮
        permissionSnackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转至应用设置界面
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        permissionSnackbar.show();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // A refresh resets the page to 1, so the reply replaces the list instead of appending to
        // it.
        page=1;
        loadPosters(page);
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Load-more advances the shared page before the request, for example from 1 to 2, so the
        // reply is appended.
        page=page+1;
        loadPosters(page);
        rlRefresh.endLoadingMore();
        return false;
    }
}
