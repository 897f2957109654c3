/*
 * Draws a single marker at one geographic point on the contact map, with no tap handling beyond
 * the base overlay. The one-item list is filled in the constructor before populate runs, since
 * populate reads size and createItem.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;

import java.util.ArrayList;
import java.util.List;

/*新建Overlay*/
class ContactMapOverlay extends ItemizedOverlay
{
	final TabContactActivity	activity;

	private List				overlayItems	= new ArrayList();

	public ContactMapOverlay(
			TabContactActivity activity,
			Drawable defaultMarker, 	/*要绘制的图片     */
			Context context,  /*图片要显示的Map */
			GeoPoint geoPoint, 			/*图片的地理坐标   */
			String title)				/*图片的Title       */
	{
		// Anchors the marker image by its bottom-centre on the point.
		super(ItemizedOverlay.boundCenterBottom(defaultMarker));
		this.activity = activity;
		/*构造OverlayItems*/
		overlayItems.add(new OverlayItem(geoPoint, title, null));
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
		// Returning false disables snapping to the item.
		return false;
	}
}
