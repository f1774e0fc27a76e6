/*
 * Holds one month's daily reading records; getRecordMap returns the live map, so callers add and
 * read records in it directly.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain;

import com.dorreza.primarylibrary.commentlibrary.commentbean.DailyRecordVo;

import java.util.HashMap;
import java.util.Map;

/**
 * 一个月的每日阅读记录，键为日期 "yyyy-M-d"（与 CustomDate.toString 一致）
 */
public class MonthReadRecords {

    private final Map<String, DailyRecordVo> recordMap = new HashMap<>();

    public Map<String, DailyRecordVo> getRecordMap() {
        return recordMap;
    }
}
