/*
 * Draws one marker at a single geographic point on the contact map. Tapping the marker places a
 * popup at that point with the item's title and requests its address. Tapping anywhere else on the
 * map hides the popup again.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;

import java.util.ArrayList;
import java.util.List;

/*新建Overlay*/
class Contact2MapOverlay extends ItemizedOverlay
{
	final TabContactActivity2	activity;

	private List		overlayItems	= new ArrayList();

	public Contact2MapOverlay(
			TabContactActivity2 activity,
			Drawable defaultMarker, 	/*要绘制的图片     */
			Context context,   /*图片要显示的Map */
			GeoPoint geoPoint, 			/*图片的地理坐标   */
			String title)				/*图片的Title       */
	{
		// boundCenterBottom anchors the marker so its bottom-centre sits on the point, like a pin.
		super(ItemizedOverlay.boundCenterBottom(defaultMarker));
		this.activity = activity;
		// 构造OverlayItems
		overlayItems.add(new OverlayItem(geoPoint, title, null));

		// populate must come after the item is added, because it queries size and createItem to
		// build what is drawn.
		this.populate();
	}

	@Override
	protected OverlayItem createItem(int i)
	{
		return (OverlayItem) overlayItems.get(i);
	}

	@Override
	public int size()
	{
		return overlayItems.size();
	}

	@Override
	public boolean onSnapToItem(int x, int y, Point snapPoint, MapView mapView)
	{
		// Returning false keeps the map from snapping to this item.
		return false;
	}

	/**
	 * 点击地图上的点信息，即气泡
	 */
	@Override
	protected boolean onTap(int index)
	{
		// 设置清晰的选定效果模式
		setFocus((OverlayItem) overlayItems.get(index));

		// 添加点击后的显示部分（即气泡）
		GeoPoint p = ((OverlayItem) overlayItems.get(index)).getPoint();
		// Also requests a reverse geocode of the tapped point; the result comes back through the
		// search object's listener.
		activity.search.reverseGeocode(p);
		// 使用MapView的updateViewLayout方法将布局添加到指定的地理位置
		// 创建一个LayoutParams对象
		activity.mapView.updateViewLayout(activity.popView, new MapView.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, p, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		// The popup is moved to the tapped point first and then shown, so it appears at the
		// marker.
		activity.popView.setVisibility(View.VISIBLE);

		TextView tv_address;
		tv_address = (TextView) activity.popView.findViewById(R.id.baidupop_tv_address);
		tv_address.setText(((OverlayItem) overlayItems.get(index)).getTitle());

		return true;
	}

	/**
	 * 点击地图，将隐藏气泡
	 */
	@Override
	public boolean onTap(GeoPoint p, MapView mapView)
	{
		// Every map tap hides the popup first, then defers to the base class for item hit testing.
		activity.popView.setVisibility(View.GONE);
		return super.onTap(p, mapView);
	}
}
