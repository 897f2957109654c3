/*
 * Stand-in for the Baidu map SDK's engine-state listener (com.baidu.mapapi.MKGeneralListener).
 * The app passes only null to BMapManager.init, so the stand-in never calls it.
 */
package com.baidu.mapapi;

public interface MKGeneralListener
{
}
