// Stand-in for the jzxiang TimePickerDialog library (com.jzxiang.pickerview): picker kinds.
package com.jzxiang.pickerview.data;

public enum Type { YEAR_MONTH_DAY }
