/*
 * Fetches and submits dealer data over HTTP as JSON. Every public method builds a path under the
 * configured ServiceUrl, usually adding the configured EnterpriseId, and hands the reply to a
 * private helper. GET calls go through get and are parsed by list with a per-item Parser, by
 * count, or as a single JSONObject. POST calls go through result, which turns key-value pairs into
 * a JSON body. str and date normalise missing or empty values to null, and every exception is
 * caught so callers see null, an empty list, an empty array or -1 instead.
 */
package ralnono.gczx.service;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

import ralnono.gczx.model.ActivityInfo;
import ralnono.gczx.model.ActivitySignup;
import ralnono.gczx.model.AutoModelInfo;
import ralnono.gczx.model.AutoParameter;
import ralnono.gczx.model.AutoSpecInfo;
import ralnono.gczx.model.AutoYear;
import ralnono.gczx.model.EnterpriseInfo;
import ralnono.gczx.model.EnterpriseMaintain;
import ralnono.gczx.model.HelpInfo;
import ralnono.gczx.model.HotSale;
import ralnono.gczx.model.HotSaleCar;
import ralnono.gczx.model.HotSaleInfo;
import ralnono.gczx.model.NewsInfo;
import ralnono.gczx.model.ProductCoupon;
import ralnono.gczx.tool.ConfigUtil;
import ralnono.gczx.webapi.WebDataRequestApi;

/**
 * 经销商数据服务：通过WebDataRequestApi访问ServiceUrl下的JSON接口。
 * 构造时不做任何I/O；网络或解析失败时返回null、空列表或负数，不抛异常。
 */
public class EnterpriseService {
	/** 保养预约的故障类型 */
	public static final int FAULT_TYPE = 1;
	/** 维修服务预约的故障类型 */
	public static final int SERVICE_FAULT_TYPE = 2;

	/**
	 * Used both by post for outgoing dates and by date for incoming ones, so both directions share
	 * one pattern. The pattern has seconds and no zone part, so the device's default time zone
	 * applies both ways.
	 */
	static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/** 企业信息，失败时为null */
	public EnterpriseInfo getEnterpriseInfo() {
		// Any failure, including a reply that is not a JSON object, yields null rather than a
		// half-filled EnterpriseInfo.
		try {
			JSONObject o = new JSONObject(get("/enterprise/info?eid=" + eid()));
			EnterpriseInfo info = new EnterpriseInfo();
			info.setBranchName(str(o, "branchName"));
			info.setBranchAddress(str(o, "branchAddress"));
			info.setPhone1(str(o, "phone1"));
			info.setLatitude(str(o, "latitude"));
			info.setLongitude(str(o, "longitude"));
			return info;
		} catch (Exception e) {
			return null;
		}
	}

	/** 上报一次安装 */
	public boolean UpdateAppInstallTimes() {
		// result gives -1 on any failure, so this is false both when the server reports 0 or less
		// and when the request fails.
		return result("/enterprise/install", "eid", eid()) > 0;
	}

	/** 首页幻灯片（NewsInfo），不为null */
	public ArrayList getEnterpriseSlideshow() {
		// Passing true makes a failed fetch or parse return an empty list, so callers can iterate
		// without a null check.
		return list("/enterprise/slideshow?eid=" + eid(), EnterpriseService::newsInfo, true);
	}

	public int getEnterpriseHotSaleNewsCount() {
		// Returns -1 on failure, so a negative value means the count is unknown, not zero items.
		return count("/hotsale/count?eid=" + eid() + "&type=1");
	}

	/** 热卖信息（HotSale），start/end从1开始且包含两端 */
	public ArrayList getEnterpriseHotSaleNews(int start, int end) {
		// Failure returns null here, unlike the slideshow and car lists. Callers must tell a
		// failed fetch (null) from a fetch with no items (empty).
		return list("/hotsale/list?eid=" + eid() + "&type=1&start=" + start + "&end=" + end, EnterpriseService::hotSale, false);
	}

