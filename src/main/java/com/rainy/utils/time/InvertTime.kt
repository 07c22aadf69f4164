package com.rainy.utils.time

internal object InvertTime {
    /**
     * 倒计时
     * @param endTime long 倒计时的结束时间
     * @param isShowTwo Boolean = true 毫秒是否显示两位 默认为true 如果为false 只精确到百毫秒
     * @param currentTime Long = System.currentTimeMillis() 当前时间 默认为当前时间
     */
    fun invertTime(
        endTime: Long,
        isShowTwo: Boolean = true,
        currentTime: Long = System.currentTimeMillis(),
    ): InvertTimeData {
        // Remaining milliseconds until endTime, 0 once it has passed. For example, endTime 3723456
        // ms after currentTime gives 01:02:03 and 45 (or 4 when isShowTwo is false).
        val time = (endTime - currentTime).coerceAtLeast(0)
        // Hours are not wrapped at 24, so values of 100 or more give three or more digits.
        val hour = time / (60 * 60 * 1000)
        val min = time % (60 * 60 * 1000) / (60 * 1000)
        val second = time % (60 * 60 * 1000) % (60 * 1000) / 1000
        // 取剩余时间的最后三位作为毫秒，不足三位时补零
        var milliSecond: String = time.toString().padStart(3, '0')
        // Keeps the last three characters. For example, "3723456" becomes "456", and 7 is padded
        // to "007".
        milliSecond = milliSecond.substring(milliSecond.length - 3, milliSecond.length)
        // Dividing by 10 keeps hundredths (0 to 99), and dividing by 100 keeps tenths (0 to 9).
        val mill: Long = milliSecond.toLong() / (if (isShowTwo) 10 else 100)
        var tvHour: String = hour.toString()

        var tvMin: String = min.toString()

        var tvSecond: String = second.toString()
        var tvMill: String = mill.toString()
        if (hour < 10) {
            tvHour = "0$hour"
        }
        if (min < 10) {
            tvMin = "0$min"
        }
        if (second < 10) {
            tvSecond = "0$second"
        }
        // With isShowTwo false, tenths are also shown with two digits, for example "04".
        if (mill < 10) {
            tvMill = "0$mill"
        }
        return InvertTimeData(tvHour, tvMin, tvSecond, tvMill)
    }
}
