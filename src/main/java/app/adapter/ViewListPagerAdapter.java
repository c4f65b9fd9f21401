/*
 * Pages through a fixed list of prebuilt Views in a ViewPager, using each View object itself as
 * its page key.
 */
package app.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {

    private List<View> views;
    public ViewListPagerAdapter(List<View> view) {  
        views = view;  
    } 
    @Override
	public int getCount() {
		return views.size();
	}
    @Override  
    public boolean isViewFromObject(View view, Object object) {
        // The identity check matches because instantiateItem returns the same View object that it
        // added to the container.
        return view == (object);  
    }

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Each View must have no parent at this point, since ViewGroup.addView throws
		// IllegalStateException for a child that is already attached.
		container.addView(views.get(position));  
        return views.get(position);  
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));  
	}  
}
