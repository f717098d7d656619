package com.soldavex.core.util;

import java.util.Comparator;
import java.util.Map;

/** 按值排序Map的条目 */
class EntryValueComparator implements Comparator<Map.Entry<String, String>>
{
	@Override
	public int compare(Map.Entry<String, String> a, Map.Entry<String, String> b)
	{
		return a.getValue().compareTo(b.getValue());
	}
}
