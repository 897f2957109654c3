/*
 * Robolectric tests of the service classes and WebDataRequestApi against the reset dealer test
 * server and against one-shot raw socket servers. They cover hot-sale paging and detail, bodies
 * sent without a length or cut short, login, and registration with a wrong code.
 */
package ralnono.gczx.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dealer.DealerServer;
import ralnono.gczx.model.HotSale;
import ralnono.gczx.model.UserInfo;
import ralnono.gczx.model.UserRequest;
import ralnono.gczx.webapi.WebDataRequestApi;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
	private DealerServer server;

	@Before
	public void setUp() {
		server = DealerServer.start();
		server.reset();
	}

	@Test
	public void hotSalePageIsTheInclusiveRangeOfTheCount() {
		EnterpriseService service = new EnterpriseService();
		// The seed holds 12 hot sales. Asking for 10 to 18 is inclusive and clamped to the count,
		// so ids 10, 11 and 12 come back.
		assertEquals(12, service.getEnterpriseHotSaleNewsCount());
		ArrayList<HotSale> page = service.getEnterpriseHotSaleNews(10, 18);
		assertEquals(3, page.size());
		assertEquals(10, page.get(0).getHotSaleId());
		assertEquals(12, page.get(2).getHotSaleId());
		// 没有图片的热卖取得null，列表据此选择布局
		assertNull(page.get(2).getHotSalePic());
	}

	@Test
	public void hotSaleDetailCarriesItsContent() {
		HotSale hotSale = new EnterpriseService().GetHotSaleDetail(3);
		assertEquals("悦行2014款 到店有礼", hotSale.getHotSaleTitle());
		assertTrue(hotSale.getHotSaleContent().startsWith("<p>"));
		// The detail also carries the car-type id of the hot sale.
		assertEquals(2, hotSale.getHotsaleAutotypeId());
	}

	/** Answers one request with these raw bytes; with reset it then drops the connection midway. */
	private static String serveOnce(String raw, boolean reset) throws Exception {
		// Port 0 picks a free port; the socket listens on loopback with a backlog of 1 for the
		// single client.
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		new Thread(() -> {
			// try-with-resources closes both sockets after the one exchange, so no second request
			// is ever answered.
			try (ServerSocket s = server; Socket client = s.accept()) {
				// Reads up to 4096 bytes of the request without parsing it.
				client.getInputStream().read(new byte[4096]);
				client.getOutputStream().write(raw.getBytes(StandardCharsets.UTF_8));
				client.getOutputStream().flush();
				// The pause lets the client read what was sent before the socket closes.
				Thread.sleep(300);
				// SO_LINGER 0 makes close send a reset instead of a normal end, so the client sees
				// an error rather than a quiet end of stream.
				if (reset) client.setSoLinger(true, 0);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}).start();
		return "http://127.0.0.1:" + server.getLocalPort() + "/";
	}

	@Test
	public void bodyWithoutLengthIsReadAndACutBodyFails() throws Exception {
		// Chunked body: the chunk size c in hex is 12, the length of {"result":1}, and a zero-size
		// chunk ends it.
		String chunked = "HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\nc\r\n{\"result\":1}\r\n0\r\n\r\n";
		assertEquals("{\"result\":1}", new WebDataRequestApi().getRequest(serveOnce(chunked, false)));
		// Announces 100 bytes but sends only 10 before the reset.
		String cut = "HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{\"result\":";
		try {
			new WebDataRequestApi().getRequest(serveOnce(cut, true));
			// Reaching this line means the partial body was returned as if it were complete.
			fail("a cut body was returned as the answer");
		} catch (Exception e) {
			// 读到一半断开时请求失败
		}
	}

	@Test
	public void loginNeedsTheRightPassword() {
		UserService service = new UserService();
		// A wrong password returns null rather than throwing.
		assertNull(service.userLoginByPhone("13800138000", "654321"));
		UserInfo user = service.userLoginByPhone("13800138000", "123456");
		assertNotNull(user.getUserGUID());
		assertEquals("13800138000", user.getLoginName());
	}

	@Test
	public void registerWithAWrongCodeIsRefused() {
		UserService service = new UserService();
		// A non-negative result means the code was sent.
		assertTrue(service.sendValideCode("13900001111", 1) >= 0);
		UserRequest request = new UserRequest();
		request.setMobilePhone("13900001111");
		request.setLoginName("13900001111");
		request.setPassword("abc123");
		// Picks a code that is sure to differ from the one the server issued.
		request.setVerifyCode(server.lastCode("13900001111").equals("000000") ? "111111" : "000000");
		// -6 is the result expected for a wrong code, and no account is created, so the later
		// login fails.
		assertEquals(-6, service.userRegit(request));
		assertNull(service.userLogin("13900001111", "abc123"));
	}
}
