/*
 * Stand-in for the Baidu map SDK's bus line result (com.baidu.mapapi.MKBusLineResult); it only appears in
 * MKSearchListener's signatures, the stand-in search never produces one.
 */
package com.baidu.mapapi;

public class MKBusLineResult
{
}
