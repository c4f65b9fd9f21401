/*
 * A small stand-in of the BGARefreshLayout library (cn.bingoogolapple.refreshlayout) for this app:
 * a vertical pull-to-refresh / load-more container. Its first child is the content (a list,
 * RecyclerView or ScrollView); the refresh view holder's header sits above it and its footer
 * below it. Pulling down past the header's height and releasing begins refreshing; pulling up when
 * the content is at its end begins loading more.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Pull-to-refresh and load-more container whose touch handling sets the header's height directly
 * from the finger's travel. setStatus passes each status change to the view holder. A scroll
 * listener and the finger lifting start loading more, but only once the gesture has moved up and
 * the content can scroll no further down. In this stub the header jumps to each new height with no
 * animation, unlike the library, which slides it.
 */
public class BGARefreshLayout extends LinearLayout {

    public enum RefreshStatus {
        IDLE, PULL_DOWN, RELEASE_REFRESH, REFRESHING
    }

    /** Told when the user pulls to refresh and when the content reaches its end. */
    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** @return true when more is being loaded, so the footer shows until loading ends */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private final int mTouchSlop;
    private BGARefreshLayoutDelegate mDelegate;
    private BGARefreshViewHolder mHolder;
    private View mHeader;
    private View mFooter;
    private View mContent;
    private RefreshStatus mStatus = RefreshStatus.IDLE;
    private boolean mLoadingMore;
    private float mDownY;
    private boolean mPulling;
    /** The current gesture moved up: the next time the content is at its end, load more (once). */
    private boolean mPulledUp;

    private final ViewTreeObserver.OnScrollChangedListener mScrollListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    maybeLoadMore();
                }
            };

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder holder) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        if (mFooter != null) {
            removeView(mFooter);
        }
        mHolder = holder;
        mContent = getChildCount() > 0 ? getChildAt(0) : null;
        if (mContent != null) {
            // The content takes the height left between the header and the footer.
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f);
            mContent.setLayoutParams(lp);
        }
        mHeader = holder.getRefreshHeaderView();
        detach(mHeader);
        mHeader.setVisibility(GONE);
        addView(mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        mFooter = holder.getLoadMoreFooterView();
        detach(mFooter);
        mFooter.setVisibility(GONE);
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public RefreshStatus getCurrentRefreshStatus() {
        return mStatus;
    }

    /** Shows the refreshing header and tells the delegate to refresh. */
    public void beginRefreshing() {
        if (mStatus == RefreshStatus.REFRESHING || mLoadingMore) {
            return;
        }
        setStatus(RefreshStatus.REFRESHING);
        setHeaderHeight(mHolder == null ? 0 : mHolder.getHeaderHeight());
        if (mDelegate != null) {
            mDelegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    public void endRefreshing() {
        setStatus(RefreshStatus.IDLE);
        // The header collapses to zero height in one step, where the library animates it closed.
        setHeaderHeight(0);
    }

    public void endLoadingMore() {
        mLoadingMore = false;
        if (mFooter != null) {
            mFooter.setVisibility(GONE);
        }
    }

    private void beginLoadingMore() {
        if (mLoadingMore || mStatus == RefreshStatus.REFRESHING || mDelegate == null
                || mHolder == null || !mHolder.isLoadingMoreEnabled()) {
            return;
        }
        mLoadingMore = true;
        if (mFooter != null) {
            mFooter.setVisibility(VISIBLE);
        }
        if (!mDelegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            endLoadingMore();
        }
    }

    private void maybeLoadMore() {
        View target = target();
        if (mPulledUp && target != null && !target.canScrollVertically(1) && hasItems(target)) {
            mPulledUp = false;
            beginLoadingMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulledUp = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDownY - ev.getY() > mTouchSlop) {
                    mPulledUp = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                maybeLoadMore();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mHolder != null
                && mStatus != RefreshStatus.REFRESHING && !mLoadingMore
                && ev.getY() - mDownY > mTouchSlop) {
            View target = target();
            if (target == null || !target.canScrollVertically(-1)) {
                mPulling = true;
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mHolder == null || mStatus == RefreshStatus.REFRESHING) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPulling = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mPulling) {
                    return false;
                }
                int pull = (int) Math.max(0, (ev.getY() - mDownY) / 2);
                setHeaderHeight(pull);
                if (pull >= mHolder.getHeaderHeight()) {
                    setStatus(RefreshStatus.RELEASE_REFRESH);
                } else {
                    setStatus(pull > 0 ? RefreshStatus.PULL_DOWN : RefreshStatus.IDLE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPulling = false;
                if (mStatus == RefreshStatus.RELEASE_REFRESH) {
                    beginRefreshing();
                } else {
                    endRefreshing();
                }
                return true;
            default:
                return mPulling;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        super.onDetachedFromWindow();
    }

    private void setStatus(RefreshStatus status) {
        if (mStatus == status) {
            return;
        }
        mStatus = status;
        if (mHolder == null) {
            return;
        }
        switch (status) {
            case PULL_DOWN:
                mHolder.changeToPullDown();
                break;
            case RELEASE_REFRESH:
                mHolder.changeToReleaseRefresh();
                break;
            case REFRESHING:
                mHolder.changeToRefreshing();
                break;
            default:
                mHolder.changeToIdle();
                break;
        }
    }

    private void setHeaderHeight(int height) {
        if (mHeader == null) {
            return;
        }
        ViewGroup.LayoutParams lp = mHeader.getLayoutParams();
        lp.height = height;
        mHeader.setLayoutParams(lp);
        mHeader.setVisibility(height > 0 ? VISIBLE : GONE);
    }

    /** The scrolling view of the content: the content itself or its first scrolling descendant. */
    private View target() {
        View content = mContent != null ? mContent : (getChildCount() > 0 ? getChildAt(0) : null);
        View found = scroller(content);
        return found != null ? found : content;
    }

    private static View scroller(View view) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view instanceof AbsListView || view instanceof RecyclerView || view instanceof ScrollView
                || view instanceof NestedScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = scroller(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean hasItems(View target) {
        if (target instanceof AbsListView) {
            return ((AbsListView) target).getCount() > 0;
        }
        if (target instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) target).getAdapter();
            return adapter != null && adapter.getItemCount() > 0;
        }
        return true;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
