/*
 * Tests the DataStore singleton: the defaults for keys never stored, objects stored and read back
 * by key, and what adding null and removing do.
 */
package ralnono.gczx.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ralnono.gczx.model.EnterpriseInfo;
import ralnono.gczx.model.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class DataStoreTest {
	@Test
	public void missingKeysGiveDefaults() {
		DataStore store = DataStore.getInstance(RuntimeEnvironment.getApplication());
		// A missing key gives a default by type: 0 for Integer, a String for String, and null for
		// other object types.
		assertEquals(0, ((Integer) store.getData("IsInstall", Integer.class)).intValue());
		assertEquals("", store.getData("MessageIDs", String.class));
		assertNull(store.getData("objUserInfo", UserInfo.class));
	}

	@Test
	public void objectIsStoredAndReadBack() {
		DataStore store = DataStore.getInstance(RuntimeEnvironment.getApplication());
		UserInfo user = new UserInfo();
		user.setUserGUID("guid-1");
		user.setNickName("小王");
		store.addData("objUserInfo", user);
		// Read back through a new getInstance call, so the value is found by key whichever handle
		// stored it.
		UserInfo read = (UserInfo) DataStore.getInstance(RuntimeEnvironment.getApplication())
				.getData("objUserInfo", UserInfo.class);
		assertEquals("guid-1", read.getUserGUID());
		assertEquals("小王", read.getNickName());

		EnterpriseInfo info = new EnterpriseInfo();
		info.setPhone1("022-12345678");
		store.addData("objEnterpriseInfo", info);
		// Adding null keeps the earlier value; the next line still reads the stored phone.
		store.addData("objEnterpriseInfo", null);
		assertEquals("022-12345678", ((EnterpriseInfo) store.getData("objEnterpriseInfo", EnterpriseInfo.class)).getPhone1());

		// Removing the key makes the object read come back null again.
		store.removeData("objUserInfo");
		assertNull(store.getData("objUserInfo", UserInfo.class));
	}
}
