/*
 * Robolectric tests of DbHelper on the test application's database. Hot-sale lists stored under
 * different types stay separate, keep null pictures and exact dates, and are deleted only for
 * their own type. Adding the same activity list twice still leaves a single entry.
 */
package ralnono.gczx.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ralnono.gczx.model.ActivityInfo;
import ralnono.gczx.model.HotSale;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {
	private DbHelper db;

	@Before
	public void open() {
		// A fresh helper for each test, closed again after it.
		db = new DbHelper(RuntimeEnvironment.getApplication());
	}

	@After
	public void close() {
		db.closeDB();
	}

	/**
	 * Builds a hot sale whose dates derive from the id; for example, id 2 gives publish 2000 ms
	 * and end 4000 ms after the epoch.
	 */
	private static HotSale hotSale(int id, String pic) {
		HotSale h = new HotSale();
		h.setHotSaleId(id);
		h.setHotSaleTitle("促销" + id);
		h.setHotSalePic(pic);
		h.setPublishDate(new Date(1000L * id));
		h.setHotSaleEndDate(new Date(2000L * id));
		return h;
	}

	@Test
	public void hotSaleTypesAreKeptApart() {
		ArrayList<HotSale> buy = new ArrayList<HotSale>();
		buy.add(hotSale(1, null));
		buy.add(hotSale(2, "/img/2.jpg"));
		ArrayList<HotSale> service = new ArrayList<HotSale>();
		service.add(hotSale(3, "/img/3.jpg"));
		// The second argument is the type; types 2 and 3 are written in separate calls so that
		// query can be checked to filter by type.
		db.addHotSaleList(buy, 2);
		db.addHotSaleList(service, 3);

		// Rows come back in insertion order: id 1 with no picture first, then id 2, whose end date
		// is 2 × 2000 = 4000 ms.
		ArrayList<HotSale> read = (ArrayList<HotSale>) db.query(2);
		assertEquals(2, read.size());
		assertEquals("促销1", read.get(0).getHotSaleTitle());
		assertNull(read.get(0).getHotSalePic());
		assertEquals("/img/2.jpg", read.get(1).getHotSalePic());
		assertEquals(4000L, read.get(1).getHotSaleEndDate().getTime());
		assertEquals(1, db.query(3).size());

		// Deleting type 2 must leave the type-3 row untouched.
		db.delete(2);
		assertTrue(db.query(2).isEmpty());
		assertEquals(3, ((HotSale) db.query(3).get(0)).getHotSaleId());
	}

	@Test
	public void activityListIsReplaced() {
		ActivityInfo a = new ActivityInfo();
		a.setActivityId(5);
		a.setActivityName("试驾会");
		a.setStartTime(new Date(10000L));
		a.setEndTime(new Date(20000L));
		ArrayList<ActivityInfo> list = new ArrayList<ActivityInfo>();
		list.add(a);
		db.addActivityList(list);
		// Adding the same list twice must still yield one entry, so addActivityList replaces
		// rather than appends.
		db.addActivityList(list);
		ArrayList<ActivityInfo> acts = (ArrayList<ActivityInfo>) db.queryActivity();
		assertEquals(1, acts.size());
		assertEquals(5, acts.get(0).getActivityId());
		// The end date survives the round trip to the millisecond.
		assertEquals(20000L, acts.get(0).getEndTime().getTime());
	}
}
