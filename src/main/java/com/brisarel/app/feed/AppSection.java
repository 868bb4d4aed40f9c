/*
 * Groups MediaFile items under one section with a timestamp, a count, a type and a relative-time
 * label built from the timestamp.
 */
package com.brisarel.app.feed;

import com.brisarel.app.media2.MediaFile;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.util.ResourceUtils;
import com.brisarel.app.utils.DateFormatter;
import com.brisarel.file.R;

import java.util.ArrayList;
import java.util.List;

public class AppSection {
    public long timestamp;
    /**
     * count is only set through setCount and is never derived from items, so it can differ from
     * items.size().
     */
    public int count;
    public List<MediaFile> items;
    /** The file category of the section's items; -1 marks the footer of a list. */
    public int type;

    /*
    添加一个元素
     */
    public void addItem(MediaFile item) {
        // items starts as null and is created on the first addItem, so getItems returns null for a
        // section with no items added.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(item);
    }

    public List<MediaFile> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }


    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }


    /*
    将时间戳转换为距离当前时间的秒数或者分钟数或者小时数或者天数，超过两天则显示日期。
     */

    public String getTimeAgo() {
        long currentTime = System.currentTimeMillis();

        long diffMillis = currentTime - timestamp;
        long diffSeconds = diffMillis / 1000;

        // Worked case: a timestamp 150 s old gives diffSeconds 150, so the minute branch returns 2
        // followed by string P. A future timestamp makes diffSeconds negative, so no range matches
        // and the formatted date is returned.
        if (diffSeconds < 60 && diffSeconds >= 0) {
            return ResourceUtils.getString(R.string.O);
        } else if (diffSeconds >= 60 && diffSeconds < 3600) {
            long minutes = diffSeconds / 60;
            return minutes + ResourceUtils.getString(R.string.P);
        } else if (diffSeconds >= 3600 && diffSeconds < 86400) {
            long hours = diffSeconds / 3600;
            return hours + ResourceUtils.getString(R.string.J);
        } else if (diffSeconds >= 3600 * 24 && diffSeconds < 3600 * 48) {
            // Reached only for 86400 to 172799 seconds, so the quotient is always 1. A timestamp
            // 48 hours or more in the past falls through to the date format.
            return diffSeconds / 3600 / 24 + ResourceUtils.getString(R.string.g);
        } else {
            return DateFormatter.formatDateWithPattern(timestamp,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setCount(int length) {
        this.count = length;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
