/*
 * Stand-in for the Baidu map SDK's place search result (com.baidu.mapapi.MKPoiResult); it only appears in
 * MKSearchListener's signatures, the stand-in search never produces one.
 */
package com.baidu.mapapi;

public class MKPoiResult
{
}
