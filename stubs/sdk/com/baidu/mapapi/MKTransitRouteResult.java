/*
 * Stand-in for the Baidu map SDK's transit route result (com.baidu.mapapi.MKTransitRouteResult); it only appears in
 * MKSearchListener's signatures, the stand-in search never produces one.
 */
package com.baidu.mapapi;

public class MKTransitRouteResult
{
}
