/*
 * A small stand-in of the BGARefreshLayout library (cn.bingoogolapple.refreshlayout) for this app:
 * the base of the refresh view holders. It builds the header shown while pulling down / refreshing
 * and the footer shown while loading more, and tells the layout whether loading more is enabled.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds the header and footer rows in code, from an optional image, a spinner and a text, and
 * switches which of them show as the layout reports each refresh status.
 */
public abstract class BGARefreshViewHolder {
    protected final Context mContext;
    protected final boolean mLoadingMoreEnabled;
    private LinearLayout mHeader;
    private ImageView mHeaderImage;
    private ProgressBar mHeaderProgress;
    private TextView mHeaderText;
    private LinearLayout mFooter;
    private int mTextColor = Color.GRAY;
    private int mImageRes;

    public BGARefreshViewHolder(Context context, boolean loadingMoreEnabled) {
        mContext = context;
        mLoadingMoreEnabled = loadingMoreEnabled;
    }

    public boolean isLoadingMoreEnabled() {
        return mLoadingMoreEnabled;
    }

    /** Full height of the header, in pixels: pulling further than this releases to refresh. */
    public int getHeaderHeight() {
        // This stub returns a fixed 56 dp, whereas the library measures the header view to get its
        // height.
        return dp(56);
    }

    public View getRefreshHeaderView() {
        if (mHeader == null) {
            mHeader = row();
            mHeaderImage = new ImageView(mContext);
            if (mImageRes != 0) {
                mHeaderImage.setImageResource(mImageRes);
            } else {
                mHeaderImage.setVisibility(View.GONE);
            }
            mHeaderProgress = new ProgressBar(mContext);
            mHeaderProgress.setVisibility(View.GONE);
            mHeaderText = text();
            mHeader.addView(mHeaderImage, new LinearLayout.LayoutParams(dp(28), dp(28)));
            mHeader.addView(mHeaderProgress, new LinearLayout.LayoutParams(dp(24), dp(24)));
            mHeader.addView(mHeaderText);
            changeToIdle();
        }
        return mHeader;
    }

    public View getLoadMoreFooterView() {
        if (mFooter == null) {
            mFooter = row();
            mFooter.setMinimumHeight(dp(44));
            mFooter.addView(new ProgressBar(mContext), new LinearLayout.LayoutParams(dp(20), dp(20)));
            TextView text = text();
            text.setText("正在加载…");
            mFooter.addView(text);
        }
        return mFooter;
    }

    public void changeToIdle() {
        header("下拉刷新", false);
    }

    public void changeToPullDown() {
        header("下拉刷新", false);
    }

    public void changeToReleaseRefresh() {
        header("释放刷新", false);
    }

    public void changeToRefreshing() {
        header("正在刷新…", true);
    }

    /** Colour of the header and footer texts. */
    protected void setTextColor(int color) {
        mTextColor = color;
        if (mHeaderText != null) {
            mHeaderText.setTextColor(color);
        }
    }

    /** Image shown in the header while it is not refreshing. */
    protected void setHeaderImage(int drawableRes) {
        mImageRes = drawableRes;
        if (mHeaderImage != null) {
            mHeaderImage.setImageResource(drawableRes);
            mHeaderImage.setVisibility(View.VISIBLE);
        }
    }

    private void header(String text, boolean refreshing) {
        if (mHeader == null) {
            return;
        }
        mHeaderText.setText(text);
        mHeaderProgress.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        mHeaderImage.setVisibility(!refreshing && mImageRes != 0 ? View.VISIBLE : View.GONE);
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        return row;
    }

    private TextView text() {
        TextView text = new TextView(mContext);
        text.setTextColor(mTextColor);
        text.setPadding(dp(8), 0, 0, 0);
        return text;
    }

    protected int dp(int value) {
        return Math.round(value * mContext.getResources().getDisplayMetrics().density);
    }
}
