/*
 * Stand-in for the Baidu map SDK's walking route result (com.baidu.mapapi.MKWalkingRouteResult); it only appears in
 * MKSearchListener's signatures, the stand-in search never produces one.
 */
package com.baidu.mapapi;

public class MKWalkingRouteResult
{
}