	/** 热卖详情，失败时为内容为空的HotSale */
	public HotSale GetHotSaleDetail(int hotSaleId) {
		try {
			// str maps empty content to null, so both missing and empty content fall through to
			// the placeholder below.
			HotSale hotSale = hotSale(new JSONObject(get("/hotsale/detail?id=" + hotSaleId)));
			if (hotSale.getHotSaleContent() != null) return hotSale;
		} catch (Exception e) {
			// 失败时返回下面内容为空的热卖
		}
		// The placeholder keeps the requested id and has "" content, which is how callers can tell
		// the detail did not load. All other fields stay at their defaults.
		HotSale hotSale = new HotSale();
		hotSale.setHotSaleId(hotSaleId);
		hotSale.setHotSaleContent("");
		return hotSale;
	}

	public int getServiceHotSaleNewsCount() {
		return count("/hotsale/count?eid=" + eid() + "&type=2");
	}

	/** 售后服务优惠（HotSale） */
	public ArrayList getServiceHotSaleNews(int start, int end) {
		// Same endpoint as the hot-sale list but with type=2. The start and end bounds are passed
		// through without checks.
		return list("/hotsale/list?eid=" + eid() + "&type=2&start=" + start + "&end=" + end, EnterpriseService::hotSale, false);
	}

	/** 车型展厅（HotSaleCar），不为null */
	public ArrayList getHotSaleCar(int start, int end) {
		// Each array element becomes a HotSaleCar. Missing numbers become 0, missing strings
		// become null and a missing gears value becomes false.
		return list("/car/list?eid=" + eid() + "&start=" + start + "&end=" + end, o -> {
			HotSaleCar car = new HotSaleCar();
			car.setAutoTypeId(o.optInt("autoTypeId"));
			car.setTypeChineseName(str(o, "typeChineseName"));
			car.setTypePinyinName(str(o, "typePinyinName"));
			car.setAutoFactoryChineseName(str(o, "autoFactoryChineseName"));
			car.setMarketUnifyPriceL(str(o, "marketUnifyPriceL"));
			car.setMarketUnifyPriceH(str(o, "marketUnifyPriceH"));
			car.setExhaustMin(str(o, "exhaustMin"));
			car.setExhaustMax(str(o, "exhaustMax"));
			car.setGears(o.optBoolean("gears"));
			return car;
		}, true);
	}

	/** 车型的车款（AutoSpecInfo），autoYearId为0时取全部年款 */
	public ArrayList getEnterpriseAutoSpec(int autoTypeId, int autoYearId) {
		// Failure yields null, not an empty list.
		return list("/car/specs?typeId=" + autoTypeId + "&yearId=" + autoYearId, o -> {
			AutoSpecInfo spec = new AutoSpecInfo();
			spec.setSpecId(o.optInt("specId"));
			spec.setAutoTypeId(o.optInt("autoTypeId"));
			spec.setAutoYearId(o.optInt("autoYearId"));
			spec.setSpecName(str(o, "specName"));
			spec.setYearName(str(o, "yearName"));
			spec.setMarketUnifyPrice(str(o, "marketUnifyPrice"));
			return spec;
		}, false);
	}

	/** 年款图片路径，失败时为空数组 */
	public String[] getAutoSpecImage(int autoYearId) {
		try {
			// The reply must be a bare JSON array of strings, each read with getString. Any
			// failure returns a zero-length array instead of null.
			JSONArray a = new JSONArray(get("/car/images?yearId=" + autoYearId));
			String[] paths = new String[a.length()];
			for (int i = 0; i < paths.length; i++) paths[i] = a.getString(i);
			return paths;
		} catch (Exception e) {
			return new String[0];
		}
	}

	/** 基本参数（AutoParameter） */
	public ArrayList getAutoSpecBasicParams(int specId) {
		// Both parameter calls share autoParameter and differ only by basic=1 in the query string.
		return list("/car/params?specId=" + specId + "&basic=1", EnterpriseService::autoParameter, false);
	}

