/*
 * Emulates View properties such as alpha, pivot, rotation, scale and translation below API 11. It
 * installs itself as the view's Animation and writes the stored values into each Transformation.
 * attach keeps one proxy per view in a WeakHashMap, and creates a fresh one when the cached proxy
 * is no longer the view's animation. Transform setters snapshot the old bounds, store the value,
 * then invalidate the parent over the union of old and new bounds. Scroll accessors call the view
 * directly.
 */
package app.view.proxy;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * 仅用于API 11以下属性动画的View代理
 * 
 */
public final class ViewProxyAnimation extends Animation {

	public static final boolean legacySdk;
	
	static {
		// Build.VERSION.SDK is the API level as a string, so it is parsed before the comparison.
		int sdkInt = Integer.valueOf(Build.VERSION.SDK);
		legacySdk = sdkInt < 11;
	}

	//缓存属性代理对象
	private static final WeakHashMap<View, ViewProxyAnimation> proxyCache = new WeakHashMap<View, ViewProxyAnimation>();

	/**
	 * 返回与View绑定的代理对象,缓存失效时重新创建
	 * @return
	 */
	public static ViewProxyAnimation attach(View view) {
		ViewProxyAnimation proxy = proxyCache.get(view);
		// A proxy only affects drawing while it is the view's animation, so it is replaced once
		// another animation is set. The replacement starts again from alpha 1, scale 1, no
		// rotation and no translation.
		if(proxy==null || proxy!=view.getAnimation()){
			proxy = new ViewProxyAnimation(view);
			proxyCache.put(view, proxy);
		}
		return proxy;
	}

	/**
	 * Held weakly so the proxy does not keep the view alive; each method handles the view being
	 * gone.
	 */
	private final WeakReference<View> viewRef;//代理的View对象

	private final Camera camera;//空间变换相机

	private float alpha = 1;//透明度
	private boolean pivotSet;//是否自定义了旋转点
	private float pivotX, pivotY;//旋转点
	private float rotation, rotationX, rotationY;//旋转角度
	private float scaleX = 1, scaleY = 1;//缩放
	private float translationX, translationY;//移动平移
	
	private final RectF previousBounds = new RectF();
	private final RectF currentBounds = new RectF();
	private final Matrix matrix = new Matrix();
	

	private ViewProxyAnimation(View view) {
		camera = new Camera();

		//无需动画,只需要调用到transform
		setDuration(0);
		setFillAfter(true);

		view.setAnimation(this);
		viewRef = new WeakReference<View>(view);
	}


	public float getAlpha() {
		return alpha;
	}

	public void setAlpha(float alpha) {
		// Alpha does not change the view's bounds, so only the view itself is invalidated.
		if(this.alpha == alpha)return;
		this.alpha = alpha;
		View view = viewRef.get();
		if(view != null){
			view.invalidate();
		}
	}

	public float getPivotX() {
		return pivotX;
	}

	public void setPivotX(float pivotX) {
		// Before any pivot is set the centre is used, so the first call proceeds even when the
		// value equals the stored field. Setting either pivot marks both as set: after
		// setPivotX(10) alone, the y pivot becomes the stored 0 instead of height/2.
		if(pivotSet && this.pivotX == pivotX)return;
		snapshotBounds();
		pivotSet = true;
		this.pivotX = pivotX;
		invalidateParentRegion();
	}

	public float getPivotY() {
		return pivotY;
	}

	public void setPivotY(float pivotY) {
		if(pivotSet && this.pivotY == pivotY)return;
		snapshotBounds();
		pivotSet = true;
		this.pivotY = pivotY;
		invalidateParentRegion();
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float rotation) {
		// Unchanged values return early. Otherwise the old bounds must be captured before the
		// field changes, or the area the view leaves would not be repainted.
		if(this.rotation == rotation)return;
		snapshotBounds();
		this.rotation = rotation;
		invalidateParentRegion();
	}

	public float getRotationX() {
		return rotationX;
	}

	public void setRotationX(float rotationX) {
		if(this.rotationX == rotationX)return;
		snapshotBounds();
		this.rotationX = rotationX;
		invalidateParentRegion();
	}

	public float getRotationY() {
		return rotationY;
	}

	public void setRotationY(float rotationY) {
		if(this.rotationY == rotationY)return;
		snapshotBounds();
		this.rotationY = rotationY;
		invalidateParentRegion();
	}

	public float getScaleX() {
		return scaleX;
	}

