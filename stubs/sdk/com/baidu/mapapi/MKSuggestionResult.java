/*
 * Stand-in for the Baidu map SDK's suggestion result (com.baidu.mapapi.MKSuggestionResult); it only appears in
 * MKSearchListener's signatures, the stand-in search never produces one.
 */
package com.baidu.mapapi;

public class MKSuggestionResult
{
}