	/** 全部参数（AutoParameter） */
	public ArrayList getAutoSpecParams(int specId) {
		return list("/car/params?specId=" + specId, EnterpriseService::autoParameter, false);
	}

	/** 提交保养/维修预约，>0 成功 */
	public long addEnterpriseMaintain(EnterpriseMaintain em) {
		// Pairs alternate key then value, and post walks them two at a time. An odd count or a
		// non-String key makes post throw, and this then returns -1.
		return result("/maintain/add", "eid", eid(), "autoTypeId", em.getAutoTypeId(), "autoYearId", em.getAutoYearId(),
				"autoSpecId", em.getAutoSpecId(), "userName", em.getUserName(), "contactPhone", em.getContactPhone(),
				"sex", em.getSex(), "totalKilometers", em.getTotalKilometers(), "faultType", em.getFaultType(),
				"buyTime", em.getBuyTime(), "reservateTime", em.getReservateTime(), "intro", em.getIntro());
	}

	/** 提交救援求助，>0 成功 */
	public int addHelp(HelpInfo help) {
		// The long result is narrowed to int; a failed request's -1 stays -1.
		return (int) result("/help/add", "eid", eid(), "latitude", help.getLatitude(), "longitude", help.getLongitude(),
				"positionInfo", help.getPositionInfo(), "phoneNum", help.getPhoneNum(), "isSendMessage", help.getIsSendMessage());
	}

	/** 救援电话，失败时为null */
	public String getEnterpriseRescuePhone() {
		try {
			// An empty or missing phone becomes null through str, the same value a failed request
			// gives.
			return str(new JSONObject(get("/enterprise/rescuephone?eid=" + eid())), "phone");
		} catch (Exception e) {
			return null;
		}
	}

	/** lastId之后的新消息（HotSaleInfo），新的在前 */
	public ArrayList getEnterpriseMessage(int lastId) {
		// list keeps the array order of the reply, and failure gives null.
		return list("/message/new?eid=" + eid() + "&lastId=" + lastId, EnterpriseService::hotSaleInfo, false);
	}

	/** 按编号取消息（HotSaleInfo），ids形如"12,15,18" */
	public ArrayList GetEnterpriseMessageList(String ids) {
		// ids is appended to the URL verbatim, so it must already be in the form the query string
		// needs.
		return list("/message/list?eid=" + eid() + "&ids=" + ids, EnterpriseService::hotSaleInfo, false);
	}

	public int getEnterpriseActivityCount() {
		// Gives -1 on failure, as the other counts do.
		return count("/activity/count?eid=" + eid());
	}

	/** 活动（ActivityInfo），start/end从1开始且包含两端 */
	public ArrayList getEnterpriseActivity(int start, int end) {
		return list("/activity/list?eid=" + eid() + "&start=" + start + "&end=" + end, o -> {
			ActivityInfo activity = new ActivityInfo();
			activity.setActivityId(o.optInt("activityId"));
			activity.setActivityName(str(o, "activityName"));
			// A date that does not match DATE_FORMAT throws ParseException, which makes list drop
			// the whole result and return null.
			activity.setStartTime(date(o, "startTime"));
			activity.setEndTime(date(o, "endTime"));
			return activity;
		}, false);
	}

	/** 选车用的车型（AutoModelInfo） */
	public ArrayList getEnterpriseAutoModel() {
		return list("/car/models?eid=" + eid(), o -> {
			AutoModelInfo model = new AutoModelInfo();
			model.setAutoTypeId(o.optInt("autoTypeId"));
			model.setTypeChineseName(str(o, "typeChineseName"));
			model.setAutoFactoryChineseName(str(o, "autoFactoryChineseName"));
			return model;
		}, false);
	}

