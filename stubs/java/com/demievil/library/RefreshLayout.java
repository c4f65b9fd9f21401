/*
 * A small stand-in of the demievil RefreshLayout library (com.demievil.library) for this app:
 * a SwipeRefreshLayout (pull-to-refresh is the inherited behaviour) that adds load-more to the
 * ListView given to setChildView. When the user pulls the list up and it reaches its last item, a
 * loading footer is shown and the load listener is told; setLoading(false) hides the footer.
 */
package com.demievil.library;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class RefreshLayout extends SwipeRefreshLayout {

    /** Told when the list reaches its end. */
    public interface OnLoadListener {
        void onLoad();
    }

    private final int mTouchSlop;
    private final View mFooter;
    private ListView mListView;
    private OnLoadListener mOnLoadListener;
    private boolean mLoading;
    private boolean mFooterShown;
    private float mDownY;
    /** The current gesture moved up: the next time the list is at its end, load (once). */
    private boolean mPulledUp;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LinearLayout footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        footer.addView(new ProgressBar(context), new LinearLayout.LayoutParams(2 * pad, 2 * pad));
        TextView text = new TextView(context);
        text.setText("正在加载…");
        text.setPadding(pad, 0, 0, 0);
        footer.addView(text);
        mFooter = footer;
    }

    public void setChildView(ListView listView) {
        mListView = listView;
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                maybeLoad();
            }
        });
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        if (mListView == null) {
            return;
        }
        if (loading && !mFooterShown) {
            mListView.addFooterView(mFooter, null, false);
        } else if (!loading && mFooterShown) {
            mListView.removeFooterView(mFooter);
        }
        mFooterShown = loading;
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
                maybeLoad();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void maybeLoad() {
        if (!mPulledUp || mLoading || isRefreshing() || mOnLoadListener == null || mListView == null) {
            return;
        }
        ListAdapter adapter = mListView.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 0 && mListView.getLastVisiblePosition() == count - 1) {
            mPulledUp = false;
            setLoading(true);
            mOnLoadListener.onLoad();
        }
    }
}
