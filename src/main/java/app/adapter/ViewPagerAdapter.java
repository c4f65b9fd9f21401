/*
 * Pages a fixed list of prebuilt views in a ViewPager, using each view itself as the page key.
 * instantiateItem attaches the view at a position and destroyItem detaches it, while the list
 * keeps every view so a page can be attached again later.
 */
package app.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<View> views;


    /**
     * 构造方法，参数是页卡列表
     */
    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    /**
     * 获得页卡个数
     */
    @Override
    public int getCount() {
        if (views != null) {
            return views.size();
        } else {
            return 0;
        }
    }

    /**
     * 判断view和object是否为同一个
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the very view it added.
        return view == object;
    }


    /**
     * 将对应位置的页卡添加到container,并将其返回
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }


    /**
     * 将对应位置的页卡从container中移除
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Looks the view up by position rather than using object; both refer to the same view.
        container.removeView(views.get(position));
    }

}