	/** 车型的年款（AutoYear） */
	public ArrayList getAutoYear(int autoTypeId) {
		return list("/car/years?typeId=" + autoTypeId, o -> {
			AutoYear year = new AutoYear();
			year.setAutoYearId(o.optInt("autoYearId"));
			year.setYearName(str(o, "yearName"));
			return year;
		}, false);
	}

	/** 活动报名，>0 成功 */
	public long addActivitySignup(ActivitySignup s) {
		return result("/activity/signup", "eid", eid(), "activityId", s.getActivityId(), "autoTypeId", s.getAutoTypeId(),
				"sex", s.getSex(), "userName", s.getUserName(), "contactPhone", s.getContactPhone(), "qq", s.getQq(),
				"planBuyTime", s.getPlanBuyTime(), "planCarColor", s.getPlanCarColor(), "contactTime", s.getContactTime(),
				"intro", s.getIntro());
	}

	/** 商品优惠券（ProductCoupon） */
	public ArrayList getProductCoupon() {
		return list("/coupon/product?eid=" + eid(), o -> {
			ProductCoupon coupon = new ProductCoupon();
			coupon.setProductName(str(o, "productName"));
			coupon.setProductPic(str(o, "productPic"));
			coupon.setTotalCount(o.optInt("totalCount"));
			coupon.setUsedCount(o.optInt("usedCount"));
			coupon.setEndTime(date(o, "endTime"));
			// optDouble with a default of 0 keeps a missing price from failing the item.
			coupon.setPrice(o.optDouble("price", 0));
			coupon.setDiscountPrice(o.optDouble("discountPrice", 0));
			return coupon;
		}, false);
	}

	// ---- 解析 ----

	private static NewsInfo newsInfo(JSONObject o) throws Exception {
		// Declared to throw only because date can throw ParseException. href gets "" instead of
		// null to match the NewsInfo default.
		NewsInfo news = new NewsInfo();
		news.setTitle(str(o, "title"));
		news.setPicUrl(str(o, "picUrl"));
		String href = str(o, "href");
		news.setHref(href == null ? "" : href);
		news.setCreateTime(date(o, "createTime"));
		news.setHotSaleID(o.optInt("hotSaleID"));
		return news;
	}

	private static HotSale hotSale(JSONObject o) throws Exception {
		return fill(new HotSale(), o);
	}

	/**
	 * Returns the HotSaleInfo under the HotSale type so it fits Parser<HotSale>. Code that needs
	 * recTime must cast the list elements.
	 */
	private static HotSale hotSaleInfo(JSONObject o) throws Exception {
		HotSaleInfo info = new HotSaleInfo();
		info.setRecTime(date(o, "recTime"));
		return fill(info, o);
	}

	/**
	 * Shared by plain and message items so both read the same JSON keys. It returns the object it
	 * was given, which lets subclass instances pass through unchanged.
	 */
	private static HotSale fill(HotSale h, JSONObject o) throws Exception {
		h.setHotSaleId(o.optInt("hotSaleId"));
		h.setHotSaleTitle(str(o, "hotSaleTitle"));
		h.setHotSaleContent(str(o, "hotSaleContent"));
		h.setHotSalePic(str(o, "hotSalePic"));
		h.setPublishDate(date(o, "publishDate"));
		h.setHotSaleEndDate(date(o, "hotSaleEndDate"));
		h.setHotsaleAutotypeId(o.optInt("hotsaleAutotypeId"));
		return h;
	}

	/**
	 * Has no date fields, so unlike the other parsers it cannot throw.
	 */
	private static AutoParameter autoParameter(JSONObject o) {
		AutoParameter p = new AutoParameter();
		p.setAutoParameterId(o.optInt("autoParameterId"));
		p.setAutoParameterName(str(o, "autoParameterName"));
		p.setParameterValue(str(o, "parameterValue"));
		p.setAutoParameterTypeId(o.optInt("autoParameterTypeId"));
		p.setAutoParameterTypeName(str(o, "autoParameterTypeName"));
		return p;
	}