	public void setScaleX(float scaleX) {
		if(this.scaleX == scaleX)return;
		snapshotBounds();
		this.scaleX = scaleX;
		invalidateParentRegion();
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setScaleY(float scaleY) {
		if(this.scaleY == scaleY)return;
		snapshotBounds();
		this.scaleY = scaleY;
		invalidateParentRegion();
	}

	public int getScrollX() {
		View view = viewRef.get();
		if(view==null)return 0;
		return view.getScrollX();
	}

	public void setScrollX(int scrollX) {
		View view = viewRef.get();
		if(view != null){
			// Scroll moves the view's content, not the view, so it goes straight to scrollTo and
			// leaves the other axis as it was.
			view.scrollTo(scrollX, view.getScrollY());
		}
	}

	public int getScrollY() {
		View view = viewRef.get();
		if(view==null)return 0;
		return view.getScrollY();
	}

	public void setScrollY(int scrollY) {
		View view = viewRef.get();
		if(view != null){
			view.scrollTo(view.getScrollX(), scrollY);
		}
	}

	public float getTranslationX() {
		return translationX;
	}

	public void setTranslationX(float translationX) {
		if(this.translationX == translationX)return;
		snapshotBounds();
		this.translationX = translationX;
		invalidateParentRegion();
	}

	public float getTranslationY() {
		return translationY;
	}

	public void setTranslationY(float translationY) {
		if(this.translationY == translationY)return;
		snapshotBounds();
		this.translationY = translationY;
		invalidateParentRegion();
	}

	public float getX() {
		View view = viewRef.get();
		// x is the layout left plus translation, and setX inverts this: setX(150) on a view with
		// left 100 stores translationX 50.
		return view==null ? 0 : translationX + view.getLeft();
	}

	public void setX(float x) {
		View view = viewRef.get();
		if(view != null){
			setTranslationX(x - view.getLeft());
		}
	}

	public float getY() {
		View view = viewRef.get();
		return view==null ? 0 : translationY + view.getTop();
	}

	public void setY(float y) {
		View view = viewRef.get();
		if(view != null){
			setTranslationY(y - view.getTop());
		}
	}

	private void snapshotBounds() {
		View view = viewRef.get();
		if(view != null){
			computeBounds(previousBounds, view);
		}
	}

	private void invalidateParentRegion() {
		View view = viewRef.get();
		if(view != null && view.getParent() != null){
			// Reuses the currentBounds field as scratch space. Floor and ceil widen the rect to
			// whole pixels so partly covered pixels also repaint.
			RectF invalidate = currentBounds;
			computeBounds(invalidate, view);
			invalidate.union(previousBounds);
			ViewParent parent = view.getParent();
			((View)parent).invalidate((int)Math.floor(invalidate.left), (int)Math.floor(invalidate.top), (int)Math.ceil(invalidate.right), (int)Math.ceil(invalidate.bottom));
		}
	}

	private void computeBounds(RectF bounds, View view) {
		float width = view.getWidth();
		float height = view.getHeight();
		// Maps the untransformed local rect through the current transform, then offsets it by left
		// and top into parent coordinates. The swaps keep left <= right and top <= bottom.
		bounds.set(0, 0, width, height);
		Matrix matrix = this.matrix;
		matrix.reset();
		applyTransform(matrix, view);
		matrix.mapRect(bounds);
		bounds.offset(view.getLeft(), view.getTop());
		if(bounds.right < bounds.left){
			float temp = bounds.right;
			bounds.right = bounds.left;
			bounds.left = temp;
		}
		if(bounds.bottom < bounds.top){
			float temp = bounds.top;
			bounds.top = bounds.bottom;
			bounds.bottom = temp;
		}
	}

	private void applyTransform(Matrix matrix, View view) {
		float width = view.getWidth();
		float height = view.getHeight();
		float pivotX = pivotSet ? this.pivotX : width/2;
		float pivotY = pivotSet ? this.pivotY : height/2;
		float rotX = rotationX;
		float rotY = rotationY;
		float rot = rotation;
		// Rotation is skipped at zero; otherwise the camera matrix replaces the matrix contents,
		// and save/restore stop rotations accumulating across calls. The pre- and
		// post-translations turn the view around its pivot. Later steps post-concatenate, so the
		// matrix must start as identity, which computeBounds ensures with reset.
		if(rotX != 0 || rotY != 0 || rot != 0){
			Camera camera = this.camera;
			camera.save();
			camera.rotateX(rotX);
			camera.rotateY(rotY);
			camera.rotateZ(-rot);
			camera.getMatrix(matrix);
			camera.restore();
			//旋转中心点
			matrix.preTranslate(-pivotX, -pivotY);
			matrix.postTranslate(pivotX, pivotY);

		}
		float scaleX = this.scaleX;
		float scaleY = this.scaleY;
		if(scaleX != 1 || scaleY != 1){
			//变换后中心点不移动
			matrix.postScale(scaleX, scaleY);
			// Keeps the pivot fixed under scaling. For width 100, pivotX 50 and scaleX 2,
			// postScale moves x 50 to 100, and the offset -(50/100)*(200-100) = -50 brings it back
			// to 50.
			float scaleXOff = -(pivotX/width) * (scaleX*width - width);
			float scaleYOff = -(pivotY/height) * (scaleY*height - height);
			matrix.postTranslate(scaleXOff, scaleYOff);
		}
		matrix.postTranslate(translationX, translationY);
	}
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		View view = viewRef.get();
		if(view != null){
			//设置透明度
			t.setAlpha(alpha);
			applyTransform(t.getMatrix(), view);
		}
	}

}
