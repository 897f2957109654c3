/*
 * Stand-in for the Baidu map SDK's driving route result (com.baidu.mapapi.MKDrivingRouteResult); it only appears in
 * MKSearchListener's signatures, the stand-in search never produces one.
 */
package com.baidu.mapapi;

public class MKDrivingRouteResult
{
}