	// ---- 传输 ----

	interface Parser<T> {
		/**
		 * Lets a lambda or method reference throw checked exceptions such as ParseException, which
		 * java.util.function.Function would not allow. list catches whatever is thrown.
		 */
		T parse(JSONObject o) throws Exception;
	}

	static String eid() {
		// The id goes into query strings exactly as returned, without URL encoding.
		return ConfigUtil.getNetConfigProperties("EnterpriseId");
	}

	static String get(String path) {
		// Builds the full URL by plain concatenation, so every path passed in must start with a
		// slash.
		return new WebDataRequestApi().getRequest(ConfigUtil.getNetConfigProperties("ServiceUrl") + path);
	}

	/** POST一个由键值对组成的JSON（null值不发送，日期按DATE_FORMAT），返回应答 */
	static JSONObject post(String path, Object... pairs) throws Exception {
		// Example: post("/x", "a", 1, "b", null) visits i=0 and then i=2, putting a=1 and leaving
		// b out of the body.
		JSONObject body = new JSONObject();
		for (int i = 0; i < pairs.length; i += 2) {
			// A fresh SimpleDateFormat is made per value because that class is not thread-safe, so
			// no formatter instance is shared between calls.
			Object value = pairs[i + 1] instanceof Date ? new SimpleDateFormat(DATE_FORMAT).format((Date) pairs[i + 1]) : pairs[i + 1];
			body.put((String) pairs[i], value);
		}
		String url = ConfigUtil.getNetConfigProperties("ServiceUrl") + path;
		// The body is sent as UTF-8 text. The reply must be a JSON object, otherwise the
		// JSONException reaches the caller.
		return new JSONObject(new WebDataRequestApi().postRequest(url, new StringEntity(body.toString(), "UTF-8")));
	}

	/** POST并取应答的"result"，失败时为-1 */
	static long result(String path, Object... pairs) {
		try {
			// getLong throws when the result key is missing, which also maps to -1. So -1 cannot
			// be told apart from a server result of -1.
			return post(path, pairs).getLong("result");
		} catch (Exception e) {
			return -1;
		}
	}

	private static int count(String path) {
		try {
			// A reply that is not a JSON object, or that lacks a count key, returns -1.
			return new JSONObject(get(path)).getInt("count");
		} catch (Exception e) {
			return -1;
		}
	}

	/** GET一个JSON数组并逐项解析；失败时为空列表（emptyOnFailure）或null */
	static <T> ArrayList<T> list(String path, Parser<T> parser, boolean emptyOnFailure) {
		try {
			// If any one element fails to parse, the whole list is dropped; a partial list is
			// never returned.
			JSONArray a = new JSONArray(get(path));
			ArrayList<T> list = new ArrayList<T>();
			for (int i = 0; i < a.length(); i++) list.add(parser.parse(a.getJSONObject(i)));
			return list;
		} catch (Exception e) {
			// Example: getEnterpriseSlideshow passes true and gets an empty list on failure, while
			// getEnterpriseHotSaleNews passes false and gets null.
			return emptyOnFailure ? new ArrayList<T>() : null;
		}
	}

	/** 字符串值；缺失、JSON null或""时为null */
	static String str(JSONObject o, String key) {
		// isNull is true both for a missing key and for JSON null. Otherwise optString gives the
		// text form of the value. Example: {"a":""} gives null and {"a":12} gives "12".
		String value = o.isNull(key) ? null : o.optString(key);
		return value == null || value.length() == 0 ? null : value;
	}

	/** "yyyy-MM-dd HH:mm:ss"日期；缺失时为null */
	static Date date(JSONObject o, String key) throws Exception {
		String value = str(o, key);
		// Parses in the device's default time zone. A malformed value throws ParseException to the
		// caller instead of returning null.
		return value == null ? null : new SimpleDateFormat(DATE_FORMAT).parse(value);
	}
}
