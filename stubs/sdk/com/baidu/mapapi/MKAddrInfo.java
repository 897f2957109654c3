/*
 * Stand-in for the Baidu map SDK's geocoding result (com.baidu.mapapi.MKAddrInfo).
 */
package com.baidu.mapapi;

public class MKAddrInfo
{
	public GeoPoint	geoPt;
	public String	strAddr;
}
